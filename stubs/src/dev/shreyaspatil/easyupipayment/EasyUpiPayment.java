// Stand-in for the EasyUpiPayment library (a UPI billing service, not served): it takes no payment. With no UPI app
// to hand the payment to it throws AppNotFoundException; otherwise it reports the payment as failed (unpaid).
// Only a test's own call to setOutcomeForTest sets another outcome.
package dev.shreyaspatil.easyupipayment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import dev.shreyaspatil.easyupipayment.exception.AppNotFoundException;
import dev.shreyaspatil.easyupipayment.listener.PaymentStatusListener;
import dev.shreyaspatil.easyupipayment.model.TransactionDetails;
import dev.shreyaspatil.easyupipayment.model.TransactionStatus;

public class EasyUpiPayment {
    private static String outcomeForTest;
    private final Activity activity;
    private final Uri payUri;
    private PaymentStatusListener listener;

    /** Tests only: "SUCCESS", "FAILURE", "SUBMITTED" or "cancelled" is reported by the next payments; null clears it. */
    public static void setOutcomeForTest(String outcome) {
        outcomeForTest = outcome;
    }

    private EasyUpiPayment(Activity activity, Uri payUri) {
        this.activity = activity;
        this.payUri = payUri;
    }

    public void setPaymentStatusListener(PaymentStatusListener listener) {
        this.listener = listener;
    }

    public void startPayment() throws AppNotFoundException {
        String outcome = outcomeForTest;
        if (outcome == null) {
            Intent intent = new Intent(Intent.ACTION_VIEW, payUri);
            if (intent.resolveActivity(activity.getPackageManager()) == null)
                throw new AppNotFoundException("No UPI app found to pay " + payUri);
            outcome = TransactionStatus.FAILURE.name();
        }
        if (outcome.equals("cancelled")) listener.onTransactionCancelled();
        else listener.onTransactionCompleted(new TransactionDetails(TransactionStatus.valueOf(outcome)));
    }

    public static class Builder {
        private final Activity activity;
        private final Uri.Builder uri = new Uri.Builder().scheme("upi").authority("pay");

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setPayeeVpa(String vpa) {
            uri.appendQueryParameter("pa", vpa);
            return this;
        }

        public Builder setPayeeName(String name) {
            uri.appendQueryParameter("pn", name);
            return this;
        }

        public Builder setPayeeMerchantCode(String code) {
            uri.appendQueryParameter("mc", code);
            return this;
        }

        public Builder setTransactionId(String id) {
            uri.appendQueryParameter("tid", id);
            return this;
        }

        public Builder setTransactionRefId(String refId) {
            uri.appendQueryParameter("tr", refId);
            return this;
        }

        public Builder setDescription(String description) {
            uri.appendQueryParameter("tn", description);
            return this;
        }

        public Builder setAmount(String amount) {
            uri.appendQueryParameter("am", amount);
            return this;
        }

        public EasyUpiPayment build() {
            return new EasyUpiPayment(activity, uri.appendQueryParameter("cu", "INR").build());
        }
    }
}
