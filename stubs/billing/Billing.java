package billing;

import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the billing SDK (not here). A payment request is answered with the payment-status
 * broadcast that PaymentStatusReceiver reads. It answers unpaid; only a test's own call to
 * billNextPaymentForTest makes the next answer billed.
 */
public class Billing {

    public static final String ACTION_PAYMENT_STATUS = "billing.intent.action.PAYMENT_STATUS";
    public static final int STATUS_BILLED = 2;
    public static final int STATUS_UNPAID = 3;

    private static boolean sBillNext = false;

    public static void billNextPaymentForTest() {
        sBillNext = true;
    }

    public static void requestPayment(Context context, String serviceId, String productName) {
        int status = sBillNext ? STATUS_BILLED : STATUS_UNPAID;
        sBillNext = false;
        Intent intent = new Intent(ACTION_PAYMENT_STATUS).setPackage(context.getPackageName());
        intent.putExtra("billing_status", status);
        intent.putExtra("service_id", serviceId);
        intent.putExtra("product_name", productName);
        context.sendBroadcast(intent);
    }
}
