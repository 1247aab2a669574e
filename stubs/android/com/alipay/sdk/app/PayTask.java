/*
 * Stand-in for the Alipay SDK's com.alipay.sdk.app.PayTask (a billing client, not used here).
 * Billing stand-in: it takes no payment and always answers that the order was NOT paid
 * (resultStatus "4000", never "9000"). Only a test may make it answer paid, by code among the tests.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    /** Answers the pay result of orderInfo: always unpaid. */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<String, String>();
        result.put("resultStatus", "4000");
        result.put("result", "");
        result.put("memo", "billing stand-in: no payment was made");
        return result;
    }
}
