/*
 * Drives the wallet screens of a logged-in HomeActivity under Robolectric, with AppFixture's API
 * server behind it: the balance sheet, adding funds through a UPI payment, saving UPI ids and bank
 * details, and withdrawing. Each test clicks a view with open() or click(), both of which call
 * AppFixture.settle() so the dialog and its server replies are in place before the asserts.
 * submit() types into one field, presses a button and reads the error from a layout, which is
 * often a different field's layout than the one typed into. Server state is checked directly
 * through AppFixture.server() or by asking the server again with paymentDetails().
 * EasyUpiPayment.setOutcomeForTest decides how each payment started from the add-fund dialog ends.
 */
package com.torneno;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.textfield.TextInputLayout;
import com.torneno.Utils.API.PostTo;
import com.torneno.Utils.API.Server;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import dev.shreyaspatil.easyupipayment.EasyUpiPayment;

@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    /**
     * A fresh activity for every test, logged in by logIn(); both the helpers and the asserts find
     * views through it.
     */
    HomeActivity home;

    @Before
    public void logIn() {
        AppFixture.reset();
        // Clears any payment outcome left by an earlier test; addFundShowsTheQr... depends on none
        // being set.
        EasyUpiPayment.setOutcomeForTest(null);
        home = AppFixture.loginToHome();
    }

    @Test
    public void sheetShowsTheServersBalanceAndBackClosesIt() {
        Dialog sheet = open(home, R.id.wallet_aaa);
        // No bids or withdrawals have been made yet, so the sheet shows the balance the server
        // starts each player with.
        assertEquals(AppFixture.server().data().get("start_balance").getAsString(), text(sheet, R.id.walletAMT));
        sheet.findViewById(R.id.ic_back_offset).performClick();
        AppFixture.settle();
        assertFalse(sheet.isShowing());
    }

    @Test
    public void addFundShowsTheQrCopiesTheUpiIdAndChecksTheAmountAgainstTheServersLimits() {
        // The dialog's limits and error texts come from these server values. 799 is one below the
        // minimum and 20001 one above the maximum, while 800 itself is accepted.
        AppFixture.server().data().addProperty("min_fund", 800);
        AppFixture.server().data().addProperty("max_fund", 20000);
        Dialog addFund = open(home, R.id.addFund);
        ImageView qr = addFund.findViewById(R.id.qr);
        // The QR image arrives later than the dialog, so the test waits for the drawable instead
        // of checking it straight after settle().
        AppFixture.waitFor(() -> qr.getDrawable() != null);

        addFund.findViewById(R.id.etD_conformUPI_COPY).performClick();
        AppFixture.settle();
        ClipboardManager clipboard = home.getSystemService(ClipboardManager.class);
        // The clipboard must hold the admin UPI id that the server hands out.
        assertEquals("torneno.admin@upi", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        assertEquals("Enter amount!!", submit(addFund, R.id.etD_edittext, "", R.id.etD_conform, R.id.etD_layout));
        assertEquals("Amount should be greater than 800", submit(addFund, R.id.etD_edittext, "799", R.id.etD_conform, R.id.etD_layout));
        assertEquals("Amount should be smaller than 20000", submit(addFund, R.id.etD_edittext, "20001", R.id.etD_conform, R.id.etD_layout));
        submit(addFund, R.id.etD_edittext, "800", R.id.etD_conform, R.id.etD_layout);
        // 800 passes the checks, but with no outcome set the payment never completes. The toast
        // shows this, and no fund request reaches the server.
        assertEquals("No action found!", ShadowToast.getTextOfLatestToast());
        assertTrue(AppFixture.server().requests().isEmpty());
    }

    // The typed amount and the quick amounts each start a payment; only a paid one becomes a fund request.
    @Test
    public void aPaidFundIsRequestedFromTheServerAndFailureAndCancelGetTheirWords() {
        Dialog addFund = open(home, R.id.addFund);
        // Every payment started from now on succeeds, until the outcome is changed below.
        EasyUpiPayment.setOutcomeForTest("SUCCESS");
        submit(addFund, R.id.etD_edittext, "1200", R.id.etD_conform, R.id.etD_layout);
        assertEquals("Fund request submitted, it is added after approval", ShadowToast.getTextOfLatestToast());
        // The quick-amount button a5 starts a payment of 5000, as the second request checked below
        // shows.
        click(addFund, R.id.a5);
        assertEquals("Fund request submitted, it is added after approval", ShadowToast.getTextOfLatestToast());

        EasyUpiPayment.setOutcomeForTest("FAILURE");
        click(addFund, R.id.a2);
        assertEquals("Payment Failed, Unable to Process further", ShadowToast.getTextOfLatestToast());
        EasyUpiPayment.setOutcomeForTest("cancelled");
        click(addFund, R.id.a1);
        assertEquals("Payment Cancelled", ShadowToast.getTextOfLatestToast());

        List<String> requests = AppFixture.server().requests();
        // Only the two paid payments (1200, then 5000) became requests; the failed and cancelled
        // ones added none.
        assertEquals(2, requests.size());
        assertTrue(requests.get(0), requests.get(0).startsWith("fund 1200 by "));
        assertTrue(requests.get(1), requests.get(1).startsWith("fund 5000 by "));
    }

    @Test
    public void eachUpiIdRefusesEmptyAndIsSavedAndSent() {
        Dialog sheet = open(home, R.id.wallet_aaa);
        // rows, ids and the keys checked below line up by index: PhonePe, then GPay, then Paytm.
        int[] rows = {R.id.wallet_layout_phonePe, R.id.wallet_layout_GPay, R.id.wallet_layout_paytm};
        String[] ids = {"player@ybl", "player@okaxis", "player@paytm"};
        for (int i = 0; i < rows.length; i++) {
            AlertDialog dialog = (AlertDialog) open(sheet, rows[i]);
            // The field is cleared first because the dialog can open with an id already filled in,
            // as the last assert of this test shows.
            find(dialog.getWindow().getDecorView(), EditText.class).setText("");
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // The dialog's field and layout have no ids the test can use, so they are found by
            // type in the dialog's window.
            assertEquals("Enter UPI!!", String.valueOf(find(dialog.getWindow().getDecorView(), TextInputLayout.class).getError()));
            find(dialog.getWindow().getDecorView(), EditText.class).setText(ids[i]);
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            AppFixture.settle();
            assertFalse(dialog.isShowing());
            assertEquals("Successfully Submitted", ShadowToast.getTextOfLatestToast());
        }
        JSONObject upi = paymentDetails().optJSONObject("upi_details");
        assertEquals("player@ybl", upi.optString("phon_pay_no"));
        assertEquals("player@okaxis", upi.optString("google_pay_no"));
        assertEquals("player@paytm", upi.optString("paytm_no"));
        // Opens a new wallet sheet and its GPay dialog; the saved id must be filled in again.
        Dialog again = open(open(home, R.id.wallet_aaa), R.id.wallet_layout_GPay);
        assertEquals("player@okaxis", find(again.getWindow().getDecorView(), EditText.class).getText().toString());
    }

    // Each check shows its own field's error and clears the earlier one.
    @Test
    public void bankDetailsAreCheckedFieldByFieldThenSavedShownAgainAndSent() {
        Dialog sheet = open(home, R.id.wallet_aaa);
        Dialog bank = open(sheet, R.id.wallet_layout_bank);
        assertEquals("Please Enter your Bank account holder name", submit(bank, R.id.etD_edittext1, "", R.id.etD_conformUpdate, R.id.etD_layout1));
        // Each call types into the field the previous check complained about, so the error moves
        // on to the next empty or invalid field.
        assertEquals("Please Enter your Bank name", submit(bank, R.id.etD_edittext1, "Ravi Kumar", R.id.etD_conformUpdate, R.id.etD_layout2));
        assertNull(((TextInputLayout) bank.findViewById(R.id.etD_layout1)).getError());
        assertEquals("Please Enter valid account number", submit(bank, R.id.etD_edittext2, "State Bank", R.id.etD_conformUpdate, R.id.etD_layout3));
        assertNull(((TextInputLayout) bank.findViewById(R.id.etD_layout2)).getError());
        // A four-digit account number is refused and a five-digit one accepted. Below, a
        // ten-character IFSC code is refused and an eleven-character one accepted.
        assertEquals("Please Enter valid account number", submit(bank, R.id.etD_edittext3, "1234", R.id.etD_conformUpdate, R.id.etD_layout3));
        assertEquals("Please Enter valid IFSc code", submit(bank, R.id.etD_edittext3, "12345", R.id.etD_conformUpdate, R.id.etD_layout4));
        assertEquals("Please Enter valid IFSc code", submit(bank, R.id.etD_edittext4, "SBIN000123", R.id.etD_conformUpdate, R.id.etD_layout4));
        assertEquals("Please Enter branch address.", submit(bank, R.id.etD_edittext4, "SBIN0001234", R.id.etD_conformUpdate, R.id.etD_layout5));
        submit(bank, R.id.etD_edittext5, "MG Road, Pune", R.id.etD_conformUpdate, R.id.etD_layout5);
        // The final submit returns no error, because the dialog closes once the details are sent.
        assertFalse(bank.isShowing());
        assertEquals("Bank details updated", ShadowToast.getTextOfLatestToast());

        JSONObject sent = paymentDetails().optJSONObject("bank_details");
        // The five saved fields are joined with "|" so that one assert compares them all.
        assertEquals("Ravi Kumar|State Bank|12345|SBIN0001234|MG Road, Pune", sent.optString("ac_holder_name") + "|" + sent.optString("bank_name")
                + "|" + sent.optString("ac_number") + "|" + sent.optString("ifsc_code") + "|" + sent.optString("branch_address"));
        Dialog again = open(sheet, R.id.wallet_layout_bank);
        assertEquals("12345", text(again, R.id.etD_edittext3));
        assertEquals("SBIN0001234", text(again, R.id.etD_edittext4));
    }

    @Test
    public void withdrawRefusesEmptyAndBelowTheServersMinimumThenRequestsAndRefreshesTheBalance() {
        // Below this minimum the server refuses the request with a toast, not a field error, so
        // the dialog stays open.
        AppFixture.server().data().addProperty("min_withdrawal", 300);
        Dialog withdraw = open(home, R.id.withdraw);
        assertEquals("Please Enter point", submit(withdraw, R.id.etD_edittext1, "", R.id.etD_conformWithdraw, R.id.etD_layout1));
        submit(withdraw, R.id.etD_edittext1, "299", R.id.etD_conformWithdraw, R.id.etD_layout1);
        assertEquals("Minimum withdraw amount is 300", ShadowToast.getTextOfLatestToast());
        assertTrue(withdraw.isShowing());

        ((Spinner) withdraw.findViewById(R.id.www)).setSelection(2);
        assertNull(submit(withdraw, R.id.etD_edittext1, "400", R.id.etD_conformWithdraw, R.id.etD_layout1));
        assertEquals("Withdraw request submitted", ShadowToast.getTextOfLatestToast());
        assertFalse(withdraw.isShowing());
        assertTrue(AppFixture.server().requests().get(0).matches("withdraw 400 by \\S+ to 2 on .*"));
        // The server takes the 400 off the balance at once, and the home screen shows the new
        // balance: the starting balance less 400.
        assertEquals("600", ((TextView) home.findViewById(R.id.walletID)).getText().toString());
    }

    /** Clicks the view and returns the dialog it opened, its requests answered. */
    static Dialog open(Object in, int id) {
        // in must be a Dialog or a HomeActivity; any other object fails the cast.
        View view = in instanceof Dialog ? ((Dialog) in).findViewById(id) : ((HomeActivity) in).findViewById(id);
        view.performClick();
        AppFixture.settle();
        // Returns the most recently shown dialog. If the click opened none, this is an older
        // dialog, not null.
        return ShadowDialog.getLatestDialog();
    }

    static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        // settle() lets the work the click started, server replies included, finish before the
        // caller checks anything.
        AppFixture.settle();
    }

    /** Types into one field, presses the button and returns the error shown on the layout (null: none). */
    static String submit(Dialog dialog, int field, String value, int button, int layout) {
        ((EditText) dialog.findViewById(field)).setText(value);
        click(dialog, button);
        // The layout is passed separately because a check can put its error on a different field
        // than the one just typed into.
        CharSequence error = ((TextInputLayout) dialog.findViewById(layout)).getError();
        return error == null ? null : error.toString();
    }

    static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    static <T extends View> T find(View view, Class<T> type) {
        // Depth-first search that includes view itself; it returns the first match in child order,
        // or null when no view has that type.
        if (type.isInstance(view)) return type.cast(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    /** What the server keeps of the player's UPI ids and bank details. */
    JSONObject paymentDetails() {
        // A one-element array so the callback lambda can store the reply, and the wait can see it.
        JSONObject[] reply = new JSONObject[1];
        // The two-argument Server form sends the saved user's id, which the server needs to find
        // the player.
        new Server(home, PostTo.GET_USER_PAYMENT_DETAILS).POST((json, message, success) -> reply[0] = json);
        AppFixture.waitFor(() -> reply[0] != null);
        assertNotNull(reply[0]);
        return reply[0];
    }
}
