/*
 * Chooses the computer batter's outcome for a ball as a result index, picked at random with the
 * weights in the row of BATTING_AI for a level; tempRun turns that index into runs or an out.
 */
package com.garlevel.designer;

import com.garlevel.help.HelpPainter;
import com.braranix.sachinsagalite.Hud;
import com.braranix.sachinsagalite.ProjetileUtil;

public class AIDesigner {

    public static int[][] BATTING_AI = { { 2, 3, 11, 28, 38, 9, 9, 0 }, { 4, 6, 12, 26, 36, 8, 8, 0 },
            { 6, 9, 13, 24, 34, 7, 7, 0 }, { 8, 12, 14, 22, 32, 6, 6, 0 }, { 10, 14, 16, 20, 30, 5, 5, 0 },
            { 10, 14, 16, 20, 30, 5, 5, 0 }, { 10, 14, 16, 20, 30, 5, 5, 0 }, { 10, 14, 16, 20, 30, 5, 5, 0 },
            { 10, 14, 16, 20, 30, 5, 5, 0 }, { 10, 14, 16, 20, 30, 5, 5, 0 } };

    public static void setBATTING_AI(int[][] aI) {
        BATTING_AI = aI;
    }

    // runs for each result index; -1 marks an out
    static int[] tempRun = { 6, 4, 3, 2, 1, 0, -1 };

    /**
     * Draws a number below the row's total weight and returns the first index whose running total
     * exceeds it.
     */
    public static int getRunFromAI(int level) {
        int[] runs = BATTING_AI[level];
        int[] total = new int[BATTING_AI[level].length];

        // cumulative weights for a weighted random pick
        for (int i = 0; i < runs.length; i++) {
            // For row 0, {2,3,11,28,38,9,9,0} sums to {2,5,16,44,82,91,100,100}, so a draw of 10
            // gives index 2, worth 3 runs.
            for (int j = 0; j <= i; j++) {
                total[i] += runs[j];
            }
        }
        int value = ProjetileUtil.getRandomNumber(0, total[total.length - 1]);
        int result = -1;
        for (int i = 0; i < total.length; i++) {
            // Zero-weight entries are skipped.
            if (value < total[i] && runs[i] > 0) {

                result = i;
                break;
            }
        }

        // while help is not completed, keep the opponent from reaching the player's score
        if (!HelpPainter.isHelpCompleted() && result != 6) {
            // If these runs would tie or pass the player's score, the ball scores nothing instead.
            if ((Hud.getOppnentGameScore() + tempRun[result]) >= Hud.getGameScore()) {
                result = 5;
            }
        }
        return result;
    }

}
