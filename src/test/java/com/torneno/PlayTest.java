/*
 * Drives the play flow from the home screen against the fixture's server, with the clock fixed at
 * noon on a Wednesday. Play on a market row opens the game-type picker, and picking a type either
 * opens a bidding sheet or leaves the picker with a refusal toast. The add button checks each bid
 * before it joins the sheet's list, and apply submits the list. serverBids then reads the server's
 * bid history to show what arrived. Other tests cover the wait toasts before replies, a failed
 * date request closing the sheet, the chart WebView and quiz mode with betting off.
 */
package com.torneno;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.torneno.BulletGames.Activity.BiddingSheet;
import com.torneno.BulletGames.Activity.DrawerNav.Pages.QuizDialog;
import com.torneno.BulletGames.Activity.SubGamesViewer;
import com.torneno.Utils.API.Collection.Game;
import com.torneno.Utils.API.PostTo;
import com.torneno.Utils.API.Server;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDateTime;

@RunWith(RobolectricTestRunner.class)
public class PlayTest {
    /**
     * Each test assigns this after login; play and serverBids read it, so it must be set before
     * either is called.
     */
    HomeActivity home;

    // A Wednesday noon: SRIDEVI (row 0) is past its open time, TIME BAZAR (row 1, open 13:00) takes both sessions.
    @Before
    public void setUp() {
        AppFixture.reset();
        // The fixed date is also what the sheet shows as "2026-12-16".
        AppFixture.server().setNow(LocalDateTime.of(2026, 12, 16, 12, 0));
    }

    @Test
    public void playShowsTheTypesWithRatesThenTheSheetForTheType() {
        home = AppFixture.loginToHome();
        AppFixture.row(home.findViewById(R.id.GamesListView), 1).findViewById(R.id.aaa).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        assertEquals("TIME BAZAR", text(picker.findViewById(R.id.name_game_item)));
        // The picker's type rows have ids s_1 to s_7; s_2 is Jodi Digit, shown with its rate text.
        assertEquals("Jodi Digit", text(picker.findViewById(R.id.s_2).findViewById(R.id.sub_games_viewer_layout_item_title)));
        assertEquals("10 Ka 950", text(picker.findViewById(R.id.s_2).findViewById(R.id.sub_games_viewer_layout_item_rate)));
        Dialog sheet = play(1, 2);
        assertEquals("TIME BAZAR", text(sheet.findViewById(R.id.bidding_sheet_layout_name)));
        assertEquals("2026-12-16", text(sheet.findViewById(R.id.bidding_sheet_layout_date)));
        assertEquals("Enter Jodi Digit", ((TextInputLayout) sheet.findViewById(R.id.bid_bid_listing_autoComplete_parent)).getHint().toString());
        // For Jodi the session tab bar is hidden.
        assertEquals(View.GONE, sheet.findViewById(R.id.tabView).getVisibility());

        // Indexed by game type; only entries 2, 6 and 7 are read.
        String[] names = {"", "", "Jodi Digit", "", "", "", "Half Sangam", "Full Sangam"};
        for (int type : new int[]{2, 6, 7}) {
            // On SRIDEVI, past its open time, types 2, 6 and 7 are refused with a toast and no
            // sheet opens.
            play(0, type);
            assertEquals("Open session is completed. You can't place bid on " + names[type], ShadowToast.getTextOfLatestToast());
        }
        // Single Digit on SRIDEVI is accepted, but its sheet starts on tab 1 (Close) with tab 0
        // (Open) disabled.
        TabLayout tabs = play(0, 1).findViewById(R.id.tabView);
        assertEquals(1, tabs.getSelectedTabPosition());
        assertFalse(tabs.getTabAt(0).view.isEnabled());
    }

