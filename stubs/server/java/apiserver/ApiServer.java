// A plain stand-in for the app's API server, written for this project (the real server can't be had): a JDK HTTP server, state in memory, its settings from api-data.json.
package apiserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import javax.imageio.ImageIO;

/**
 * Answers POSTs to /api/&lt;path&gt; (JSON in, {"status","message",...} out); slider images under /images/, charts under
 * /chart/. Port: system property apiserver.port (8089); apiserver.betting=off turns betting off.
 */
public class ApiServer {
    static final List<String> TYPES = List.of("Single Digit", "Jodi Digit", "Single Pana", "Double Pana", "Triple Pana", "Half Sangam", "Full Sangam");
    final AtomicInteger busy = new AtomicInteger();
    HttpServer http;
    JsonObject data;
    boolean betting;
    LocalDateTime now;
    final Map<String, Player> players = new HashMap<>();
    final List<Bid> bids = new ArrayList<>();
    final List<String> requests = new ArrayList<>();
    /** game id + "|" + date -> {open pana, close pana}; a star-line game has only the first. */
    final Map<String, String[]> results = new HashMap<>();

    static class Player {
        String id, name, mobile, email, password, pin;
        long wallet;
        JsonObject upi = new JsonObject(), bank = new JsonObject();
    }

    static class Bid {
        String user, game, name, type, session, digits, close, date;
        long points;
        boolean star, paid;
    }

    public static int port() {
        return Integer.getInteger("apiserver.port", 8089);
    }

    public static ApiServer start(int port) throws IOException {
        ApiServer server = new ApiServer();
        server.reset();
        server.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.http.createContext("/", server::handle);
        server.http.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        start(port());
        System.out.println("API server stand-in: http://localhost:" + port() + "/api/");
    }

    public void stop() {
        http.stop(0);
        http = null;
    }

    public boolean isRunning() {
        return http != null;
    }

    public int boundPort() {
        return http.getAddress().getPort();
    }

    /** Requests being answered right now. */
    public int busy() {
        return busy.get();
    }

