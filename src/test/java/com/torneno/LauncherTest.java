/*
 * Builds the launcher activity through a full setup and checks that each login control exists and
 * is shown.
 */
package com.torneno;

import static org.junit.Assert.assertTrue;

import android.view.View;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The launcher starts with its real layout: the login form is on screen. */
@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
    @Test
    public void launcherShowsLoginForm() {
        AuthenticationActivity activity = Robolectric.buildActivity(AuthenticationActivity.class).setup().get();
        for (int id : new int[] {R.id.log_phone, R.id.log_password, R.id.log_button}) {
            View view = activity.findViewById(id);
            // The null check comes first so a missing view fails the assertion rather than
            // throwing; isShown also requires every ancestor to be visible.
            assertTrue(view != null && view.isShown());
        }
    }
}