    @Test
    public void bidsAreCheckedBeforeTheyJoinTheListAndCanBeRemoved() {
        home = AppFixture.loginToHome();
        Dialog sheet = play(1, 3);
        // Each row holds a number, the points and the expected toast. "112" is refused on the
        // Single Pana sheet because it repeats a digit; 9 and 10001 fall outside the amount
        // limits, while 10 is accepted below.
        String[][] refused = {{"112", "10", "Enter valid bid value"}, {"123", "", "Field must not be Empty!"},
                {"123", "9", "Amount must greater than 10"}, {"123", "10001", "Amount must smaller than 10000"}};
        for (String[] bid : refused) {
            add(sheet, bid[0], "", bid[1]);
            assertEquals(bid[2], ShadowToast.getTextOfLatestToast());
        }
        RecyclerView list = sheet.findViewById(R.id.rec);
        // None of the refused bids joined the list.
        assertEquals(0, list.getAdapter().getItemCount());
        add(sheet, "123", "", "10");
        add(sheet, "190", "", "20");
        add(sheet, "890", "", "30");
        // A row reads session, number and points, and bids default to the Open session.
        assertEquals("Open 890 30", bidRow(list, 2));
        AppFixture.row(list, 0).findViewById(R.id.i).performClick();
        // Removing row 0 twice drops "123" and then "190", leaving only "890".
        AppFixture.row(list, 0).findViewById(R.id.i).performClick();
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Open 890 30", bidRow(list, 0));
        add(sheet, "120", "", "10");
        // dall clears the whole list at once.
        sheet.findViewById(R.id.dall).performClick();
        assertEquals(0, list.getAdapter().getItemCount());
        sheet.findViewById(R.id.apply_button).performClick();
        assertEquals("No bid added yet", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void submittedBidsReachTheServerAndTheBalanceFallsByTheirTotal() {
        home = AppFixture.loginToHome();
        // Type 1 is Single Digit; "5" is added on the default Open tab, then tab 1 is selected so
        // "7" goes to Close.
        Dialog sheet = play(1, 1);
        add(sheet, "5", "", "100");
        ((TabLayout) sheet.findViewById(R.id.tabView)).getTabAt(1).select();
        add(sheet, "7", "", "50");
        sheet.findViewById(R.id.apply_button).performClick();
        AppFixture.settle();
        assertEquals("Bid placed successfully", ShadowToast.getTextOfLatestToast());
        assertFalse(sheet.isShowing());
        // 1000 - (100 + 50) = 850.
        assertEquals("850", text(home.findViewById(R.id.walletID)));
        // The history is newest first, and the empty closedigits of a single digit leaves two
        // spaces.
        assertEquals("Close 7  50, Open 5  100", serverBids());
    }

    @Test
    public void sangamsTakeADigitOrPanaAndAPana() {
        home = AppFixture.loginToHome();
        // Half Sangam with the spinner's first item takes a digit and then a pana, so "5" with
        // "123" is accepted.
        Dialog sheet = play(1, 6);
        add(sheet, "5", "123", "10");
        Spinner spinner = sheet.findViewById(R.id.spinner_item_packer);
        // Item 1 reverses the order to pana then digit, so the same "5", "123" now fails with
        // "check validation" while "123", "5" passes.
        spinner.setSelection(1);
        // Lets the spinner's selection callback run before the next add.
        AppFixture.settle();
        add(sheet, "5", "123", "10");
        assertEquals("check validation", ShadowToast.getTextOfLatestToast());
        add(sheet, "123", "5", "10");
        sheet.findViewById(R.id.apply_button).performClick();
        AppFixture.settle();
        sheet = play(1, 7);
        add(sheet, "123", "456", "10");
        add(sheet, "112", "777", "20");
        // "5" is not a pana, so Full Sangam refuses this bid and only the first two reach the
        // server.
        add(sheet, "5", "777", "20");
        sheet.findViewById(R.id.apply_button).performClick();
        AppFixture.settle();
        assertEquals("Close 112 777 20, Close 123 456 10, Open 123 5 10, Open 5 123 10", serverBids());
        // Four accepted bids of 10 + 10 + 10 + 20 = 50 points leave 950.
        assertEquals("950", text(home.findViewById(R.id.walletID)));
    }

    // Before their replies the picker and the sheet ask to wait; a failed date request closes the sheet.
    @Test
    public void pickerAndSheetWaitForTheirRepliesAndASheetWithoutLimitsCloses() throws Exception {
        home = AppFixture.loginToHome();
        // org.json accepts the unquoted keys and single quotes used in this literal.
        Game game = Game.parseGameList(false, new JSONObject("{markets: [{game_id: '2', game_name: 'TIME BAZAR', open_time: '13:00', msg_status: 1}]}")).get(0);
        BiddingSheet sheet = new BiddingSheet(home, false);
        // Per the test's own comment, the picker and the sheet ask to wait until their replies
        // arrive; the checks inside this block expect those replies to still be pending, and the
        // block must end before settle.
        synchronized (AppFixture.server()) {
            new SubGamesViewer(home, false).selectSubGame(game, type -> {});
            assertEquals("Wait..", ShadowToast.getTextOfLatestToast());
            // Opens the Single Pana sheet directly; an add before its reply gives "Wait..".
            sheet.selected("1", game, 3);
            add(ShadowDialog.getLatestDialog(), "123", "", "10");
            assertEquals("Wait..", ShadowToast.getTextOfLatestToast());
        }
        AppFixture.settle();
        // Once the server is stopped, the new sheet's date request fails and the sheet closes with
        // a toast.
        AppFixture.server().stop();
        sheet.selected("1", game, 3);
        Dialog shown = ShadowDialog.getLatestDialog();
        // shown is a separate effectively final local so the lambda can capture it.
        AppFixture.waitFor(() -> !shown.isShowing());
        assertEquals("Server not reachable, please try again", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void chartOpensInTheBrowser() {
        home = AppFixture.loginToHome();
        AppFixture.row(home.findViewById(R.id.GamesListView), 1).findViewById(R.id.idChart).performClick();
        Dialog browser = ShadowDialog.getLatestDialog();
        assertTrue(browser.isShowing());
        // The chart URL ends with the market's game id, "2" for TIME BAZAR.
        assertTrue(shadowOf((WebView) browser.findViewById(R.id.view)).getLastLoadedUrl().endsWith("/chart/2"));
    }

    @Test
    public void withBettingOffPlayAsksQuizQuestions() {
        AppFixture.server().setBetting(false);
        home = AppFixture.loginToHome();
        AppFixture.row(home.findViewById(R.id.GamesListView), 1).findViewById(R.id.aaa).performClick();
        QuizDialog quiz = (QuizDialog) ShadowDialog.getLatestDialog();
        assertTrue(quiz.isShowing());
        pick(quiz, true);
        assertEquals("Correct!", ShadowToast.getTextOfLatestToast());
        // A right answer advances the dialog to the next question.
        assertEquals("Question 2", text(quiz.findViewById(R.id.title)));
        int answer = pick(quiz, false);
        assertEquals("Wrong! The answer is " + answer, ShadowToast.getTextOfLatestToast());
    }

    // Clicks a right or a wrong option of the question shown; returns the right answer.
    static int pick(QuizDialog quiz, boolean right) {
        int first = Integer.parseInt(text(quiz.findViewById(R.id.first_number))), second = Integer.parseInt(text(quiz.findViewById(R.id.second_number)));
        String symbol = text(quiz.findViewById(R.id.symbol));
        // Any symbol other than "+" or "-" is treated as multiplication, e.g. "7", "-", "9" gives
        // -2.
        int answer = symbol.equals("+") ? first + second : symbol.equals("-") ? first - second : first * second;
        for (int id : new int[]{R.id.option_a, R.id.option_b, R.id.option_c, R.id.option_d})
            if (text(quiz.findViewById(id)).equals(String.valueOf(answer)) == right) {
                quiz.findViewById(id).performClick();
                break;
            }
        return answer;
    }

    // Play on a market row, then the game type (1 to 7) in the picker: the sheet (or the picker again when refused).
    Dialog play(int market, int type) {
        AppFixture.row(home.findViewById(R.id.GamesListView), market).findViewById(R.id.aaa).performClick();
        ViewGroup container = ShadowDialog.getLatestDialog().findViewById(R.id.sub_games_viewer_layout_container);
        // The type rows start at child 2 of the container, so type n is child n + 1, e.g. type 2
        // is child 3.
        container.getChildAt(type + 1).findViewById(R.id.sub_games_viewer_layout_item_root).performClick();
        AppFixture.settle();
        // After a refusal no new dialog opens, so the picker is returned.
        return ShadowDialog.getLatestDialog();
    }

    static void add(Dialog sheet, String number, String number2, String points) {
        ((TextView) sheet.findViewById(R.id.bid_bid_listing_autoComplete)).setText(number);
        ((TextView) sheet.findViewById(R.id.bid_bid_listing_autoComplete2)).setText(number2);
        ((TextView) sheet.findViewById(R.id.enterAmount_bid)).setText(points);
        // The add button runs the bid checks; a refused bid only shows a toast.
        sheet.findViewById(R.id.add_to_list_btn).performClick();
    }

    // The player's bids as the server keeps them, newest first: "session digits closedigits points, ...".
    String serverBids() {
        // A one-element array lets the callback lambda store its result.
        JSONArray[] history = new JSONArray[1];
        new Server(home, PostTo.BID_HISTORY).POST((json, message, success) -> history[0] = json.getJSONArray("history"));
        // The request is asynchronous, so this waits for the callback before reading the history.
        AppFixture.waitFor(() -> history[0] != null);
        StringBuilder bids = new StringBuilder();
        for (int i = 0; i < history[0].length(); i++) {
            JSONObject bid = history[0].optJSONObject(i);
            // optString yields "" for a missing key, so an empty closedigits still gives two
            // spaces between digits and points.
            bids.append(i == 0 ? "" : ", ").append(bid.optString("session")).append(' ').append(bid.optString("digits"))
                    .append(' ').append(bid.optString("closedigits")).append(' ').append(bid.optString("points"));
        }
        return bids.toString();
    }

    static String bidRow(RecyclerView list, int position) {
        View row = AppFixture.row(list, position);
        return text(row.findViewById(R.id.t1)) + " " + text(row.findViewById(R.id.t2)) + " " + text(row.findViewById(R.id.t3));
    }

    static String text(View view) {
        return ((TextView) view).getText().toString();
    }
}
