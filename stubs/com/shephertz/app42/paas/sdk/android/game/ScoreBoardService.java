// Stand-in for App42's ScoreBoardService: scores per game and user kept in the App42Store file, ranked by each user's best score.
package com.shephertz.app42.paas.sdk.android.game;

import com.facebook.AccessToken;
import com.facebook.LocalPlayer;
import com.shephertz.app42.paas.sdk.android.App42CallBack;
import com.shephertz.app42.paas.sdk.android.App42Exception;
import com.shephertz.app42.paas.sdk.android.App42Store;
import com.shephertz.app42.paas.sdk.android.MetaResponse;
import com.shephertz.app42.paas.sdk.android.social.SocialService;
import com.shephertz.app42.paas.sdk.android.storage.Query;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A request that finds no score fails with App42 code 3010. Ranks count users, not scores: a user's best score stands
 * for them, higher first; ties keep the order in which the users first saved a score.
 */
public class ScoreBoardService {
	private static final int NO_SCORE = 3010;
	private String docCollection;
	private String docJson;

	/** One saved score. */
	private static final class Entry {
		final String id;
		final JSONObject score;
		final BigDecimal value;
		int rank;

		Entry(String id, JSONObject score) throws JSONException {
			this.id = id;
			this.score = score;
			this.value = new BigDecimal(score.getString("value"));
		}

		String user() {
			return score.optString("user");
		}
	}

	/** Rankings here always come highest score first, as the game asks. */
	public void setOtherMetaHeaders(HashMap<String, String> otherMetaHeaders) {
	}

	/** Every score comes with the document saved with it, so there is nothing to select. */
	public void setQuery(String collection, Query query) {
	}

	/** Nothing here checks keys. */
	public void setAdminKey(String adminKey) {
	}

	/** Saved by the next saveUserScore into this collection of the App42API db, and attached to that score. */
	public void addJSONObject(String collection, JSONObject doc) {
		docCollection = collection;
		docJson = doc.toString();
	}

	public void saveUserScore(final String game, final String user, final BigDecimal value, App42CallBack callBack) {
		final String db = App42Store.dbName();
		final String collection = docCollection;
		final String json = docJson;
		docJson = null;
		App42Store.run(callBack, root -> {
			JSONObject score = new JSONObject().put("user", user).put("value", value.toPlainString());
			if (json != null) {
				String docId = App42Store.nextId(root);
				App42Store.collection(root, db, collection, true).put(docId, new JSONObject(json));
				score.put("doc", new JSONArray().put(db).put(collection).put(docId));
			}
			String id = App42Store.nextId(root);
			App42Store.child(App42Store.child(root, "scores", true), game, true).put(id, score);
			List<Entry> saved = new ArrayList<>();
			saved.add(new Entry(id, score));
			return answer(root, saved, null);
		});
	}

	public void editScoreValueById(final String scoreId, final BigDecimal value, App42CallBack callBack) {
		App42Store.run(callBack, root -> {
			JSONObject games = root.optJSONObject("scores");
			for (Iterator<String> it = games == null ? null : games.keys(); it != null && it.hasNext();) {
				JSONObject score = games.getJSONObject(it.next()).optJSONObject(scoreId);
				if (score != null) {
					score.put("value", value.toPlainString());
					List<Entry> edited = new ArrayList<>();
					edited.add(new Entry(scoreId, score));
					return answer(root, edited, null);
				}
			}
			throw new App42Exception("No score " + scoreId, 404, NO_SCORE);
		});
	}

	public void getScoresByUser(final String game, final String user, App42CallBack callBack) {
		App42Store.run(callBack, root -> {
			List<Entry> mine = new ArrayList<>();
			for (Entry e : scores(root, game)) {
				if (e.user().equals(user)) {
					mine.add(e);
				}
			}
			return answer(root, mine, null);
		});
	}

	public void getUserRanking(final String game, final String user, App42CallBack callBack) {
		App42Store.run(callBack, root -> {
			List<Entry> mine = new ArrayList<>();
			for (Entry e : ranking(root, game, null)) {
				if (e.user().equals(user)) {
					mine.add(e);
				}
			}
			return answer(root, mine, null);
		});
	}

	public void getTopRankings(final String game, App42CallBack callBack) {
		App42Store.run(callBack, root -> answer(root, ranking(root, game, null), null));
	}

	public void getTopNRankers(final String game, final int max, App42CallBack callBack) {
		App42Store.run(callBack, root -> answer(root, top(ranking(root, game, null), max), null));
	}

	/** Ranks the signed-in player and their friends among themselves. */
	public void getTopNRankersFromFacebook(final String game, final String accessToken, final int max, App42CallBack callBack) {
		App42Store.run(callBack, root -> {
			LinkedHashMap<String, String> friends = SocialService.friendsOf(accessToken);
			LinkedHashMap<String, String> names = new LinkedHashMap<>();
			names.put(AccessToken.getCurrentAccessToken().getUserId(), LocalPlayer.name());
			names.putAll(friends);
			return answer(root, top(ranking(root, game, names), max), names);
		});
	}

	private static List<Entry> top(List<Entry> ranking, int max) {
		return new ArrayList<>(ranking.subList(0, Math.max(0, Math.min(max, ranking.size()))));
	}

	private static List<Entry> scores(JSONObject root, String game) throws JSONException {
		List<Entry> all = new ArrayList<>();
		JSONObject scores = root.optJSONObject("scores");
		JSONObject ofGame = scores == null ? null : scores.optJSONObject(game);
		for (Iterator<String> it = ofGame == null ? null : ofGame.keys(); it != null && it.hasNext();) {
			String id = it.next();
			all.add(new Entry(id, ofGame.getJSONObject(id)));
		}
		return all;
	}

	/** Each user's best score, best first, with ranks set; only the users in "among" if it is given. */
	private static List<Entry> ranking(JSONObject root, String game, Map<String, String> among) throws JSONException {
		Map<String, Entry> best = new LinkedHashMap<>();
		for (Entry e : scores(root, game)) {
			Entry b = best.get(e.user());
			if ((among == null || among.containsKey(e.user())) && (b == null || e.value.compareTo(b.value) > 0)) {
				best.put(e.user(), e);
			}
		}
		List<Entry> ranking = new ArrayList<>(best.values());
		ranking.sort((a, b) -> b.value.compareTo(a.value));
		for (int i = 0; i < ranking.size(); i++) {
			ranking.get(i).rank = i + 1;
		}
		return ranking;
	}

	/** The Game answer for these scores, each with the document saved with it; names gives Facebook names. */
	private static Game answer(JSONObject root, List<Entry> entries, Map<String, String> names) throws JSONException {
		if (entries.isEmpty()) {
			throw new App42Exception("No score found", 404, NO_SCORE);
		}
		Game game = new Game();
		for (Entry e : entries) {
			Game.Score s = new Game.Score(e.id, e.user(), e.value, e.rank > 0 ? String.valueOf(e.rank) : null,
					names == null ? null : names.get(e.user()));
			JSONArray ref = e.score.optJSONArray("doc");
			JSONObject coll = ref == null ? null : App42Store.collection(root, ref.getString(0), ref.getString(1), false);
			JSONObject doc = coll == null ? null : coll.optJSONObject(ref.getString(2));
			if (doc != null) {
				s.getJsonDocList().add(new MetaResponse.JSONDocument(doc.toString()));
			}
			game.getScoreList().add(s);
		}
		return game;
	}
}
