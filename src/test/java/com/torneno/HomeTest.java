/*
 * Tests the home screen against the fixture's server with its clock at 13:30 today and market "3"
 * marked off for today's weekday. The first test declares results, logs in and checks the wallet
 * and each market row's title, masked result, status and Play button. It then fires
 * pull-to-refresh and checks the reloaded list and balance, followed by the slider's image count,
 * the WhatsApp, dial and share actions, and the Starline button. The second test turns the
 * server's betting switch off and expects Play to open a QuizDialog.
 */
package com.torneno;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonElement;
import com.torneno.BulletGames.Activity.DrawerNav.Pages.QuizDialog;
import com.torneno.BulletGames.Project;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.LocalDate;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    @Before
    public void setUp() {
        // The reset comes first so the clock and the off_days edits below apply to the fresh
        // server data.
        AppFixture.reset();
        // 13:30 today: SRIDEVI (till 12:30) has closed, the others take bids; MILAN DAY is off today.
        LocalDate today = LocalDate.now();
        // A fixed time makes each market's status the same on every run.
        AppFixture.server().setNow(today.atTime(13, 30));
        // Market "3" gets today's weekday in lower case, e.g. "wednesday", and every other market
        // an empty value, so only MILAN DAY is off today.
        for (JsonElement market : AppFixture.server().data().getAsJsonArray("markets"))
            market.getAsJsonObject().addProperty("off_days", market.getAsJsonObject().get("id").getAsString().equals("3") ? today.getDayOfWeek().name().toLowerCase() : "");
    }

    @Test
    public void homeShowsBalanceSliderContactsAndEachMarketWithItsMaskedResultAndStatusAndRefreshes() {
        // declare takes a market id, then its open and close panas. The masked result "123-67-458"
        // shows the jodi as the last digits of 1+2+3=6 and 4+5+8=17.
        AppFixture.server().declare("1", "123", "458");
        // Only the open pana is declared: 5+7+0=12 gives the "2" of "570-2*-***", and the close
        // side stays masked.
        AppFixture.server().declare("2", "570", null);
        HomeActivity home = AppFixture.loginToHome();
        assertEquals("1000", ((TextView) home.findViewById(R.id.walletID)).getText().toString());
        assertMarket(home, 0, "SRIDEVI", "123-67-458", "Market Closed", "Closed");
        assertMarket(home, 1, "TIME BAZAR", "570-2*-***", "Market Running", "Play");
        assertMarket(home, 2, "MILAN DAY", "***-**-***", "Market Closed Today", "Closed");
        // Pull to refresh reloads the list and, through UpdateWallet, the balance.
        AppFixture.server().declare("4", "140", null);
        ((TextView) home.findViewById(R.id.walletID)).setText("");
        SwipeRefreshLayout swipe = home.findViewById(R.id.swipeRefreshLayout);
        // SwipeRefreshLayout offers no public way to fire its listener, so reflection reads the
        // private mListener field and calls onRefresh as a swipe would; a renamed library field
        // breaks this line.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(swipe, "mListener").onRefresh();
        // Lets the refresh requests finish before the assertions read the views.
        AppFixture.settle();
        assertEquals("1000", ((TextView) home.findViewById(R.id.walletID)).getText().toString());
        // The newly declared KALYAN row appears at position 3: 1+4+0=5 gives "140-5*-***".
        assertMarket(home, 3, "KALYAN", "140-5*-***", "Market Running", "Play");
        // All three slider images are shown, the first (the payment QR of add fund) too.
        ViewGroup slider = home.findViewById(R.id.image_slider);
        // The nested getChildAt calls depend on the slider's own view tree, where a RecyclerView
        // inside its first child holds one item per image.
        assertEquals(3, ((RecyclerView) ((ViewGroup) slider.getChildAt(0)).getChildAt(0)).getAdapter().getItemCount());
        home.findViewById(R.id.whatsApp_open3).performClick();
        assertEquals("https://wa.me/915550100100", shadowOf(home).getNextStartedActivity().getDataString());
        Project.Dial(home);
        assertEquals("tel:915550100100", shadowOf(home).getNextStartedActivity().getDataString());
        Project.Share(home);
        // Project.Share starts a chooser, so the share intent itself is read from its EXTRA_INTENT
        // extra.
        Intent share = shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The expected text contains two spaces after "click", and the match must be exact.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("*Torneno* click  https://play.google.com/store/apps/details?id=com.torneno"));
        home.findViewById(R.id.starLineActivity).performClick();
        assertEquals(Starline.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withTheBettingSwitchOffPlayOpensTheQuiz() {
        // The switch is set before login so the home screen loads with betting off.
        AppFixture.server().setBetting(false);
        HomeActivity home = AppFixture.loginToHome();
        row(home, 0).findViewById(R.id.aaa).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof QuizDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    static void assertMarket(HomeActivity home, int position, String title, String result, String status, String play) {
        View row = row(home, position);
        assertEquals(title, AppFixture.text(row, R.id.gameItem_title));
        assertEquals(result, AppFixture.text(row, R.id.gameItem_result));
        assertEquals(status, AppFixture.text(row, R.id.gameItem_status));
        assertEquals(play, AppFixture.text(row, R.id.closedTV));
        // The Play button must be enabled exactly when its label reads "Play".
        assertEquals(play.equals("Play"), row.findViewById(R.id.aaa).isEnabled());
    }

    static View row(HomeActivity home, int position) {
        return AppFixture.row(home.findViewById(R.id.GamesListView), position);
    }
}
