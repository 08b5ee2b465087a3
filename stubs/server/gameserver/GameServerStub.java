/*
 * Stand-in for the game's server, which can't be had here: a small HTTP server on 127.0.0.1 that
 * answers the app's requests (login 101, upload 102, nickname 103 and 104, rankings 201 to 204)
 * from what it has been sent. Players are kept in memory by deviceid; a few other players and the
 * per-level AI tuning are read at start from players.json and ailevelinfo.json beside it.
 * Settings, as system properties: server.version, server.adtype2, server.packagename,
 * server.imageurl (default: a page this server serves at /ad).
 */
package gameserver;

import com.pelvinex.game.data.GostopConstantsIf;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GameServerStub {
	public static final String PATH = "/matgo/matgo31";
	private static final String[] UPDATED = { "money", "enemymoney", "level", "tournamentstate", "wincount",
			"losecount", "currentlevelwincount", "currentlevellosecount", "takemaxscore", "takemaxscoredate",
			"diecount" };

	public int version = Integer.getInteger("server.version", 1);
	public int adtype2 = Integer.getInteger("server.adtype2", 0);
	public String packagename = System.getProperty("server.packagename", "com.pelvinex.game.matgo31");
	public String imageurl;

	/** Players by deviceid, in the order they came. */
	private final LinkedHashMap<String, JSONObject> players = new LinkedHashMap<String, JSONObject>();
	private final JSONArray ailevelinfo;
	private final HttpServer http;

	public GameServerStub() throws IOException, JSONException {
		JSONArray seeds = new JSONArray(read("players.json"));
		for (int i = 0; i < seeds.length(); i++) {
			JSONObject seed = seeds.getJSONObject(i);
			seed.put("nickname", URLEncoder.encode(seed.getString("nickname"), "UTF-8"));
			players.put(seed.getString("deviceid"), seed);
		}
		ailevelinfo = new JSONArray(read("ailevelinfo.json"));
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		http.createContext(PATH, exchange -> {
			Map<String, String> form = parseForm(exchange);
			String reply;
			synchronized (this) {
				try {
					reply = answer(form).toString();
				} catch (JSONException e) {
					reply = "{\"result\":1,\"resultMsg\":\"" + e.getMessage() + "\"}";
				}
			}
			send(exchange, "application/json", reply);
		});
		http.createContext("/ad", exchange -> send(exchange, "text/html", "<html><body>AD</body></html>"));
		http.start();
		imageurl = System.getProperty("server.imageurl", getBaseUrl() + "/ad");
	}

	public String getBaseUrl() {
		return "http://127.0.0.1:" + http.getAddress().getPort();
	}

	public String getUrl() {
		return getBaseUrl() + PATH;
	}

	public void stop() {
		http.stop(0);
	}

	/** A copy of the player's stored fields, or null. */
	public synchronized JSONObject player(String deviceid) throws JSONException {
		JSONObject player = players.get(deviceid);
		return player == null ? null : new JSONObject(player.toString());
	}

	private static String read(String name) throws IOException {
		try (InputStream in = GameServerStub.class.getResourceAsStream(name)) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	private static Map<String, String> parseForm(HttpExchange exchange) throws IOException {
		Map<String, String> form = new HashMap<String, String>();
		String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		for (String pair : body.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
			}
		}
		return form;
	}

	private static void send(HttpExchange exchange, String type, String body) throws IOException {
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", type + "; charset=UTF-8");
		exchange.sendResponseHeaders(200, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}

	private JSONObject answer(Map<String, String> form) throws JSONException {
		int type = Integer.parseInt(form.get("type"));
		String deviceid = form.get("deviceid");
		JSONObject player = players.get(deviceid);
		if (type == 101 && player == null) {
			player = newPlayer(deviceid);
		}
		if (player == null) {
			return failure("unknown player");
		}
		JSONObject reply;
		switch (type) {
			case 101:
				reply = playerReply(player);
				reply.put("packagename", packagename);
				reply.put("imageurl", imageurl);
				reply.put("version", version);
				reply.put("adtype2", adtype2);
				reply.put("levelinfo", levelInfo());
				reply.put("ailevelinfo", ailevelinfo);
				return reply;
			case 102:
				for (String key : UPDATED) {
					if (form.containsKey(key)) {
						player.put(key, form.get(key));
					}
				}
				return playerReply(player);
			case 103:
			case 104:
				String nickname = form.get("nickname");
				for (JSONObject other : players.values()) {
					if (other != player && other.getString("nickname").equals(nickname)) {
						return failure("nickname exist");
					}
				}
				player.put("nickname", nickname);
				return new JSONObject().put("result", 0);
			case 201:
			case 202:
			case 203:
			case 204:
				List<JSONObject> ranking = ranking(type - 200, players.values());
				JSONArray rows = new JSONArray();
				for (JSONObject row : ranking) {
					rows.put(withRankings(row));
				}
				reply = new JSONObject().put("result", 0).put("rankinglist", rows)
						.put("myranking", ranking.indexOf(player) + 1);
				if (type == 201) {
					reply.put("levelinfo", levelInfo());
				}
				return reply;
			default:
				return failure("unknown type " + type);
		}
	}

	private static JSONObject failure(String message) throws JSONException {
		return new JSONObject().put("result", 1).put("resultMsg", message);
	}

	private JSONObject newPlayer(String deviceid) throws JSONException {
		JSONObject player = new JSONObject().put("deviceid", deviceid).put("nickname", "")
				.put("money", GostopConstantsIf.MY_FIRST_MONEY).put("level", 1)
				.put("tournamentstate", GostopConstantsIf.TOURNAMENT_STATE_8)
				.put("enemymoney", GostopConstantsIf.BOARD_MONEYS[0] * GostopConstantsIf.ENEMY_FIRST_SCORE)
				.put("wincount", 0).put("losecount", 0).put("currentlevelwincount", 0)
				.put("currentlevellosecount", 0).put("takemaxscore", 0).put("takemaxscoredate", "")
				.put("diecount", 0);
		players.put(deviceid, player);
		return player;
	}

	/** The player's fields, places and user counts, with result 0. */
	private JSONObject playerReply(JSONObject player) throws JSONException {
		int sameLevel = 0;
		for (JSONObject other : players.values()) {
			if (other.getInt("level") == player.getInt("level")) {
				sameLevel++;
			}
		}
		return withRankings(player).put("result", 0).put("totalusercount", players.size())
				.put("currentlevelusercount", sameLevel);
	}

	/** A copy of the player with the places and win rates parseMyData reads. */
	private JSONObject withRankings(JSONObject player) throws JSONException {
		List<JSONObject> sameLevel = new ArrayList<JSONObject>();
		for (JSONObject other : players.values()) {
			if (other.getInt("level") == player.getInt("level")) {
				sameLevel.add(other);
			}
		}
		JSONObject row = new JSONObject(player.toString());
		row.put("totalranking", ranking(1, players.values()).indexOf(player) + 1);
		row.put("currentlevelranking", ranking(1, sameLevel).indexOf(player) + 1);
		row.put("totalwinrate", rate(player.getInt("wincount"), player.getInt("losecount")));
		row.put("currentlevelwinrate", rate(player.getInt("currentlevelwincount"), player.getInt("currentlevellosecount")));
		return row;
	}

	private static double rate(int wins, int losses) {
		return wins + losses == 0 ? 0 : (double) wins / (wins + losses);
	}

	/** 1: level, then tournament stage, then money; 2: money; 3: wins; 4: games played. */
	private static List<JSONObject> ranking(int order, Iterable<JSONObject> from) {
		List<JSONObject> list = new ArrayList<JSONObject>();
		for (JSONObject player : from) {
			list.add(player);
		}
		Comparator<JSONObject> by;
		switch (order) {
			case 1:
				by = Comparator.<JSONObject>comparingLong(p -> p.optLong("level"))
						.thenComparingLong(p -> p.optLong("tournamentstate"))
						.thenComparingLong(p -> p.optLong("money"));
				break;
			case 2:
				by = Comparator.comparingLong(p -> p.optLong("money"));
				break;
			case 3:
				by = Comparator.comparingLong(p -> p.optLong("wincount"));
				break;
			default:
				by = Comparator.comparingLong(p -> p.optLong("wincount") + p.optLong("losecount"));
		}
		list.sort(by.reversed());
		return list;
	}

	/** One row a level: the players at it, and the share at it or above. */
	private JSONArray levelInfo() throws JSONException {
		JSONArray rows = new JSONArray();
		for (int level = 1; level <= GostopConstantsIf.MAX_LEVEL_STATE; level++) {
			int at = 0;
			int atOrAbove = 0;
			for (JSONObject player : players.values()) {
				at += player.getInt("level") == level ? 1 : 0;
				atOrAbove += player.getInt("level") >= level ? 1 : 0;
			}
			rows.put(new JSONObject().put("usercount", at)
					.put("rate", String.format(Locale.US, "%.2f%%", 100.0 * atOrAbove / players.size())));
		}
		return rows;
	}
}
