package cn.jalnofen.lianyi.client.vip;

import com.alipay.sdk.app.PayTask;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.HashMap;
import java.util.Map;

/** Test-only shadow of the PayTask billing stand-in: answers that the order WAS paid ("9000"). */
@Implements(PayTask.class)
public class PaidPayTask {
    /** The order string of the last payment asked for. */
    public static String lastOrderInfo;

    @Implementation
    protected Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        lastOrderInfo = orderInfo;
        Map<String, String> result = new HashMap<String, String>();
        result.put("resultStatus", "9000");
        result.put("result", "paid in a test");
        return result;
    }
}
