package com.android.billingclient.api;

import android.app.Activity;
import android.os.ResultReceiver;

/**
 * Stands for the Play Billing library's proxy activity (the library is not served here): it shows a
 * billing flow and hands the outcome to the receiver {@code O}.
 */
public class ProxyBillingActivityV2 extends Activity {
    public ResultReceiver O;
}
