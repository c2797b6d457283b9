// Stand-in for the EasyUpiPayment library (a UPI billing service): a transaction's status.
package dev.shreyaspatil.easyupipayment.model;

public enum TransactionStatus {
    SUCCESS, FAILURE, SUBMITTED
}
