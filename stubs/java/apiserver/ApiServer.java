/** Stand-in for the app's API server, which can't be had: answers every api.ApiUrls path from /apiserver/data.json. */
package apiserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * POST calls with url-encoded form bodies; every reply is built from the data file's content, held in memory and
 * changed by votes, added contest codes and full/empty marks.
 */
public class ApiServer {
    /** Section name, its key in the match detail reply, and that reply's id, date and time keys. */
    private static final String[][] SECTIONS = {
            {"news", "cricket_news_list", "news_id", "news_date", "news_time"},
            {"team_guide", "team_guide_list", "team_guide_id", "team_guide_date", null},
            {"team_preview", "team_preview_list", "preview_id", "preview_date", "preview_time"},
            {"team_league", "team_league_list", "league_id", "league_date", "league_time"}};
    /** Contest tabs by teams kind: tab_id "1" is the first, "2" the second. */
    private static final String[] TABS = {"Multiple Team", "Single Team"};
    private static final String[] CODE_FIELDS = {"match_type", "match_id", "platform", "contest_name", "contest_code",
            "contest_entry_amount", "first_prize", "total_wining", "contest_size", "total_winner", "teams"};

    private final HttpServer server;
    private final JSONObject data;

    private ApiServer(HttpServer server, JSONObject data) {
        this.server = server;
        this.data = data;
    }

