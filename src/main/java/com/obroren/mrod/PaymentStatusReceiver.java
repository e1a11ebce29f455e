/*
 * Credits in-game currency when a billing broadcast reports status 2. The service id and product
 * name must both match one of six known pairs. The amount named in the product is then forwarded
 * to the game engine through MainActivity.
 */
package com.obroren.mrod;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.HashMap;

public class PaymentStatusReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        int statusCode = bundle.getInt("billing_status");
        // Any other status, or a missing status read as 0, credits nothing.
        if (statusCode == 2) {
            String serviceId = bundle.getString("service_id");
            String productName = bundle.getString("product_name");
            if (serviceId.equals("filmcoins1000") && productName.equals("rollmrodcoins100000")) addCurrency(100000);
            if (serviceId.equals("921454fcebdaac138fcf05ad833cda3a") && productName.equals("rollmrodcoins220000")) addCurrency(220000);
            if (serviceId.equals("efbbccca9b15a885d14dfa1e0bc2447d") && productName.equals("rollmrodcoins600000")) addCurrency(600000);
            if (serviceId.equals("9d27e0bbac159691b645a520b1c11d16") && productName.equals("rollmrodcoins1350000")) addCurrency(1350000);
            if (serviceId.equals("eb9f1d9938c346887180ad15cccd0339") && productName.equals("rollmrodcoins2850000")) addCurrency(2850000);
            if (serviceId.equals("f67d7ab26d480bb78b63d08eb26bb80f") && productName.equals("rollmrodcoins6000000")) addCurrency(6000000);
        }
    }
    void addCurrency(long currency) {
        HashMap<String, Object> args = new HashMap<String, Object>();
        args.put("amount", currency);
        // Relies on MainActivity.instance being set; the amount travels as a Long under the key
        // "amount".
        MainActivity.instance.callCocosFunction("addCurrency", args);
    }
}
