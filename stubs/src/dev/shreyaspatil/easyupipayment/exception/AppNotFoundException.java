// Stand-in for the EasyUpiPayment library (a UPI billing service): thrown when no UPI app can take the payment.
package dev.shreyaspatil.easyupipayment.exception;

public class AppNotFoundException extends Exception {
    public AppNotFoundException(String message) {
        super(message);
    }
}
