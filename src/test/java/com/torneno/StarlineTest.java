/*
 * Tests the Starline screen, reached by the home screen's Starline button and built from the
 * intent that home started. Before each test the clock is set to noon, market "101" is declared
 * 159, and the screen loads. The tests check masked results, statuses, the balance and refresh,
 * the deduction after bids, the bid and win history dialogs, and the back icon. placeBids, history
 * and game wrap the clicks and dialog lookups the tests share.
 */
package com.torneno;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.LocalDate;

@RunWith(RobolectricTestRunner.class)
public class StarlineTest {
    /**
     * Built anew in openStarLine before every test.
     */
    Starline starline;

    // At noon the 10:00 game (declared 159) is closed and the 13:00 one takes bids.
    @Before
    public void openStarLine() {
        AppFixture.reset();
        AppFixture.server().setNow(LocalDate.now().atTime(12, 0));
        AppFixture.server().declare("101", "159", null);
        HomeActivity home = AppFixture.loginToHome();
        home.findViewById(R.id.starLineActivity).performClick();
        // Uses the intent home actually started, so the screen gets the same extras as in real
        // navigation.
        starline = Robolectric.buildActivity(Starline.class, shadowOf(home).getNextStartedActivity()).setup().get();
        AppFixture.settle();
    }

    @Test
    public void listsGamesWithMaskedResultsStatusesAndBalanceAndRefreshes() {
        assertEquals("1000", AppFixture.text(starline.getWindow().getDecorView(), R.id.walletID));
        // 1+5+9=15 gives the "5" of "159-5".
        assertEquals("159-5", AppFixture.text(game(0), R.id.gameItem_result));
        assertEquals("Market Closed", AppFixture.text(game(0), R.id.gameItem_status));
        // An undeclared game shows a fully masked "***-*".
        assertEquals("***-*", AppFixture.text(game(1), R.id.gameItem_result));
        assertEquals("Market Open", AppFixture.text(game(1), R.id.gameItem_status));
        AppFixture.server().declare("102", "240", null);
        SwipeRefreshLayout swipe = starline.findViewById(R.id.swipeRefreshLayout);
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(swipe, "mListener").onRefresh();
        AppFixture.settle();
        // The refresh shows the new declaration: 2+4+0=6 gives "240-6".
        assertEquals("240-6", AppFixture.text(game(1), R.id.gameItem_result));
    }

    @Test
    public void playingAStarLineGameTakesTheTotalFromTheBalance() {
        placeBids("5", "50", "6", "30");
        // The two bids of 50 + 30 = 80 points leave 920.
        assertEquals("920", AppFixture.text(starline.getWindow().getDecorView(), R.id.walletID));
    }

    @Test
    public void historiesListTheBidsAndTheWinsOrSayNoHistory() {
        // With no bids placed, both history dialogs show their noHistory view.
        assertEquals(View.VISIBLE, history(R.id.bid_history).findViewById(R.id.noHistory).getVisibility());
        assertEquals(View.VISIBLE, history(R.id.win_history).findViewById(R.id.noHistory).getVisibility());
        placeBids("5", "50", "6", "30");
        Dialog bids = history(R.id.bid_history);
        assertEquals(View.GONE, bids.findViewById(R.id.noHistory).getVisibility());
        assertEquals(2, ((RecyclerView) bids.findViewById(R.id.rec)).getAdapter().getItemCount());
        // Each title holds the game time and the type, here the 13:00 game as "01:00 PM (Single
        // Digit)".
        assertEquals("01:00 PM (Single Digit)", AppFixture.text(AppFixture.row(bids.findViewById(R.id.rec), 0), R.id.bid_history_title));
        assertEquals("Pending", AppFixture.text(AppFixture.row(bids.findViewById(R.id.rec), 1), R.id.bid_history_status));
        // Declaring 159 for game "102" makes the digit 5 (1+5+9=15) win; only the 50-point bid on
        // 5 shows, as "Won 500".
        AppFixture.server().declare("102", "159", null);
        Dialog wins = history(R.id.win_history);
        assertEquals(View.GONE, wins.findViewById(R.id.noHistory).getVisibility());
        assertEquals(1, ((RecyclerView) wins.findViewById(R.id.rec)).getAdapter().getItemCount());
        assertEquals("Won 500", AppFixture.text(AppFixture.row(wins.findViewById(R.id.rec), 0), R.id.bid_history_status));
        // After the server's reset, the history request is answered with "Please log in again".
        AppFixture.server().reset();
        history(R.id.bid_history);
        assertEquals("Please log in again", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backIconClosesTheScreen() {
        starline.findViewById(R.id.ic_drawer_offset).performClick();
        assertTrue(starline.isFinishing());
    }

    // Bids on the 13:00 game as Single Digit, through the game picker and the bidding sheet.
    void placeBids(String... numberAndPoints) {
        // Row 1 is the 13:00 game, and s_1 is Single Digit in the picker.
        game(1).findViewById(R.id.aaa).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.s_1).findViewById(R.id.sub_games_viewer_layout_item_root).performClick();
        AppFixture.settle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // Takes number and points in pairs, so an odd count of arguments would index past the end.
        for (int i = 0; i < numberAndPoints.length; i += 2) PlayTest.add(sheet, numberAndPoints[i], "", numberAndPoints[i + 1]);
        sheet.findViewById(R.id.apply_button).performClick();
        AppFixture.settle();
    }

    /**
     * Clicks a history button, waits, and returns the newest dialog.
     */
    Dialog history(int button) {
        starline.findViewById(button).performClick();
        AppFixture.settle();
        return ShadowDialog.getLatestDialog();
    }

    View game(int position) {
        return AppFixture.row(starline.findViewById(R.id.GamesListView), position);
    }
}
