/*
 * Builds a bottom-sheet wallet screen that shows the user's balance and offers adding funds
 * through a UPI payment app, saving bank details, saving per-app UPI ids and requesting
 * withdrawals. The constructor fetches the admin UPI id and the balance, then wires each button to
 * a dialog that makes its own Server.POST calls and reacts in their callbacks. A deposit fetches
 * the admin UPI id again, then either launches an EasyUpiPayment request or, when that id is
 * empty, opens a chat to a number supplied by the server. Only a SUCCESS payment result posts the
 * fund request. Bank and UPI details are written to local Prefs and also posted to the server,
 * while AdminUPI and payment are shared fields that each deposit attempt overwrites.
 */
package com.torneno.BulletGames.Activity.DrawerNav;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.activity.ComponentActivity;

import com.bulletgames.plugin.Application.Clipboard;
import com.bulletgames.plugin.Application.Dialog.EdittextDialog;
import com.bulletgames.plugin.Application.Dialog.TransparentDialog;
import com.bulletgames.plugin.Application.Dialog.v2.BottomSheetDialog;
import com.bulletgames.plugin.Application.Prefs;
import com.bulletgames.plugin.Utils.App;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torneno.R;
import com.torneno.Utils.API.PostTo;
import com.torneno.Utils.API.Server;
import com.torneno.Utils.API.User;
import com.torneno.databinding.WalletLayoutBinding;

import dev.shreyaspatil.easyupipayment.EasyUpiPayment;
import dev.shreyaspatil.easyupipayment.exception.AppNotFoundException;
import dev.shreyaspatil.easyupipayment.listener.PaymentStatusListener;
import dev.shreyaspatil.easyupipayment.model.TransactionDetails;
import dev.shreyaspatil.easyupipayment.model.TransactionStatus;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps the activity for toasts, dialogs and intents; min and max bound the amount typed into the
 * add-fund dialog.
 */
public class Wallet extends BottomSheetDialog<WalletLayoutBinding> {

    ComponentActivity activity;
    /**
     * Default lower deposit limit, replaced by the server's min_amt each time addFund runs.
     */
    int min = 500;
    /**
     * Default upper deposit limit, held as a long so it can be compared directly with
     * Long.parseLong of the typed amount.
     */
    long max = 100000;

    public Wallet(ComponentActivity activity) {
        super(activity, WalletLayoutBinding.class, true);
        this.activity = activity;
        // back button clicked
        layout_binding.icBackOffset.setOnClickListener(v -> dismissWithAnimation(true));

        // Fills AdminUPI early from the first entry of the bank_details array, so it is usually
        // set before any deposit; on failure only the server message is shown.
        new Server(activity, PostTo.ADMIN_BANK_DETAILS, false)
                .POST((response, responseMessage, success) -> {
                    // On failure AdminUPI stays as it was, null on first open, but the deposit
                    // paths assign it again before they read it.
                    if (success)
                        AdminUPI = response.getJSONArray("bank_details").getJSONObject(0).getString("upi_payment_id");
                    else Toast.makeText(activity, responseMessage, Toast.LENGTH_SHORT).show();
                });

        //update wallet
        UpdateWallet();

        // Each UPI button passes a slot index to updateUPI: 0, 1 and 2 pick the three payment
        // apps, and that index plus one is sent as upi_type.
        layout_binding.walletLayoutAddFund.setOnClickListener(v -> addFund());
        layout_binding.walletLayoutPhonePe.setOnClickListener(v -> updateUPI(2));
        layout_binding.walletLayoutGPay.setOnClickListener(v -> updateUPI(1));
        layout_binding.walletLayoutPaytm.setOnClickListener(v -> updateUPI(0));
        // Bank details and withdrawal each open their own dialog; neither changes state here until
        // its own submit runs.
        layout_binding.walletLayoutBank.setOnClickListener(v -> showBankDetailsDialog());
        layout_binding.walletLayoutWithdraw.setOnClickListener(v -> showWithdrawDialog());
    }

