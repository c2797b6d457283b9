/*
 * Starline screen: sets the status bar colour, loads the wallet balance from the server and fills
 * the games list, which has swipe-to-refresh. The history handlers are built once in onCreate and
 * reused on every click. The offset icon closes the screen.
 */
package com.torneno;

import android.os.Bundle;
import android.widget.Toast;

import com.bulletgames.plugin.ActivityBase.BulletAppActivity;
import com.bulletgames.plugin.Application.StatusBar;
import com.torneno.BulletGames.Activity.DrawerNav.BidHistoryHandler;
import com.torneno.BulletGames.Activity.DrawerNav.WinHistoryHandler;
import com.torneno.BulletGames.Activity.GamesListRecycler;
import com.torneno.Utils.API.PostTo;
import com.torneno.Utils.API.Server;
import com.torneno.Utils.API.User;
import com.torneno.databinding.ActivityStarlineBinding;

public class Starline extends BulletAppActivity<ActivityStarlineBinding> {
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        new StatusBar(getWindow()).setColor(getColor(R.color.statusBar));
        UpdateWallet();
        new GamesListRecycler(layout_2.GamesListView, layout_2.swipeRefreshLayout, true);
        // Built once here, so each tap on the history buttons shows the same handler instance
        // rather than building a new one.
        WinHistoryHandler winHistoryHandler = new WinHistoryHandler(this, true);
        BidHistoryHandler bidHistoryHandler = new BidHistoryHandler(this, true);
        // This icon ends the activity, which returns to the previous screen.
        layout_2.icDrawerOffset.setOnClickListener(v -> {
            finish();

        });
        layout_2.bidHistory.setOnClickListener(v -> {
            bidHistoryHandler.show();

        });
        layout_2.winHistory.setOnClickListener(v -> {
            winHistoryHandler.show();

        });
    }

    // Reloads the wallet balance from the dashboard data and stores it in the saved user.
    public void UpdateWallet() {
        // The placeholder stays until the server replies.
        layout_2.walletID.setText("....");
        new Server(this, PostTo.GET_DASHBOARD_DATA).POST((response, mesg, ok) -> {
            if (ok) {
                // The saved user is loaded, given the new wallet amount and written back, so the
                // stored copy matches what is displayed.
                User u = new User().getInstance(Starline.this);
                u.setWallet(response.getString("wallet_amt"));
                User.setInstance(Starline.this, u);
                layout_2.walletID.setText(u.getWallet());
                return;
            }
            // On failure the balance keeps the "...." placeholder, and the server's message is
            // shown as a short toast.
            Toast.makeText(Starline.this, mesg, Toast.LENGTH_SHORT).show();
        });
    }
}
