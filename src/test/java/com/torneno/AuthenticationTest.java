/*
 * Robolectric tests drive the authentication screen against the fixture's server. Each test starts
 * from AppFixture.reset(). The login and register tests each send a request the server refuses and
 * check that its message appears as a toast while the screen stays open. Each then retries with
 * valid input and checks that the screen finishes, HomeActivity starts and the stored user carries
 * the phone that was used. Two further tests cover the redirect for a user saved before launch and
 * the support button's WhatsApp link.
 */
package com.torneno;

import static com.torneno.AppFixture.fill;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.torneno.Utils.API.User;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AuthenticationTest {
    @Before
    public void setUp() {
        // Runs before every test, so the registrations and the saved user of one test are not seen
        // by the next.
        AppFixture.reset();
    }

    @Test
    public void loginRefusesAWrongPasswordWithTheServersMessageThenOpensHome() {
        // The test later logs in successfully with "secret", so this player's password is expected
        // to be that; "wrong" is sent first to provoke the refusal.
        String phone = AppFixture.registerPlayer();
        AuthenticationActivity launcher = launcher();
        fill(launcher, R.id.log_phone, phone, R.id.log_password, "wrong");
        launcher.findViewById(R.id.log_button).performClick();
        // The reply arrives asynchronously, so the test polls until the latest toast carries the
        // server's text instead of asserting right after the click.
        AppFixture.waitFor(() -> "Wrong password".equals(ShadowToast.getTextOfLatestToast()));
        // A refused login must leave the activity open and start nothing, which the next line
        // checks with a null next intent.
        assertFalse(launcher.isFinishing());
        assertNull(shadowOf(launcher).getNextStartedActivity());
        // Only the password is refilled; the phone field keeps the value from the first fill.
        fill(launcher, R.id.log_password, "secret");
        launcher.findViewById(R.id.log_button).performClick();
        AppFixture.waitFor(launcher::isFinishing);
        assertOpensHome(launcher);
        // The successful login stores the user, and getInstance read through the launcher returns
        // it with the same phone.
        assertEquals(phone, new User().getInstance(launcher).getPhone());
    }

    @Test
    public void registerFormRefusesAPhoneAlreadyRegisteredThenOpensHome() {
        String taken = AppFixture.registerPlayer();
        AuthenticationActivity launcher = launcher();
        // Login and register are two layouts inside one activity, switched only by visibility.
        View login = launcher.findViewById(R.id.LoginLayout), register = launcher.findViewById(R.id.registerLayout);
        assertEquals(View.GONE, register.getVisibility());
        launcher.findViewById(R.id.gotoRegisterText).performClick();
        assertEquals(View.VISIBLE, register.getVisibility());
        assertEquals(View.GONE, login.getVisibility());
        // fill takes alternating view ids and texts, here all five register fields.
        fill(launcher, R.id.reg_name, "Asha", R.id.reg_phone, taken, R.id.reg_email, "asha@mail.in", R.id.reg_password, "pass1", R.id.reg_pin, "4321");
        launcher.findViewById(R.id.reg_button).performClick();
        AppFixture.waitFor(() -> "Mobile number already registered".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(launcher.isFinishing());
        // Only the phone changes; name, email, password and PIN keep their earlier values, and an
        // unused number is accepted.
        fill(launcher, R.id.reg_phone, "9123456780");
        launcher.findViewById(R.id.reg_button).performClick();
        AppFixture.waitFor(launcher::isFinishing);
        assertOpensHome(launcher);
        assertEquals("9123456780", new User().getInstance(launcher).getPhone());
        // The toggle back to login still works on the finishing activity and restores the first
        // layout's visibility.
        launcher.findViewById(R.id.gotoLoginText).performClick();
        assertEquals(View.VISIBLE, login.getVisibility());
        assertEquals(View.GONE, register.getVisibility());
    }

    @Test
    public void savedUserGoesStraightToHome() {
        // The user is stored before the activity is built, so its setup already finds it and
        // redirects without any click.
        User.setInstance(RuntimeEnvironment.getApplication(), new User("1", "Asha", "9123456780", "", "1234", "0", "915550100100", true));
        AuthenticationActivity launcher = launcher();
        // No waiting is needed here: isFinishing is already true straight after setup, so the
        // redirect happens during creation.
        assertTrue(launcher.isFinishing());
        assertOpensHome(launcher);
    }

    @Test
    public void supportButtonOpensTheWhatsAppChat() {
        AuthenticationActivity launcher = launcher();
        launcher.findViewById(R.id.whatsApp_open2).performClick();
        Intent chat = shadowOf(launcher).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, chat.getAction());
        // The link has a "+" before the number, unlike the WhatsApp link checked on the home
        // screen in HomeTest.
        assertEquals("https://wa.me/+915550100100", chat.getDataString());
    }

    static AuthenticationActivity launcher() {
        // setup() takes the activity through create, start and resume, so its views exist and
        // accept clicks.
        return Robolectric.buildActivity(AuthenticationActivity.class).setup().get();
    }

    static void assertOpensHome(AuthenticationActivity launcher) {
        // getNextStartedActivity removes and returns the oldest started intent, or null, so with
        // nothing started this line throws and the test fails.
        assertEquals(HomeActivity.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
    }
}
