/*
 * Static helpers that open a chat URL or the dialer for the admin phone held by the stored User
 * instance, and share a text with the app name and link. The AuthenticationActivity overload
 * ignores its flag and builds the URL from a fixed +91 number instead.
 */
package com.torneno.BulletGames;

import android.content.Context;

import com.bulletgames.plugin.Utils.App;
import com.torneno.AuthenticationActivity;
import com.torneno.Utils.API.User;

public class Project {

    public static void OpenWhatsApp(Context context) {
        App.OpenURL(context, "https://wa.me/" + new User().getInstance(context).getAdminPhone());
    }

    public static void Dial(Context context) {
        App.Dial(context, new User().getInstance(context).getAdminPhone());
    }

    public static void Share(Context context) {
        App.ShareText(context, "Here is your fav app *" + App.Name(context) + "* click  " + App.getAppLink(context) + ", Download Now!!", App.Name(context));
    }

    public static void OpenWhatsApp(AuthenticationActivity controller, boolean ignored) {
        App.OpenURL(controller, "https://wa.me/+91" + "5550100100");
    }
}