    /** Fresh state: data reloaded, no users, bids, requests or results, system clock. */
    public synchronized void reset() {
        data = JsonParser.parseReader(new InputStreamReader(ApiServer.class.getResourceAsStream("/api-data.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        betting = !"off".equals(System.getProperty("apiserver.betting"));
        now = null;
        players.clear();
        bids.clear();
        requests.clear();
        results.clear();
    }

    /** The loaded data file, for a test to change (reset() reloads it). */
    public synchronized JsonObject data() {
        return data;
    }

    /** The fund and withdraw requests received, oldest first ("fund 500 by <user id> on <date>"). */
    public synchronized List<String> requests() {
        return new ArrayList<>(requests);
    }

    public synchronized void setBetting(boolean on) {
        betting = on;
    }

    /** The server's clock; null goes back to the system clock. */
    public synchronized void setNow(LocalDateTime time) {
        now = time;
    }

    /** Admin action: today's result of a game (a pana each, null when not declared); pays the bids it wins. */
    public synchronized void declare(String gameId, String openPana, String closePana) {
        results.put(gameId + "|" + today(), new String[]{openPana, closePana});
        for (Bid b : bids)
            if (!b.paid && status(b).equals("Won")) {
                b.paid = true;
                players.get(b.user).wallet += win(b);
            }
    }

    void handle(HttpExchange exchange) throws IOException {
        busy.incrementAndGet();
        try {
            String path = exchange.getRequestURI().getPath(), host = "http://" + exchange.getRequestHeaders().getFirst("Host");
            String last = path.substring(path.lastIndexOf('/') + 1);
            if (path.startsWith("/images/") && data.getAsJsonObject("slider").has(last)) {
                BufferedImage image = new BufferedImage(240, 120, BufferedImage.TYPE_INT_RGB);
                int rgb = Integer.parseInt(s(data.getAsJsonObject("slider"), last), 16);
                for (int x = 0; x < 240; x++) for (int y = 0; y < 120; y++) image.setRGB(x, y, rgb);
                ByteArrayOutputStream png = new ByteArrayOutputStream();
                ImageIO.write(image, "png", png);
                send(exchange, 200, "image/png", png.toByteArray());
            } else if (path.startsWith("/chart/")) {
                send(exchange, 200, "text/html", chart(last).getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/api/")) {
                JsonObject reply;
                try {
                    JsonObject in = JsonParser.parseString(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
                    synchronized (this) {
                        reply = answer(last, in, host);
                    }
                } catch (RuntimeException e) {
                    reply = reply(false, "Bad request: " + e.getMessage());
                }
                send(exchange, 200, "application/json", new Gson().toJson(reply).getBytes(StandardCharsets.UTF_8));
            } else send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
        } finally {
            busy.decrementAndGet();
        }
    }

    static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    synchronized String chart(String id) {
        StringBuilder html = new StringBuilder("<html><body><h3>Chart " + id + "</h3>");
        results.forEach((key, r) -> {
            if (key.startsWith(id + "|")) html.append("<p>").append(key.substring(id.length() + 1)).append(" : ").append(text(r, false)).append("</p>");
        });
        return html.append("</body></html>").toString();
    }

    JsonObject answer(String to, JsonObject in, String host) {
        JsonObject out = reply(true, "Success");
        JsonArray list = new JsonArray();
        LocalTime time = clock().toLocalTime();
        switch (to) {
            case "check_mobile":
                if (!s(in, "mobile").matches("\\d{10}")) return reply(false, "Enter a valid 10 digit mobile number");
                if (byMobile(s(in, "mobile")) != null) return reply(false, "Mobile number already registered");
                return reply(true, "Mobile number available");
            case "sign_in":
                if (s(in, "name").isEmpty() || s(in, "password").isEmpty()) return reply(false, "Name and password are required");
                if (!s(in, "security_pin").matches("\\d{4}")) return reply(false, "Security pin must be 4 digits");
                JsonObject check = answer("check_mobile", in, host);
                if (!check.get("status").getAsBoolean()) return check;
                Player player = new Player();
                player.id = String.valueOf(players.size() + 1);
                player.name = s(in, "name");
                player.mobile = s(in, "mobile");
                player.email = s(in, "email");
                player.password = s(in, "password");
                player.pin = s(in, "security_pin");
                player.wallet = data.get("start_balance").getAsLong();
                players.put(player.id, player);
                return reply(true, "Registered successfully");
            case "login":
                Player user = byMobile(s(in, "mobile"));
                if (user == null) return reply(false, "Mobile number is not registered");
                if (!user.password.equals(s(in, "password"))) return reply(false, "Wrong password");
                return put(reply(true, "Login successful"), "user_id", user.id, "user_name", user.name, "mobile", user.mobile,
                        "email", user.email, "security_pin", user.pin, "mobile_no", s(data, "admin_phone"));
            case "starline_game":
                for (JsonElement e : data.getAsJsonArray("starline")) list.add(item(e.getAsJsonObject(), true, host));
                return put(out, "starline_games", list);
            case "game_rates":
            case "starline_game_rates":
                list.add(data.get(to.startsWith("starline") ? "starline_rates" : "rates"));
                return put(out, "game_rates", list);
            case "check_game_status":
                boolean starGame = game(s(in, "game_id"), false) == null;
                JsonObject game = game(s(in, "game_id"), starGame);
                if (game == null) return reply(false, "Unknown game");
                if (msgStatus(game, starGame) != 1) return reply(false, "Market is closed");
                return put(out, "game_status", starGame || time.isBefore(time(game, "open")) ? "1" : "2");
            case "get_current_date":
                return put(out, "min_bid_amount", s(data, "min_bid"), "max_bid_amount", s(data, "max_bid"),
                        "min_withdrawal", s(data, "min_withdrawal"), "new_date", today());
            case "get_slider_images":
                for (String name : data.getAsJsonObject("slider").keySet()) list.add(put(new JsonObject(), "slider_image", host + "/images/" + name));
                return put(out, "sliderdata", list);
            case "admin_bank_details":
                list.add(put(new JsonObject(), "upi_payment_id", s(data, "admin_upi")));
                return put(out, "bank_details", list);
            case "admin_whatsapp_number":
                return put(out, "whatsapp_no", s(data, "admin_phone"));
            case "last_fund_request":
                return put(out, "min_amt", s(data, "min_fund"), "max_amt", s(data, "max_fund"));
        }
        Player p = players.get(s(in, "user_id"));
        if (p == null) return reply(false, "Please log in again");
        switch (to) {
            case "get_dashboard_data":
                for (JsonElement e : data.getAsJsonArray("markets")) list.add(item(e.getAsJsonObject(), false, host));
                return put(out, "wallet_amt", String.valueOf(p.wallet), "betting_status", betting, "markets", list);
            case "submit_bid":
            case "starline_submit_bid":
                return submit(p, in.getAsJsonObject("new_result"), to.startsWith("starline"), time);
            case "bid_history":
            case "win_history":
            case "starline_bid_history":
            case "starline_win_history":
                for (int i = bids.size() - 1; i >= 0; i--) {
                    Bid b = bids.get(i);
                    String status = status(b);
                    if (!b.user.equals(p.id) || b.star != to.startsWith("starline") || to.endsWith("win_history") && !status.equals("Won")) continue;
                    list.add(put(new JsonObject(), "game_name", b.name, "pana", b.type, "session", b.session, "digits", b.digits,
                            "closedigits", b.close, "points", String.valueOf(b.points), "bid_date", b.date, "result", text(result(b.game, b.date), b.star),
                            "status", status, "win_amount", String.valueOf(status.equals("Won") ? win(b) : 0)));
                }
                return put(out, "history", list);
            case "get_user_payment_details":
                return put(out, "upi_details", p.upi, "bank_details", p.bank);
            case "fund_request_add":
                long fund = amount(s(in, "request_amount"));
                if (fund < data.get("min_fund").getAsLong() || fund > data.get("max_fund").getAsLong())
                    return reply(false, "Amount must be between " + s(data, "min_fund") + " and " + s(data, "max_fund"));
                requests.add("fund " + fund + " by " + p.id + " on " + today());
                return reply(true, "Fund request submitted, it is added after approval");
            case "user_withdraw_fund_request":
                long withdraw = amount(s(in, "request_amount"));
                if (!s(in, "payment_method").matches("[0-3]")) return reply(false, "Choose a payment method");
                if (withdraw < data.get("min_withdrawal").getAsLong()) return reply(false, "Minimum withdraw amount is " + s(data, "min_withdrawal"));
                if (withdraw > p.wallet) return reply(false, "Insufficient balance");
                p.wallet -= withdraw;
                requests.add("withdraw " + withdraw + " by " + p.id + " to " + s(in, "payment_method") + " on " + today());
                return reply(true, "Withdraw request submitted");
            case "add_user_bank_details":
                JsonObject details = new JsonObject();
                for (String key : new String[]{"ac_holder_name", "bank_name", "ac_number", "ifsc_code", "branch_address"}) {
                    if (s(in, key).isEmpty()) return reply(false, "Please fill all the bank details");
                    details.addProperty(key, s(in, key));
                }
                p.bank = details;
                return reply(true, "Bank details updated");
            case "add_user_upi_details":
                int type = "123".indexOf(s(in, "upi_type"));
                String[] keys = {"paytm_no", "google_pay_no", "phon_pay_no"};
                if (s(in, "upi_type").length() != 1 || type < 0) return reply(false, "Unknown UPI type");
                if (s(in, keys[type]).isEmpty()) return reply(false, "Enter UPI id");
                for (String key : keys) if (!s(in, key).isEmpty()) p.upi.addProperty(key, s(in, key));
                return reply(true, "UPI details updated");
        }
        return reply(false, "Unknown request: " + to);
    }

    JsonObject submit(Player p, JsonObject bid, boolean star, LocalTime time) {
        if (!betting) return reply(false, "Betting is closed now");
        JsonObject game = game(s(bid, "gameid"), star);
        if (game == null) return reply(false, "Unknown game");
        if (msgStatus(game, star) != 1) return reply(false, "Market is closed");
        String type = s(bid, "pana");
        int index = TYPES.indexOf(type);
        if (index < 0 || star && (index == 1 || index > 4)) return reply(false, "Unknown game type");
        List<Bid> list = new ArrayList<>();
        long total = 0, min = data.get("min_bid").getAsLong(), max = data.get("max_bid").getAsLong();
        for (JsonElement e : bid.getAsJsonArray("result")) {
            Bid b = new Bid();
            JsonObject item = e.getAsJsonObject();
            b.user = p.id;
            b.game = s(game, "id");
            b.name = s(game, "name");
            b.type = type;
            b.session = s(item, "session");
            b.digits = s(item, "digits");
            b.close = s(item, "closedigits");
            b.points = amount(s(item, "points"));
            b.date = today();
            b.star = star;
            if (!star && !b.session.equals("Open") && !b.session.equals("Close")) return reply(false, "Choose Open or Close");
            if (!valid(type, b.digits, b.close)) return reply(false, "Invalid number " + b.digits + " for " + type);
            if (b.points < min || b.points > max) return reply(false, "Points must be between " + min + " and " + max);
            if (!star && (b.session.equals("Open") || index == 1 || index > 4) && !time.isBefore(time(game, "open")))
                return reply(false, "Open session is closed");
            total += b.points;
            list.add(b);
        }
        if (list.isEmpty()) return reply(false, "No bid added");
        if (amount(s(bid, "totalbit")) != total) return reply(false, "Total points do not match the bids");
        if (total > p.wallet) return reply(false, "Insufficient balance");
        p.wallet -= total;
        bids.addAll(list);
        return put(reply(true, "Bid placed successfully"), "wallet_amt", String.valueOf(p.wallet));
    }

    static boolean valid(String type, String digits, String close) {
        switch (type) {
            case "Single Digit": return digits.matches("\\d");
            case "Jodi Digit": return digits.matches("\\d\\d");
            case "Single Pana": return pana(digits) == 3;
            case "Double Pana": return pana(digits) == 2;
            case "Triple Pana": return pana(digits) == 1;
            case "Half Sangam": return digits.matches("\\d") ? pana(close) > 0 : pana(digits) > 0 && close.matches("\\d");
            default: return pana(digits) > 0 && pana(close) > 0;
        }
    }

    /** How many different digits a pana has; 0 when it is not one (three digits ascending, 0 counted as 10). */
    static int pana(String text) {
        if (!text.matches("\\d{3}")) return 0;
        int[] k = text.chars().map(c -> c == '0' ? 10 : c - '0').toArray();
        return k[0] > k[1] || k[1] > k[2] ? 0 : (int) text.chars().distinct().count();
    }

    /** Pending until the results it needs are declared (jodi and sangams need both); wins by the rules of its type. */
    String status(Bid b) {
        String[] r = result(b.game, b.date);
        String open = r[0], close = r[1], pana = b.star || b.session.equals("Open") ? open : close, d = b.digits;
        int index = TYPES.indexOf(b.type);
        if (index == 1 || index > 4 ? open == null || close == null : pana == null) return "Pending";
        boolean won = index == 0 ? d.equals(digit(pana)) : index == 1 ? d.equals(digit(open) + digit(close))
                : index == 5 ? (d.length() == 1 ? d.equals(digit(open)) && b.close.equals(close) : d.equals(open) && b.close.equals(digit(close)))
                : index == 6 ? d.equals(open) && b.close.equals(close) : d.equals(pana);
        return won ? "Won" : "Lost";
    }

    long win(Bid b) {
        JsonObject rates = data.getAsJsonObject(b.star ? "starline_rates" : "rates");
        String key = b.type.toLowerCase().replace(' ', '_').replace("triple", "tripple");
        return b.points * rates.get(key + "_val_2").getAsLong() / rates.get(key + "_val_1").getAsLong();
    }

    /** A row of the market list (dashboard) or of the star-line list (declared at once: "159-" and "5" show as 159-5). */
    JsonObject item(JsonObject g, boolean star, String host) {
        String id = s(g, "id");
        String[] r = result(id, today());
        JsonObject item = put(new JsonObject(), "game_id", id, "game_name", s(g, "name"), "open_time", s(g, star ? "time" : "open"), "msg_status", msgStatus(g, star),
                "open_result", r[0] == null ? "" : star ? r[0] + "-" : r[0] + "-" + digit(r[0]),
                "close_result", star ? (r[0] == null ? "" : digit(r[0])) : r[1] == null ? "" : digit(r[1]) + "-" + r[1]);
        return star ? item : put(item, "close_time", s(g, "close"), "market_off_day", s(g, "off_days"), "web_chart_url", host + "/chart/" + id);
    }

    String[] result(String game, String date) {
        return results.getOrDefault(game + "|" + date, new String[2]);
    }

    static String text(String[] r, boolean star) {
        String open = r[0] == null ? "***-*" : r[0] + "-" + digit(r[0]);
        return star ? open : open + (r[1] == null ? "*-***" : digit(r[1]) + "-" + r[1]);
    }

    static String digit(String pana) {
        return String.valueOf(pana.chars().map(c -> c - '0').sum() % 10);
    }

    /** 1 while the game takes bids, 2 when closed (past its close time, or an off day). */
    int msgStatus(JsonObject game, boolean star) {
        String today = clock().getDayOfWeek().name();
        boolean off = false;
        if (!star) for (String day : s(game, "off_days").split(",")) off |= day.trim().equalsIgnoreCase(today);
        return !off && clock().toLocalTime().isBefore(time(game, star ? "time" : "close")) ? 1 : 2;
    }

    JsonObject game(String id, boolean star) {
        for (JsonElement e : data.getAsJsonArray(star ? "starline" : "markets"))
            if (s(e.getAsJsonObject(), "id").equals(id)) return e.getAsJsonObject();
        return null;
    }

    Player byMobile(String mobile) {
        for (Player p : players.values()) if (p.mobile.equals(mobile)) return p;
        return null;
    }

    LocalDateTime clock() {
        return now != null ? now : LocalDateTime.now();
    }

    String today() {
        return clock().toLocalDate().toString();
    }

    static LocalTime time(JsonObject game, String key) {
        return LocalTime.parse(s(game, key));
    }

    static long amount(String text) {
        try {
            return Long.parseLong(text);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    static String s(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString().trim() : e.toString();
    }

    static JsonObject reply(boolean status, String message) {
        return put(new JsonObject(), "status", status, "message", message);
    }

    /** Adds key, value pairs (texts, numbers, booleans or JSON) to o. */
    static JsonObject put(JsonObject o, Object... pairs) {
        for (int i = 0; i < pairs.length; i += 2) o.add((String) pairs[i], new Gson().toJsonTree(pairs[i + 1]));
        return o;
    }
}