    /**
     * Opens the add-fund dialog: preset amount buttons, a QR image, a copy-UPI button and a
     * typed-amount confirm button. The limit refresh below is asynchronous, so a confirm pressed
     * before its reply arrives is checked against the previous min and max.
     */
    public void addFund() {
        TransparentDialog dialog = new TransparentDialog(activity, R.layout.add_fund_layout);
        new Server(activity, PostTo.LAST_FUND_REQUEST)
                .POST((response, responseMessage, success) -> {
                    // The limits arrive as strings and are parsed here; min must fit an int, max a
                    // long.
                    min = Integer.parseInt(response.getString("min_amt"));
                    max = Long.parseLong(response.getString("max_amt"));
                });

        // The typed amount goes through etD_edittext, and validation errors are shown on its
        // enclosing layout.
        TextInputEditText etD_edittext = dialog.getView(R.id.etD_edittext);
        TextInputLayout etD_layout = dialog.getView(R.id.etD_layout);

        View etD_conformUPI_COPY = dialog.getView(R.id.etD_conformUPI_COPY);
        View etD_conform = dialog.getView(R.id.etD_conform);

        View a1 = dialog.getView(R.id.a1);
        View a2 = dialog.getView(R.id.a2);
        View a3 = dialog.getView(R.id.a3);
        View a4 = dialog.getView(R.id.a4);
        View a5 = dialog.getView(R.id.a5);
        View a6 = dialog.getView(R.id.a6);

        // Preset buttons skip the min/max check and go straight to callAmount with a fixed
        // whole-number amount.
        a1.setOnClickListener(v -> callAmount("500"));
        a2.setOnClickListener(v -> callAmount("1000"));
        a3.setOnClickListener(v -> callAmount("1500"));
        a4.setOnClickListener(v -> callAmount("2000"));
        a5.setOnClickListener(v -> callAmount("5000"));
        a6.setOnClickListener(v -> callAmount("1000"));

        ImageView qr = dialog.getView(R.id.qr);

        // Shows the first image of sliderdata as the payment QR; an empty array makes
        // getJSONObject(0) throw JSONException inside the callback.
        new Server(activity, PostTo.GET_SLIDER_IMAGES, false)
                .POST((response, responseMessage, success) -> {
                    if (success) {
                        JSONArray sliderData = response.getJSONArray("sliderdata");
                        JSONObject firstImage = sliderData.getJSONObject(0);
                        String qrUrl = firstImage.getString("slider_image");
                        Glide.with(activity)
                                .load(qrUrl)
                                .apply(new RequestOptions())
                                .into(qr);
                    } else {
                        Toast.makeText(activity, responseMessage, Toast.LENGTH_SHORT).show();
                    }
                });

        // Copy UPI to clipboard
        etD_conformUPI_COPY.setOnClickListener(v -> {
            // Copy fetches the admin UPI id again instead of reading AdminUPI, so it copies
            // whatever the server currently returns.
            new Server(activity, PostTo.ADMIN_BANK_DETAILS, false)
                    .POST((response, responseMessage, success) -> {
                        if (success)
                            Clipboard.copy(activity, response.getJSONArray("bank_details").getJSONObject(0).getString("upi_payment_id"));
                        else Toast.makeText(activity, responseMessage, Toast.LENGTH_SHORT).show();
                    });
        });
        etD_conform.setOnClickListener(v -> {
            // Checks run in order. Example with min 500 and max 100000: "300" shows the
            // greater-than error, "200000" shows the smaller-than error, and "500" passes because
            // the comparisons are strict. Only whole numbers get past Long.parseLong.
            String money = Objects.requireNonNull(etD_edittext.getText()).toString();
            if (money.isEmpty()) etD_layout.setError("Enter amount!!");
            else if (min > Long.parseLong(money))
                etD_layout.setError("Amount should be greater than " + min);
            else if (max < Long.parseLong(money))
                etD_layout.setError("Amount should be smaller than " + max);
            else {
                // Refreshes AdminUPI right before paying so the payee is the one the server
                // currently lists.
                new Server(activity, PostTo.ADMIN_BANK_DETAILS, false)
                        .POST((response, responseMessage, success) -> {
                            if (success) {
                                AdminUPI = response.getJSONArray("bank_details").getJSONObject(0).getString("upi_payment_id");
                                String amt = money.trim();
                                // The payment-details response is not read; this call only gates
                                // the next step.
                                new Server(activity, PostTo.GET_USER_PAYMENT_DETAILS).POST(new Server.OnResult() {
                                    @Override
                                    public void response(JSONObject response, String responseMessage, boolean success) throws JSONException {
                                        // With no admin UPI id the deposit becomes a chat message
                                        // carrying the cached user's phone and the amount.
                                        if (AdminUPI.isEmpty())
                                            Server.requestWhatsappNumber(activity, (number) -> openWhatsappContact(number,
                                                    "Hi,\nI want to deposit amount,\nUser Phone: " + new User().getInstance(activity).getPhone() + "\nAmount : " + amt));
                                        else {
                                            String name = App.Name(activity);
                                            try {
                                                // Both ids are built from the current millisecond
                                                // time, and the TID and TRID prefixes keep them
                                                // apart.
                                                String transactionId = "TID" + System.currentTimeMillis();
                                                String transactionRefId = "TRID" + System.currentTimeMillis();
                                                // The amount gets ".0" appended, so "1500" is sent
                                                // as "1500.0"; the payee name is the app's own name
                                                // from App.Name.
                                                payment = new EasyUpiPayment.Builder(activity)
                                                        .setPayeeVpa(AdminUPI)
                                                        .setPayeeName(name)
                                                        .setPayeeMerchantCode("merchant@exampleupi")
                                                        .setTransactionId(transactionId)
                                                        .setTransactionRefId(transactionRefId)
                                                        .setDescription("Adding fund to your account")
                                                        .setAmount(amt + ".0")
                                                        .build();
                                                // FAILURE only shows a toast. SUCCESS posts
                                                // request_amount to FUND_REQUEST_ADD and shows the
                                                // server's reply. Any other status asks the user to
                                                // check the payment.
                                                payment.setPaymentStatusListener(new PaymentStatusListener() {
                                                    @Override
                                                    public void onTransactionCompleted(TransactionDetails transactionDetails) {
                                                        JSONObject object = new JSONObject();
                                                        // The JSONObject is built for every result but
                                                        // filled and posted only on SUCCESS.
                                                        if (transactionDetails.getTransactionStatus() == TransactionStatus.FAILURE)
                                                            Toast.makeText(activity, "Payment Failed, Unable to Process further", Toast.LENGTH_SHORT).show();
                                                        else if (transactionDetails.getTransactionStatus() == TransactionStatus.SUCCESS) {
                                                            try {
                                                                object.put("request_amount", money.trim());
                                                                new Server(activity, PostTo.FUND_REQUEST_ADD)
                                                                        .POST(object, (response, responseMessage, success) -> Toast.makeText(activity, responseMessage, Toast.LENGTH_SHORT).show());
                                                            } catch (JSONException e) {
                                                                // A JSONException from put is rethrown unchecked,
                                                                // since the listener method declares no checked
                                                                // exceptions.
                                                                throw new RuntimeException(e);
                                                            }
                                                            // This toast shows at once; the server's reply to
                                                            // the fund request shows in its own toast later.
                                                            Toast.makeText(activity, "Payment Success, Processing further", Toast.LENGTH_SHORT).show();
                                                        } else
                                                            Toast.makeText(activity, "Check payment status", Toast.LENGTH_SHORT).show();
                                                    }

                                                    @Override
                                                    public void onTransactionCancelled() {
                                                        Toast.makeText(activity, "Payment Cancelled", Toast.LENGTH_SHORT).show();
                                                    }
                                                });
                                                // Starts the UPI app; AppNotFoundException is caught
                                                // below and shown as a toast.
                                                payment.startPayment();
                                            } catch (AppNotFoundException e) {
                                                Toast.makeText(activity, "No action found!", Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                    }
                                });
                            } else {
                                Toast.makeText(activity, responseMessage, Toast.LENGTH_SHORT).show();
                            }
                        });
            }
        });
        // The dialog is shown right away, before any of the requests above have answered.
        dialog.show();

    }

    /**
     * Holds the latest payment request; each call to addFund's confirm or callAmount replaces it.
     */
    EasyUpiPayment payment;
    /**
     * Admin UPI id from the first bank_details entry; written by the constructor and by every
     * deposit path.
     */
    String AdminUPI;

    /**
     * Opens a messaging web link for the number; Uri.encode escapes spaces and the newlines in the
     * message so they survive in the query string.
     */
    void openWhatsappContact(String number, String message) {
        Intent sendIntent = new Intent(Intent.ACTION_VIEW,
                Uri.parse(String.format("https://api.whatsapp.com/send?phone=%s&text=%s", number, Uri.encode(message))));
        activity.startActivity(sendIntent);
    }

    /**
     * Same deposit flow as the typed-amount confirm, but with a preset amount and no min/max
     * check; on SUCCESS the trimmed preset value is posted as request_amount.
     */
    private void callAmount(String money) {
        new Server(activity, PostTo.ADMIN_BANK_DETAILS, false)
                .POST((response, responseMessage, success) -> {
                    if (success) {
                        // Reassigned on every call, so the payee always comes from this response
                        // and not the constructor's.
                        AdminUPI = response.getJSONArray("bank_details").getJSONObject(0).getString("upi_payment_id");
                        String amt = money.trim();
                        new Server(activity, PostTo.GET_USER_PAYMENT_DETAILS).POST(new Server.OnResult() {
                            @Override
                            public void response(JSONObject response, String responseMessage, boolean success) throws JSONException {
                                // With an empty admin UPI id this falls back to the chat message
                                // instead of starting a payment.
                                if (AdminUPI.isEmpty())
                                    Server.requestWhatsappNumber(activity, (number) -> openWhatsappContact(number,
                                            "Hi,\nI want to deposit amount,\nUser Phone: " + new User().getInstance(activity).getPhone() + "\nAmount : " + amt));
                                else {
                                    String name = App.Name(activity);
                                    try {
                                        // Ids are derived from the current time, e.g. "TID"
                                        // followed by the millisecond timestamp.
                                        String transactionId = "TID" + System.currentTimeMillis();
                                        String transactionRefId = "TRID" + System.currentTimeMillis();
                                        // Amount becomes the preset plus ".0", for example "500"
                                        // becomes "500.0".
                                        payment = new EasyUpiPayment.Builder(activity)
                                                .setPayeeVpa(AdminUPI)
                                                .setPayeeName(name)
                                                .setPayeeMerchantCode("merchant@exampleupi")
                                                .setTransactionId(transactionId)
                                                .setTransactionRefId(transactionRefId)
                                                .setDescription("Adding fund to your account")
                                                .setAmount(amt + ".0")
                                                .build();
                                        // Status handling matches addFund: only SUCCESS posts the
                                        // fund request.
                                        payment.setPaymentStatusListener(new PaymentStatusListener() {
                                            @Override
                                            public void onTransactionCompleted(TransactionDetails transactionDetails) {
                                                JSONObject object = new JSONObject();
                                                if (transactionDetails.getTransactionStatus() == TransactionStatus.FAILURE)
                                                    Toast.makeText(activity, "Payment Failed, Unable to Process further", Toast.LENGTH_SHORT).show();
                                                else if (transactionDetails.getTransactionStatus() == TransactionStatus.SUCCESS) {
                                                    try {
                                                        object.put("request_amount", money.trim());
                                                        new Server(activity, PostTo.FUND_REQUEST_ADD)
                                                                .POST(object, (response, responseMessage, success) -> Toast.makeText(activity, responseMessage, Toast.LENGTH_SHORT).show());
                                                    } catch (JSONException e) {
                                                        throw new RuntimeException(e);
                                                    }
                                                    Toast.makeText(activity, "Payment Success, Processing further", Toast.LENGTH_SHORT).show();
                                                } else
                                                    Toast.makeText(activity, "Check payment status", Toast.LENGTH_SHORT).show();
                                            }

                                            @Override
                                            public void onTransactionCancelled() {
                                                Toast.makeText(activity, "Payment Cancelled", Toast.LENGTH_SHORT).show();
                                            }
                                        });
                                        // AppNotFoundException from starting the payment is caught
                                        // just below and shown as a toast.
                                        payment.startPayment();
                                    } catch (AppNotFoundException e) {
                                        Toast.makeText(activity, "No action found!", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }
                        });
                    } else Toast.makeText(activity, responseMessage, Toast.LENGTH_SHORT).show();
                });
    }

    /**
     * Public way to open the withdrawal dialog from outside this sheet.
     */
    public void withdraw() {
        showWithdrawDialog();
    }

    /**
     * Plain holder of the user's bank fields, stored as one object in Prefs under PREFS_KEY
     * through setObj and getObj.
     */
    static class BankDetails {
        static String PREFS_KEY = "BANK_DETAILS-PREFS-INCLUDING_GSON-ADDED-POST";
        String accountHolderName, bankName, accountNumber, ifscCode, branchAddress;

        public BankDetails() {}

        public static void setInstance(Context context, BankDetails model) {
            new Prefs(context).setObj(PREFS_KEY, model);
        }

        /**
         * This is an instance method, so callers first build an empty BankDetails just to load the
         * stored one.
         */
        public BankDetails getInstance(Context context) {
            return new Prefs(context).getObj(PREFS_KEY, BankDetails.class);
        }

        /**
         * Lets callers check that a saved copy exists before reading it to prefill the form.
         */
        public static boolean has(Context context) {
            return new Prefs(context).has(PREFS_KEY, BankDetails.class);
        }
    }

    /**
     * Bank-details form: prefilled from the saved copy, validated field by field, then saved
     * locally and posted to the server.
     */
    private void showBankDetailsDialog() {
        TransparentDialog dialog = new TransparentDialog(activity, R.layout.bank_details);
        dialog.setAnimated(android.R.style.Animation_Dialog);


        TextInputLayout etD_layout1 = dialog.getView(R.id.etD_layout1);
        TextInputLayout etD_layout2 = dialog.getView(R.id.etD_layout2);
        TextInputLayout etD_layout3 = dialog.getView(R.id.etD_layout3);
        TextInputLayout etD_layout4 = dialog.getView(R.id.etD_layout4);
        TextInputLayout etD_layout5 = dialog.getView(R.id.etD_layout5);

        TextInputEditText AccountHoldername = dialog.getView(R.id.etD_edittext1);
        TextInputEditText Bankname = dialog.getView(R.id.etD_edittext2);
        TextInputEditText AccountNumber = dialog.getView(R.id.etD_edittext3);
        TextInputEditText IFSCcode = dialog.getView(R.id.etD_edittext4);
        TextInputEditText BranchAddress = dialog.getView(R.id.etD_edittext5);

        View etD_conformUpdate = dialog.getView(R.id.etD_conformUpdate);

        // Prefill only when a saved copy exists; otherwise the fields start empty.
        if (BankDetails.has(activity)) {
            BankDetails b = new BankDetails().getInstance(activity);

            AccountHoldername.setText(b.accountHolderName);
            Bankname.setText(b.bankName);
            AccountNumber.setText(b.accountNumber);
            IFSCcode.setText(b.ifscCode);
            BranchAddress.setText(b.branchAddress);
        }

        etD_conformUpdate.setOnClickListener(v -> {
            // All errors are cleared first, so after a click only the first failing field shows an
            // error.
            etD_layout1.setError(null);
            etD_layout2.setError(null);
            etD_layout3.setError(null);
            etD_layout4.setError(null);
            etD_layout5.setError(null);

            // The first failing check stops the rest. The account number needs at least 5
            // characters and the IFSC code at least 11, so a 10-character code is rejected while
            // an 11-character one passes; only lengths are checked, not content.
            if (Objects.requireNonNull(AccountHoldername.getText()).toString().isEmpty())
                etD_layout1.setError("Please Enter your Bank account holder name");
            else if (Objects.requireNonNull(Bankname.getText()).toString().isEmpty())
                etD_layout2.setError("Please Enter your Bank name");
            else if (Objects.requireNonNull(AccountNumber.getText()).toString().length() < 5)
                etD_layout3.setError("Please Enter valid account number");
            else if (Objects.requireNonNull(IFSCcode.getText()).toString().length() < 11)
                etD_layout4.setError("Please Enter valid IFSc code");
            else if (Objects.requireNonNull(BranchAddress.getText()).toString().isEmpty())
                etD_layout5.setError("Please Enter branch address.");
            else {
                // Keys here are the server's field names; the local BankDetails below uses its own
                // field names.
                JSONObject object = new JSONObject();
                try {
                    object.put("branch_address", BranchAddress.getText().toString());
                    object.put("ac_holder_name", AccountHoldername.getText().toString());
                    object.put("bank_name", Bankname.getText().toString());
                    object.put("ac_number", AccountNumber.getText().toString());
                    object.put("ifsc_code", IFSCcode.getText().toString());

                    // The local copy is saved before the request is sent, so it is kept even if
                    // the server rejects it.
                    BankDetails b = new BankDetails();
                    b.accountHolderName = AccountHoldername.getText().toString();
                    b.bankName = Bankname.getText().toString();
                    b.accountNumber = AccountNumber.getText().toString();
                    b.ifscCode = IFSCcode.getText().toString();
                    b.branchAddress = BranchAddress.getText().toString();
                    BankDetails.setInstance(activity, b);

                    new Server(activity, PostTo.ADD_USER_BANK_DETAILS)
                            .POST(object, (response, responseMessage, success) -> {
                                Toast.makeText(activity, responseMessage, Toast.LENGTH_SHORT).show();
                                // The dialog closes after any reply, success or failure, once the
                                // message is shown.
                                dialog.dismiss();
                            });
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        });
        dialog.show();
    }

    /**
     * Withdrawal form: a payment-method spinner and an amount field, checked against the server's
     * minimum before the request is sent.
     */
    private void showWithdrawDialog() {
        TransparentDialog dialog = new TransparentDialog(activity, R.layout.withdraw);
        dialog.setAnimated(android.R.style.Animation_Dialog);

        Spinner paymentMethod = dialog.getView(R.id.www);
        // Spinner positions follow getStringArrayAdapter's order, and the chosen position is sent
        // as payment_method.
        paymentMethod.setAdapter(getStringArrayAdapter());

        TextInputLayout etD_layout1 = dialog.getView(R.id.etD_layout1);
        TextInputEditText Point = dialog.getView(R.id.etD_edittext1);

        // One Server instance is built per dialog and reused for every confirm click.
        Server s = new Server(activity, PostTo.GET_CURRENT_DATE);

        dialog.getView(R.id.etD_conformWithdraw).setOnClickListener(v -> {
            etD_layout1.setError(null);
            if (Objects.requireNonNull(Point.getText()).toString().isEmpty())
                etD_layout1.setError("Please Enter point");
            else {
                JSONObject object = new JSONObject();
                try {
                    object.put("player_id", "playID");
                    object.put("game_id", 1);
                    // The reply supplies min_withdrawal. Example with minimum 100: typing 50 shows
                    // a toast and keeps the dialog open, while 100 or more goes on to the request.
                    s.POST(object, (response, responseMessage, success) -> {
                        if (success) {
                            Log.e("", response.toString());
                            // Parsed as an int and compared with the typed amount as a long; a
                            // non-numeric entry makes Long.parseLong throw.
                            int min_withdrawal = Integer.parseInt(response.getString("min_withdrawal"));
                            JSONObject object1 = new JSONObject();
                            if (min_withdrawal > Long.parseLong(Objects.requireNonNull(Point.getText()).toString()))
                                Toast.makeText(activity, "Minimum withdraw amount is " + min_withdrawal, Toast.LENGTH_SHORT).show();
                            else {
                                try {
                                    // Sent as the spinner index in string form, e.g. the third
                                    // entry becomes "2".
                                    object1.put("payment_method", "" + paymentMethod.getSelectedItemPosition());
                                    object1.put("request_amount", Point.getText().toString());
                                    new Server(activity, PostTo.USER_WITHDRAW_FUND_REQUEST).POST(object1, (response1, responseMessage1, success1) -> {
                                        // Sends the UpdateWallet message through App.sendMessage
                                        // and closes the dialog whatever the reply's success flag
                                        // is.
                                        App.sendMessage(activity, "UpdateWallet");
                                        Toast.makeText(activity, responseMessage1, Toast.LENGTH_SHORT).show();
                                        dialog.dismiss();
                                    });
                                } catch (Exception e) {
                                    throw new RuntimeException(e);
                                }
                            }
                        } else {
                            Toast.makeText(activity, responseMessage, Toast.LENGTH_SHORT).show();
                        }
                    });
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
            }
        });
        dialog.show();
    }

    /**
     * Order of this list defines the payment_method numbers: 0, 1, 2 and 3 in the order added.
     */
    private ArrayAdapter<String> getStringArrayAdapter() {
        List<String> list = new ArrayList<>();
        list.add("Bank");
        list.add("Paytm");
        list.add("Google Pay");
        list.add("PhonePe");
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item, list);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        return dataAdapter;
    }

    /**
     * Shows "...." until the dashboard reply arrives; on success it stores wallet_amt in the
     * cached User, saves it, and displays the stored value.
     */
    private void UpdateWallet() {
        layout_binding.walletAMT.setText("....");
        new Server(activity, PostTo.GET_DASHBOARD_DATA).POST((response, responseMessage, success) -> {
            if (success) {
                // The cached user is loaded, updated and written back, so other screens reading
                // User see the new balance.
                User user = new User().getInstance(activity);
                user.setWallet(response.getString("wallet_amt"));
                User.setInstance(activity, user);
                layout_binding.walletAMT.setText(user.getWallet());
            } else {
                Toast.makeText(activity, responseMessage, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Holder of the three per-app UPI ids, stored in Prefs under its own key like BankDetails.
     */
    static class UPI {
        static String PREFS_KEY = "UPIs-PREFS-INCLUDING_GSON-ADDED-POST";
        String Paytm, GPay, PhonePe;

        public UPI() {}

        public static void setInstance(Context context, UPI model) {
            new Prefs(context).setObj(PREFS_KEY, model);
        }

        public UPI getInstance(Context context) {
            return new Prefs(context).getObj(PREFS_KEY, UPI.class);
        }
    }

    /**
     * Edits the UPI id for one slot. It prefills from the saved UPI object, and on submit posts
     * all three ids with the chosen one replaced, then saves them locally.
     */
    private void updateUPI(int upi_add) {

        UPI upi = new UPI().getInstance(activity);

        // The slot index picks the dialog title and hint; values other than 0, 1 and 2 keep the
        // default name and an empty prefill.
        String name = "Hacker!!";
        if (upi_add == 2) name = "PhonePe";
        else if (upi_add == 1) name = "Google Pay";
        else if (upi_add == 0) name = "Paytm";

        // Prefills the text with the stored id for the chosen slot.
        new EdittextDialog(activity).setHint("Enter " + name + " UPI").setInputType(InputType.TYPE_CLASS_TEXT).setTitle(name)
                .setText(upi_add == 2 ? upi.PhonePe : upi_add == 1 ? upi.GPay : upi_add == 0 ? upi.Paytm : "").setMultiline(false)
                .setConformButton("Submit UPI", new EdittextDialog.OnButton() {
                    @Override
                    public void cancelled() {

                    }

                    @Override
                    public String confirm(String upiId) {
                        // Returns the error text for empty input and an empty string after
                        // submitting.
                        if (upiId.isEmpty()) return "Enter UPI!!";

                        JSONObject object = new JSONObject();
                        try {
                            // upi_type is the slot index plus one, so slot 2 sends "3"; each
                            // branch sends the other two ids from the stored values unchanged.
                            object.put("upi_type", "" + (upi_add + 1));
                            if (upi_add == 0) {
                                object.put("phon_pay_no", upi.PhonePe);
                                object.put("google_pay_no", upi.GPay);
                                object.put("paytm_no", upiId);
                                upi.Paytm = upiId;
                            } else if (upi_add == 1) {
                                object.put("phon_pay_no", upi.PhonePe);
                                object.put("google_pay_no", upiId);
                                object.put("paytm_no", upi.Paytm);
                                upi.GPay = upiId;
                            } else if (upi_add == 2) {
                                object.put("phon_pay_no", upiId);
                                object.put("google_pay_no", upi.GPay);
                                object.put("paytm_no", upi.Paytm);
                                upi.PhonePe = upiId;
                            }
                            // Saved locally before the server replies, so the new id stays even if
                            // the post fails.
                            UPI.setInstance(activity, upi);
                            new Server(activity, PostTo.ADD_USER_UPI_DETAILS)
                                    .POST(object, (response, responseMessage, success) ->
                                            Toast.makeText(activity, success ? "Successfully Submitted" : responseMessage, Toast.LENGTH_SHORT).show());
                        } catch (JSONException e) {
                            throw new RuntimeException(e);
                        }
                        // An empty string is returned once the request has been sent.
                        return "";
                    }
                }).show();

    }
}
