/*
 * Declares no methods; it is the listener type LeaderboardImplementer keeps and passes to
 * LeaderboardChecker.
 */
package com.garlevel.leaderboard;

public interface LeaderboardInterface {
}
