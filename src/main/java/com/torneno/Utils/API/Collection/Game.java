/*
 * Holds one entry of the server's game lists, built from its JSON object and read through getters.
 * parseGameList picks the array key by the star-line flag and turns each element into a Game in
 * reply order.
 */
package com.torneno.Utils.API.Collection;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One market (or star-line game) of the server's lists. msgStatus 1 means it takes bids, 2 closed.
 */
public class Game {
    String matchId, matchName, openTime, closeTime, openResult, closeResult, marketOffDay, webChartUrl;
    int msgStatus;

    Game(JSONObject json) throws JSONException {
        // game_id, game_name, open_time and msg_status are required and throw JSONException when
        // absent, while the other fields fall back to "" through optString.
        matchId = json.getString("game_id");
        matchName = json.getString("game_name");
        openTime = json.getString("open_time");
        closeTime = json.optString("close_time");
        openResult = json.optString("open_result");
        closeResult = json.optString("close_result");
        marketOffDay = json.optString("market_off_day");
        webChartUrl = json.optString("web_chart_url");
        // getInt also accepts a numeric string such as "1"; any other value throws.
        msgStatus = json.getInt("msg_status");
    }

    /**
     * Reads "markets" of the dashboard reply, or "starline_games" of the star-line reply.
     */
    public static ArrayList<Game> parseGameList(boolean starLine, JSONObject json) throws JSONException {
        ArrayList<Game> games = new ArrayList<>();
        // A missing array key throws to the caller instead of returning an empty list.
        JSONArray array = json.getJSONArray(starLine ? "starline_games" : "markets");
        // One malformed element throws and discards the games read so far.
        for (int i = 0; i < array.length(); i++) games.add(new Game(array.getJSONObject(i)));
        return games;
    }

    public String getMatchId() {
        return matchId;
    }

    public String getMatchName() {
        return matchName;
    }

    public String getOpenTime() {
        return openTime;
    }

    public String getCloseTime() {
        return closeTime;
    }

    public String getOpenResult() {
        return openResult;
    }

    public String getCloseResult() {
        return closeResult;
    }

    public String getMarketOffDay() {
        return marketOffDay;
    }

    public String getWebChartUrl() {
        return webChartUrl;
    }

    public int getMsgStatus() {
        return msgStatus;
    }
}
