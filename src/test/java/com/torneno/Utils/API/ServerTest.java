/*
 * Tests the client's Server and User classes against the API server that AppFixture runs, working
 * only from the outside through the POST callback. post() blanks success, sends one request and
 * waits until the callback has filled reply, message and success, so each test reads those three
 * fields right after the call. login() registers and logs in a fixed player, then saves it with
 * User.setInstance so that later requests sent with the user id are accepted. AppFixture.reset()
 * before each test gives fresh server state, so the same mobile number can register again in every
 * test.
 */
package com.torneno.Utils.API;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.util.Log;

import com.torneno.AppFixture;
import com.torneno.Handle.Bid;
import com.torneno.Utils.API.Collection.Game;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.time.LocalDateTime;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ServerTest {
    Context context = RuntimeEnvironment.getApplication();
    JSONObject reply;
    String message;
    Boolean success;

    @Before
    public void setUp() {
        AppFixture.reset();
    }

    /**
     * Sets success to null before sending so the wait below ends only on this reply, not on one
     * left over from an earlier post().
     */
    void post(PostTo to, boolean sendUser, JSONObject body) {
        success = null;
        new Server(context, to, sendUser).POST(body, (json, text, ok) -> {
            reply = json;
            message = text;
            success = ok;
        });
        AppFixture.waitFor(() -> success != null);
    }

    void login() throws Exception {
        JSONObject login = new JSONObject().put("mobile", "9876543210").put("password", "secret");
        // The sign-in body is built from a copy of the login object, because put() changes the
        // object it is called on; adding name, email and pin to login itself would also send them
        // in the login request below.
        post(PostTo.SIGN_IN, false, new JSONObject(login.toString()).put("name", "Asha").put("email", "").put("security_pin", "1234"));
        post(PostTo.LOGIN, false, login);
        // The last argument here is the reply's mobile_no, not the player's own number;
        // userIsKeptAcrossInstances reads that slot back through getAdminPhone().
        User.setInstance(context, new User(reply.getString("user_id"), "Asha", "9876543210", "", "1234", null, reply.getString("mobile_no"), true));
    }

    @Test
    public void repliesReachTheCallbackWithStatusAndMessage() throws Exception {
        login();
        post(PostTo.LOGIN, false, new JSONObject().put("mobile", "9876543210").put("password", "wrong"));
        assertFalse(success);
        assertEquals("Wrong password", message);

        // The default form sends the saved user's id, the false form none.
        post(PostTo.GET_DASHBOARD_DATA, true, new JSONObject());
        assertTrue(message, success);
        assertEquals(AppFixture.server().data().get("start_balance").getAsString(), reply.getString("wallet_amt"));
        post(PostTo.GET_DASHBOARD_DATA, false, new JSONObject());
        assertFalse(success);

        // A Bid under "digits" reaches the server as its number.
        AppFixture.server().setNow(LocalDateTime.of(2026, 12, 16, 9, 0));
        // The points, 10, must equal the totalbit sent below, or the server refuses the bid.
        JSONObject bid = new JSONObject().put("session", "Open").put("digits", new Bid("Open", "5", "10")).put("closedigits", "").put("points", "10");
        post(PostTo.STARLINE_SUBMIT_BID, true, new JSONObject().put("new_result", new JSONObject().put("gameid", "101")
                .put("pana", "Single Digit").put("totalbit", "10").put("result", new JSONArray().put(bid))));
        assertTrue(message, success);
        post(PostTo.STARLINE_BID_HISTORY, true, new JSONObject());
        // History comes back newest first, so index 0 is the bid just placed.
        assertEquals("5", reply.getJSONArray("history").getJSONObject(0).getString("digits"));
    }

    @Test
    public void serverDownIsAFailureWithAMessage() {
        AppFixture.server().stop();
        post(PostTo.GAME_RATES, false, new JSONObject());
        assertFalse(success);
        assertFalse(message.isEmpty());
        // When the server is down the callback still gets a JSON object, empty rather than null,
        // so reply.length() can be called safely.
        assertEquals(0, reply.length());
    }

    @Test
    public void jsonExceptionInACallbackIsLogged() {
        // A one-element array because the lambda can only capture an effectively final variable,
        // and it must still be able to set the flag.
        boolean[] called = {false};
        new Server(context, PostTo.GAME_RATES, false).POST((json, text, ok) -> {
            called[0] = true;
            // Throws because the key is missing. The test then checks that Server catches the
            // exception and logs it at ERROR level under the tag "Server".
            json.getString("no_such_field");
        });
        AppFixture.waitFor(() -> called[0]);
        assertTrue(ShadowLog.getLogsForTag("Server").stream().anyMatch(log -> log.type == Log.ERROR));
    }

    @Test
    public void userIsKeptAcrossInstances() {
        // reset() in setUp leaves no saved user, so the check starts from signed out.
        assertFalse(User.isAuthenticated(context));
        User user = new User("7", "Asha", "9876543210", "", "1234", null, "915550100100", false);
        user.setWallet("250");
        user.setState(true);
        User.setInstance(context, user);
        // A new User reads the saved copy back, so the asserts show which fields survive storage,
        // wallet and state included.
        User kept = new User().getInstance(context);
        assertEquals("7", kept.getUserID());
        assertEquals("250", kept.getWallet());
        assertEquals("915550100100", kept.getAdminPhone());
        assertTrue(kept.isState());
        assertTrue(User.isAuthenticated(context));
    }

    @Test
    public void gameListsParseFromBothReplies() throws Exception {
        AppFixture.server().setNow(LocalDateTime.of(2026, 12, 16, 13, 0));
        // Declares an open pana of 123 for market 1 today; its single digit is (1+2+3) % 10 = 6,
        // hence the "123-6" below. The close stays undeclared, which gives "".
        AppFixture.server().declare("1", "123", null);
        login();
        post(PostTo.GET_DASHBOARD_DATA, true, new JSONObject());
        List<Game> markets = Game.parseGameList(false, reply);
        assertEquals(5, markets.size());
        Game closed = markets.get(0), running = markets.get(1);
        assertEquals("1", closed.getMatchId());
        assertEquals("123-6", closed.getOpenResult());
        assertEquals("", closed.getCloseResult());
        // At 13:00 market 1 is past its close time and shows status 2, while the next market
        // closes at 14:00 and still shows 1.
        assertEquals(2, closed.getMsgStatus());
        assertEquals("Sunday", closed.getMarketOffDay());
        assertEquals(1, running.getMsgStatus());
        assertEquals("14:00", running.getCloseTime());

        post(PostTo.STARLINE_GAME, true, new JSONObject());
        List<Game> star = Game.parseGameList(true, reply);
        assertEquals(4, star.size());
        assertEquals("10:00", star.get(0).getOpenTime());
        assertEquals(2, star.get(0).getMsgStatus());
        // Only the last of the four star-line games is still open at 13:00. Star-line rows carry
        // no close time, so getCloseTime() gives "".
        assertEquals(1, star.get(3).getMsgStatus());
        assertEquals("", star.get(3).getCloseTime());
    }
}