    public static ApiServer start(int port) {
        try (InputStream in = ApiServer.class.getResourceAsStream("/apiserver/data.json")) {
            JSONObject data = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
            ApiServer api = new ApiServer(server, data);
            server.createContext("/", api::handle);
            server.start();
            return api;
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("API server stand-in could not start", e);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        JSONObject reply;
        try {
            reply = reply(exchange.getRequestURI().getPath(), form);
        } catch (JSONException e) {
            throw new IOException(e);
        }
        if (reply == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] bytes = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JSONObject reply(String path, Map<String, String> form) throws JSONException {
        String type = form.get("type");
        switch (path) {
            case "/api/live_matches":
                return list(imgPath("cricket_team"), matches(type));
            case "/api/contest_matches":
                return list(imgPath("cricket_team"), contestMatches(type));
            case "/api/live_match_detail":
                return matchDetail(form.get("match_id"));
            case "/api/news":
                return list(imgPath("news"), items(SECTIONS[0], type, null, false));
            case "/api/team_guide":
                return list(imgPath("team_guide"), items(SECTIONS[1], type, null, false));
            case "/api/team_preview":
                return list(imgPath("team_preview"), items(SECTIONS[2], type, null, false));
            case "/api/team_league":
                return list(imgPath("team_league"), items(SECTIONS[3], type, null, false));
            case "/api/news_detail":
                return detail("news", form.get("id"));
            case "/api/team_guide_detail":
                return detail("team_guide", form.get("id"));
            case "/api/team_preview_detail":
                return detail("team_preview", form.get("id"));
            case "/api/team_league_detail":
                return detail("team_league", form.get("id"));
            case "/api/polls":
                return status(1, "success").put("all_list", polls(type, null));
            case "/api/poll_vote":
                return vote(form.get("question_id"), form.get("option_id"));
            case "/api/private_codes":
                return codes(type, form.get("match_id"), form.get("tab_id"));
            case "/api/add_contest_code":
                return addCode(form);
            case "/api/code_status":
                return markCode(form.get("id"), form.get("status"));
            default:
                return null;
        }
    }

    private static JSONObject status(Object errorCode, String msg) throws JSONException {
        return new JSONObject().put("error_code", errorCode).put("msg", msg);
    }

    private static JSONObject list(String imgPath, JSONArray items) throws JSONException {
        return status(1, "success").put("img_path", imgPath).put("all_list", items);
    }

    private String imgPath(String section) throws JSONException {
        return data.getJSONObject("img_path").getString(section);
    }

    /** The entry of the array whose key holds the value, or null. */
    private static JSONObject find(JSONArray entries, String key, String value) throws JSONException {
        for (int i = 0; i < entries.length(); i++) {
            if (entries.getJSONObject(i).getString(key).equals(value)) {
                return entries.getJSONObject(i);
            }
        }
        return null;
    }

    private JSONObject match(String matchId) throws JSONException {
        return find(data.getJSONArray("matches"), "match_id", matchId);
    }

    /** Whether an entry of the given match passes the type and match filters (a filter not sent passes all). */
    private boolean selected(String entryMatchId, String type, String matchId) throws JSONException {
        JSONObject match = match(entryMatchId);
        return match != null && (type == null || type.equals(match.getString("type")))
                && (matchId == null || matchId.equals(entryMatchId));
    }

    private JSONArray matches(String type) throws JSONException {
        JSONArray matches = data.getJSONArray("matches");
        JSONArray result = new JSONArray();
        for (int i = 0; i < matches.length(); i++) {
            if (selected(matches.getJSONObject(i).getString("match_id"), type, null)) {
                result.put(matches.getJSONObject(i));
            }
        }
        return result;
    }

    /** The matches of the type that have codes of it, with their code count as contest and total winning as prize_pool. */
    private JSONArray contestMatches(String type) throws JSONException {
        JSONArray matches = matches(type);
        JSONArray result = new JSONArray();
        for (int i = 0; i < matches.length(); i++) {
            List<JSONObject> codes = codesOf(type, matches.getJSONObject(i).getString("match_id"));
            long prizePool = 0;
            for (JSONObject code : codes) {
                prizePool += Long.parseLong(code.getString("total_wining"));
            }
            if (!codes.isEmpty()) {
                result.put(new JSONObject(matches.getJSONObject(i).toString())
                        .put("contest", String.valueOf(codes.size())).put("prize_pool", String.valueOf(prizePool)));
            }
        }
        return result;
    }

    /** The match's codes, of the type when one is sent: what its tabs list and its contest count counts. */
    private List<JSONObject> codesOf(String type, String matchId) throws JSONException {
        JSONArray codes = data.getJSONArray("codes");
        List<JSONObject> result = new ArrayList<>();
        for (int i = 0; i < codes.length(); i++) {
            JSONObject code = codes.getJSONObject(i);
            if (code.getString("match_id").equals(matchId) && (type == null || type.equals(code.getString("match_type")))) {
                result.add(code);
            }
        }
        return result;
    }

    /** A section's items in the lists' shape, or with the match detail's keys when forDetail is set. */
    private JSONArray items(String[] section, String type, String matchId, boolean forDetail) throws JSONException {
        JSONArray items = data.getJSONArray(section[0]);
        JSONArray result = new JSONArray();
        for (int i = 0; i < items.length(); i++) {
            JSONObject item = items.getJSONObject(i);
            if (!selected(item.getString("match_id"), type, matchId)) {
                continue;
            }
            // updated_date is "yyyy-MM-dd HH:mm:ss"; the time keys hold the clock time alone
            String postedAt = item.getString("date") + " " + item.getString("time");
            JSONObject out = new JSONObject()
                    .put(forDetail ? section[2] : "id", item.getString("id"))
                    .put("title", item.getString("title"))
                    .put("short_description", item.getString("short_description"))
                    .put("image", item.getString("image"))
                    .put(forDetail ? section[3] : "date", item.getString("date"))
                    .put("match_code", match(item.getString("match_id")).getString("match_code"))
                    .put("posted_by", item.getString("posted_by"))
                    .put("updated_date", postedAt);
            if (!forDetail || section[4] != null) {
                out.put(forDetail ? section[4] : "time", item.getString("time"));
            }
            result.put(out);
        }
        return result;
    }

    private JSONArray polls(String type, String matchId) throws JSONException {
        JSONArray polls = data.getJSONArray("polls");
        JSONArray result = new JSONArray();
        for (int i = 0; i < polls.length(); i++) {
            JSONObject poll = polls.getJSONObject(i);
            if (selected(poll.getString("match_id"), type, matchId)) {
                result.put(new JSONObject().put("que_id", poll.getString("que_id")).put("question", poll.getString("question"))
                        .put("total_vote", totalVotes(poll)).put("options_list", poll.getJSONArray("options_list")));
            }
        }
        return result;
    }

    private static int totalVotes(JSONObject poll) throws JSONException {
        JSONArray options = poll.getJSONArray("options_list");
        int total = 0;
        for (int i = 0; i < options.length(); i++) {
            total += options.getJSONObject(i).getInt("option_vote_count");
        }
        return total;
    }

    private JSONObject matchDetail(String matchId) throws JSONException {
        JSONObject match = match(matchId);
        if (match == null) {
            return status(0, "No data found");
        }
        JSONObject reply = status(1, "success");
        JSONObject paths = data.getJSONObject("img_path");
        for (Iterator<String> keys = paths.keys(); keys.hasNext(); ) {
            String key = keys.next();
            reply.put(key + "_img_path", paths.getString(key));
        }
        reply.put("cricket_match_slider_list", new JSONArray().put(match));
        for (String[] section : SECTIONS) {
            reply.put(section[1], items(section, null, matchId, true));
        }
        return reply.put("team_poll_list", polls(null, matchId));
    }

    private JSONObject detail(String section, String id) throws JSONException {
        JSONObject item = find(data.getJSONArray(section), "id", id);
        if (item == null) {
            return status(0, "No data found");
        }
        JSONObject detail = new JSONObject();
        for (String key : new String[]{"id", "title", "description", "image", "date", "time"}) {
            detail.put(key, item.getString(key));
        }
        return status(1, "success").put("img_path", imgPath(section)).put("detail", detail);
    }

    private JSONObject vote(String questionId, String optionId) throws JSONException {
        JSONObject poll = find(data.getJSONArray("polls"), "que_id", questionId);
        JSONObject option = poll == null ? null : find(poll.getJSONArray("options_list"), "id", optionId);
        if (option == null) {
            return status(0, "No data found");
        }
        option.put("option_vote_count", option.getInt("option_vote_count") + 1);
        return status(1, "success").put("total_vote", totalVotes(poll)).put("options_list", poll.getJSONArray("options_list"));
    }

    private JSONObject codes(String type, String matchId, String tabId) throws JSONException {
        JSONArray result = new JSONArray();
        for (JSONObject code : codesOf(type, matchId)) {
            String tab = String.valueOf(Arrays.asList(TABS).indexOf(code.getString("teams")) + 1);
            if (tab.equals(tabId)) {
                JSONObject out = new JSONObject().put("id", code.getString("id"));
                for (String field : CODE_FIELDS) {
                    out.put(field, code.getString(field));
                }
                int full = code.getInt("full");
                int marks = full + code.getInt("empty");
                int fullPercent = marks == 0 ? 0 : Math.round(full * 100f / marks);
                result.put(out.put("fullButton", String.valueOf(fullPercent))
                        .put("emptyButton", String.valueOf(marks == 0 ? 0 : 100 - fullPercent)));
            }
        }
        return status("1", "success").put("privates_codes", result);
    }

    private JSONObject addCode(Map<String, String> form) throws JSONException {
        JSONObject code = new JSONObject();
        for (String field : CODE_FIELDS) {
            if (form.get(field) == null) {
                return status("0", "Missing field: " + field);
            }
            code.put(field, form.get(field));
        }
        if (match(form.get("match_id")) == null) {
            return status("0", "No match found");
        }
        JSONArray codes = data.getJSONArray("codes");
        int lastId = 0;
        for (int i = 0; i < codes.length(); i++) {
            lastId = Math.max(lastId, codes.getJSONObject(i).getInt("id"));
        }
        codes.put(code.put("id", String.valueOf(lastId + 1)).put("full", 0).put("empty", 0));
        return status("1", "Contest code added successfully");
    }

    private JSONObject markCode(String id, String status) throws JSONException {
        JSONArray codes = data.getJSONArray("codes");
        String kind = "1".equals(status) ? "full" : "0".equals(status) ? "empty" : null;
        if (kind == null) {
            return status("0", "Unknown status");
        }
        JSONObject code = find(codes, "id", id);
        if (code == null) {
            return status("0", "No contest code found");
        }
        code.put(kind, code.getInt(kind) + 1);
        return status("1", "Contest marked as " + kind);
    }
}
