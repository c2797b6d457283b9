package com.torneno;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torneno.Utils.API.Server;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.BindException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

import apiserver.ApiServer;

/** Shared by the tests: the API server stand-in, a fresh state per test, waiting for Server's replies on the main looper. */
public class AppFixture {
    static ApiServer server;

    /** Starts the stand-in once per JVM on the manifest's api_base_url port, or if that is taken on a free one the app is pointed at. */
    public static synchronized ApiServer server() {
        Context context = RuntimeEnvironment.getApplication();
        Bundle metaData = shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName()).applicationInfo.metaData;
        Uri url = Uri.parse(metaData.getString("api_base_url"));
        try {
            if (server == null || !server.isRunning()) {
                try {
                    server = ApiServer.start(url.getPort());
                } catch (BindException e) {
                    server = ApiServer.start(0);
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("API server stand-in not started", e);
        }
        if (server.boundPort() != url.getPort())
            metaData.putString("api_base_url", url.buildUpon().encodedAuthority(url.getHost() + ":" + server.boundPort()).build().toString());
        return server;
    }

    /** Fresh server state and no saved user or other preferences of the app. */
    public static void reset() {
        server().reset();
        clearPrefs();
    }

    /** Forgets the saved user and the app's other preferences (the app logged out). */
    static void clearPrefs() {
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE).edit().clear().commit();
    }

    /** Runs the main looper's due tasks until condition holds; fails after 10 s. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("Condition not met within 10 s");
            LockSupport.parkNanos(10_000_000);
        }
    }

    /** Waits until no request is being sent or answered and the main looper stays idle for about 100 ms. */
    public static void settle() {
        ThreadPoolExecutor sending;
        try {
            Field executor = Server.class.getDeclaredField("executor");
            executor.setAccessible(true);
            sending = (ThreadPoolExecutor) executor.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        int[] quiet = {0};
        waitFor(() -> (quiet[0] = sending.getActiveCount() == 0 && server().busy() == 0 && shadowOf(Looper.getMainLooper()).isIdle() ? quiet[0] + 1 : 0) >= 10);
    }

    static long players;

    /** The row at position of a list, laid out so that it is bound. */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 3000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Types each text into the view of the id before it: fill(activity, R.id.log_phone, "9000000001", ...). */
    public static void fill(Activity activity, Object... idAndText) {
        for (int i = 0; i < idAndText.length; i += 2)
            ((TextView) activity.findViewById((Integer) idAndText[i])).setText((String) idAndText[i + 1]);
    }

    /** Registers a fresh player (password "secret") through the launcher's register form, then logs the app out; returns the phone. */
    public static String registerPlayer() {
        String phone = String.valueOf(9000000000L + ++players);
        AuthenticationActivity launcher = Robolectric.buildActivity(AuthenticationActivity.class).setup().get();
        fill(launcher, R.id.reg_name, "Player", R.id.reg_phone, phone, R.id.reg_email, "player@mail.in", R.id.reg_password, "secret", R.id.reg_pin, "1234");
        launcher.findViewById(R.id.reg_button).performClick();
        waitFor(launcher::isFinishing);
        shadowOf(launcher).getNextStartedActivity();
        clearPrefs();
        return phone;
    }

    /** A fresh player logged in through the launcher's form: the home screen it opens, its market list loaded. */
    public static HomeActivity loginToHome() {
        String phone = registerPlayer();
        AuthenticationActivity launcher = Robolectric.buildActivity(AuthenticationActivity.class).setup().get();
        fill(launcher, R.id.log_phone, phone, R.id.log_password, "secret");
        launcher.findViewById(R.id.log_button).performClick();
        waitFor(launcher::isFinishing);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, shadowOf(launcher).getNextStartedActivity()).setup().get();
        RecyclerView markets = home.findViewById(R.id.GamesListView);
        waitFor(() -> markets.getAdapter() != null);
        settle();
        return home;
    }
}
