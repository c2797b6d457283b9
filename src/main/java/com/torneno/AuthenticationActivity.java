/*
 * Launcher screen that sends an already signed-in player straight to the home screen and otherwise
 * shows a login card and a register card from its view binding. Each button reads its form's
 * fields, trimmed, and hands them to Authentication together with openHome as the callback, so the
 * home screen opens and this screen finishes only when that callback runs.
 */
package com.torneno;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.bulletgames.plugin.ActivityBase.BulletAppActivity;
import com.bulletgames.plugin.Application.StatusBar;
import com.torneno.BulletGames.Activity.Authentication;
import com.torneno.BulletGames.Project;
import com.torneno.Utils.API.Auth.RegisterSpecs;
import com.torneno.databinding.ActivityAuthenticationBinding;

public class AuthenticationActivity extends BulletAppActivity<ActivityAuthenticationBinding> {
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Authentication authentication = new Authentication(this);
        // A saved user skips both forms.
        if (authentication.isAuthenticated) {
            openHome();
            return;
        }
        // The status bar is coloured only on the path that stays on this screen; the early return
        // above skips it.
        new StatusBar(getWindow()).setColor(getColor(R.color.statusBar));
        layout_2.logButton.setOnClickListener(v -> {
            // openHome is passed as a method reference, not called here, so a tap alone never
            // leaves the screen.
            authentication.Login(text(layout_2.logPhone), text(layout_2.logPassword), this::openHome);
        });
        layout_2.regButton.setOnClickListener(v -> {
            authentication.Register(new RegisterSpecs(text(layout_2.regName), text(layout_2.regPhone),
                    text(layout_2.regEmail), text(layout_2.regPassword), text(layout_2.regPin)), this::openHome);
        });
        layout_2.gotoRegisterText.setOnClickListener(v -> showRegister(true));
        layout_2.gotoLoginText.setOnClickListener(v -> showRegister(false));
        layout_2.whatsAppOpen2.setOnClickListener(v -> Project.OpenWhatsApp(this, true));
    }

    // Shows one of the two cards and hides the other.
    void showRegister(boolean register) {
        layout_2.registerLayout.setVisibility(register ? View.VISIBLE : View.GONE);
        layout_2.LoginLayout.setVisibility(register ? View.GONE : View.VISIBLE);
    }

    /**
     * String.valueOf turns a null Editable into "null" instead of throwing, and trim drops
     * surrounding spaces, so "  900 " becomes "900".
     */
    static String text(EditText editText) {
        return String.valueOf(editText.getText()).trim();
    }

    void openHome() {
        // finish() removes this screen from the back stack, so Back from the home screen does not
        // return to the forms.
        startActivity(new Intent(this, HomeActivity.class));
        finish();
    }
}
