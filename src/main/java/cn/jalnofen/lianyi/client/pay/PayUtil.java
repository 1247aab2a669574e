package cn.jalnofen.lianyi.client.pay;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import cn.jalnofen.lianyi.client.config.Variable;

import com.alipay.sdk.app.PayTask;
import com.joey.library.util.ToastUtil;

import java.util.Map;

/**
 * Alipay for the shop orders. It answers by broadcasts inside the app: check() sends
 * Variable.Action.ACTION_ALI_PAY_CHECK with "isExist", and a paid order sends
 * Variable.Action.ACTION_ALI_PAY_SUCCEED.
 */
public class PayUtil {

    private Activity activity;

    public PayUtil(Activity activity) {
        this.activity = activity;
    }

    /**
     * Alipay is reached through PayTask, which is always there, so isExist is true.
     */
    public void check() {
        Intent intent = new Intent(Variable.Action.ACTION_ALI_PAY_CHECK);
        intent.putExtra("isExist", true);
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
    }

    /**
     * Pays on a worker thread, since PayTask blocks. resultStatus "9000" is a paid order; any other
     * answer leaves it unpaid and is shown as a toast.
     */
    public void pay(String subject, String body, String price, String orderId) {
        final String orderInfo = "out_trade_no=" + orderId + "&subject=" + subject + "&body=" + body
                + "&total_amount=" + price;
        new Thread(new Runnable() {
            @Override
            public void run() {
                PayTask payTask = new PayTask(activity);
                Map<String, String> result = payTask.payV2(orderInfo, true);
                if ("9000".equals(result.get("resultStatus"))) {
                    LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent(Variable.Action.ACTION_ALI_PAY_SUCCEED));
                } else {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.myToast("支付失败");
                        }
                    });
                }
            }
        }).start();
    }
}
