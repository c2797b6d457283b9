/*
 * Home screen that loads the dashboard reply, shows the wallet balance and opens the star-line
 * screen, wallet sheet and WhatsApp contact from its buttons. The dashboard request saves the
 * wallet amount and betting switch on the stored user; the market list is built once, on the first
 * load, after that reply arrives whether it succeeded or not.
 */
package com.torneno;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.bulletgames.plugin.ActivityBase.BulletAppActivity;
import com.bulletgames.plugin.Application.StatusBar;
import com.torneno.BulletGames.Activity.DrawerNav.Wallet;
import com.torneno.BulletGames.Activity.GamesListRecycler;
import com.torneno.BulletGames.Activity.ImageSliderHandler;
import com.torneno.BulletGames.Project;
import com.torneno.Utils.API.PostTo;
import com.torneno.Utils.API.Server;
import com.torneno.Utils.API.User;
import com.torneno.databinding.ActivityHomeBinding;

public class HomeActivity extends BulletAppActivity<ActivityHomeBinding> {
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        new StatusBar(getWindow()).setColor(getColor(R.color.statusBar));
        // true builds the market list once the reply comes; later reloads through UpdateWallet
        // pass false so the list is not created again.
        loadDashboard(true);
        new ImageSliderHandler(this, layout_2.imageSlider);
        layout_2.starLineActivity.setOnClickListener(v -> startActivity(new Intent(this, Starline.class)));
        // Each tap makes a new Wallet for this activity rather than reusing one.
        layout_2.addFund.setOnClickListener(v -> new Wallet(this).addFund());
        layout_2.withdraw.setOnClickListener(v -> new Wallet(this).withdraw());
        layout_2.walletAaa.setOnClickListener(v -> new Wallet(this).show());
        layout_2.whatsAppOpen2.setOnClickListener(v -> Project.OpenWhatsApp(this));
        layout_2.whatsAppOpen3.setOnClickListener(v -> Project.OpenWhatsApp(this));
    }

    // Reloads the wallet balance from the dashboard data and stores it in the saved user.
    public void UpdateWallet() {
        loadDashboard(false);
    }

    /**
     * The dashboard reply also carries the betting switch. It is saved on the user before the
     * market list is built, because GamesListRecycler reads it once in its constructor.
     */
    void loadDashboard(boolean buildList) {
        // The dots stay as a placeholder while loading and also after a failed reply, since only a
        // success writes the amount.
        layout_2.walletID.setText("....");
        new Server(this, PostTo.GET_DASHBOARD_DATA).POST((response, mesg, ok) -> {
            if (ok) {
                // The saved user is read, changed and written back as a whole, so its other saved
                // fields are kept.
                User u = new User().getInstance(HomeActivity.this);
                u.setWallet(response.getString("wallet_amt"));
                u.setState(response.getBoolean("betting_status"));
                User.setInstance(HomeActivity.this, u);
                layout_2.walletID.setText(u.getWallet());
            } else {
                Toast.makeText(HomeActivity.this, mesg, Toast.LENGTH_SHORT).show();
            }
            // Built even when the request failed, so the list still appears, then reading whatever
            // switch was saved before.
            if (buildList)
                new GamesListRecycler(layout_2.GamesListView, layout_2.swipeRefreshLayout, false);
        });
    }
}
