/*
 * Shows a shop order awaiting payment, counts down its fifteen-minute payment window and drives
 * the payment flow. initData reads the order from the launching intent, fills the labels and
 * either starts a CounterDown or shows the window as already closed. Tapping confirm calls
 * PayUtil.check; a local broadcast with isExist true then triggers the pay call. A later success
 * broadcast reports completion to the server and moves to the order detail screen. Both receivers
 * are registered only between onResume and onPause, so broadcasts sent while the screen is paused
 * are not handled.
 */
package cn.jalnofen.lianyi.client.activity.shop;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.CountDownTimer;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jalnofen.lianyi.client.ClientApplication;
import cn.jalnofen.lianyi.client.R;
import cn.jalnofen.lianyi.client.activity.BaseActivity;
import cn.jalnofen.lianyi.client.activity.order.ShopOrderDetailActivity;
import cn.jalnofen.lianyi.client.model.ShopOrder;
import cn.jalnofen.lianyi.client.pay.PayUtil;

import com.google.gson.JsonElement;
import com.joey.library.net.HttpListener;
import com.joey.library.net.NetResult;
import com.joey.library.util.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class ShopOrderConfirmActivity extends BaseActivity {
    @Bind(R.id.timeTV)
    TextView timeTV;
    @Bind(R.id.nameTV)
    TextView nameTV;
    @Bind(R.id.priceTV)
    TextView priceTV;
    @Bind(R.id.closeTV)
    TextView closeTV;
    @Bind(R.id.aliPayIV)
    ImageView aliPayIV;
    @Bind(R.id.unionPayIV)
    ImageView unionPayIV;
    @Bind(R.id.confirmBtn)
    Button confirmBtn;

    /**
     * Set in initData from the intent extra "order"; both receivers read it, so it must be set
     * before any broadcast arrives.
     */
    private ShopOrder order;
    private PayUtil payUtil;
    /**
     * Stays null when the window had already expired at startup; onDestroy cancels it so ticks
     * stop updating views after the screen is gone.
     */
    private CounterDown counterDown;

    @Override
    protected void onResume() {
        super.onResume();
        LocalBroadcastManager.getInstance(this).registerReceiver(checkReceiver, new IntentFilter("action alipay check"));
        LocalBroadcastManager.getInstance(this).registerReceiver(payReceiver, new IntentFilter("action alipay succeed"));
    }

    @Override
    protected void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(checkReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(payReceiver);
    }

    private BroadcastReceiver checkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Defaults to false when the extra is missing, so payment starts only if the broadcast
            // explicitly carries true.
            boolean isExist = intent.getBooleanExtra("isExist", false);
            if (isExist) {
                payUtil.pay("涟漪社区", "涟漪社区口碑店订单", order.getRealprice(), order.getOrderid());
            }
        }
    };

    private BroadcastReceiver payReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent broadcast) {
            // Reports the order id to the server before leaving; on failure the user stays on this
            // screen and sees the server's message.
            getAPI().completePay(order.getOrderid(), new HttpListener<JsonElement>() {
                @Override
                public void onSuccess(NetResult<JsonElement> result) {
                    intent = new Intent(mContext, ShopOrderDetailActivity.class);
                    intent.putExtra("order", order);
                    startActivity(intent);
                    ClientApplication.getInstance().finishActivity(ShopOrderDetailActivity.class);
                    ClientApplication.getInstance().finishActivity(SubmitOrderActivity.class);
                    ClientApplication.getInstance().finishActivity(ShopOrderConfirmActivity.class);
                }

                @Override
                public void onFailure(NetResult<JsonElement> result) {
                    ToastUtil.myToast(result.getMsg());
                }

                @Override
                public void onFinish() {
                    // Runs after either outcome, closing the network dialog.
                    closeNetDialog();
                }
            });
        }
    };

    @Override
    protected void onDestroy() {
        if (counterDown != null) {
            counterDown.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_shop_order_confirm);
        setTitle("支付订单");
    }

    @Override
    protected void initData() {
        payUtil = new PayUtil(this);

        aliPayIV.setSelected(true);
        order = (ShopOrder) getIntent().getSerializableExtra("order");
        nameTV.setText("订单名称：涟漪社区口碑店订单");
        priceTV.setText("订单金额：￥" + order.getRealprice());

        // puttime is parsed as epoch milliseconds so it can be compared with currentTimeMillis; a
        // non-numeric value throws NumberFormatException here.
        long time = Long.parseLong(order.getPuttime());
        long now = System.currentTimeMillis();
        // 900000 ms is fifteen minutes. Example: an order put 5 minutes ago gives now - time =
        // 300000, so the timer starts with 600000 ms and first shows about 10:00. Exactly 900000
        // elapsed still takes this branch with a zero-length timer, which goes straight to
        // onFinish.
        if ((now - time) <= 900000L) {
            counterDown = new CounterDown(900000L - (now - time), 1000L);
            counterDown.start();
        } else {
            // Same closed state that CounterDown.onFinish produces: the confirm button is hidden
            // and the closed notice is shown.
            timeTV.setText("00:00");
            confirmBtn.setVisibility(View.GONE);
            closeTV.setVisibility(View.VISIBLE);
        }
    }

    private class CounterDown extends CountDownTimer {

        /**
         * @param millisInFuture    总倒计时时间
         * @param countDownInterval 间隔时间
         */
        public CounterDown(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            SimpleDateFormat formatter = new SimpleDateFormat("mm:ss", Locale.getDefault());
            // a duration, not a time of day: no zone offset
            formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
            // millisUntilFinished never exceeds 900000, so minutes and seconds are enough; for
            // example, 600000 formats as 10:00.
            timeTV.setText(formatter.format(new Date(millisUntilFinished)));
        }

        @Override
        public void onFinish() {
            // Reached when the window runs out while the screen is open, which blocks further
            // payment attempts.
            timeTV.setText("00:00");
            confirmBtn.setVisibility(View.GONE);
            closeTV.setVisibility(View.VISIBLE);
        }
    }

    @Override
    @OnClick({R.id.confirmBtn, R.id.aliPayLL, R.id.unionPayLL})
    public synchronized void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.confirmBtn:
                payUtil.check();
                break;
            case R.id.aliPayLL:
                aliPayIV.setSelected(true);
                unionPayIV.setSelected(false);
                break;
            case R.id.unionPayLL:
                ToastUtil.myToast("暂不支持");
                break;
        }
    }
}
