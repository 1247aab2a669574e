/*
 * Shows one shop order and lets the buyer pay for it or cancel it while it is unpaid. initData
 * takes the order passed in the intent and asks the server for its current state. It then fills
 * the goods list, total, contact fields and a status section chosen by the order's status code. An
 * unpaid order still inside its fifteen-minute window gets a CounterDown that rewrites the
 * remaining-time hint every second and hides the buttons when time runs out. Pay hands the fetched
 * order to the confirm screen, cancel calls the server and then reruns initData, and onDestroy
 * stops the timer.
 */
package cn.jalnofen.lianyi.client.activity.order;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jalnofen.lianyi.client.R;
import cn.jalnofen.lianyi.client.activity.BaseActivity;
import cn.jalnofen.lianyi.client.activity.shop.ShopOrderConfirmActivity;
import cn.jalnofen.lianyi.client.adapter.MyShopOrderGoodsAdapter;
import cn.jalnofen.lianyi.client.model.Goods;
import cn.jalnofen.lianyi.client.model.ShopOrder;

import com.google.gson.JsonElement;
import com.joey.library.net.HttpListener;
import com.joey.library.net.NetResult;
import com.joey.library.util.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class ShopOrderDetailActivity extends BaseActivity {
    @Bind(R.id.paidLL)
    LinearLayout paidLL;
    
    @Bind(R.id.unPaidLL)
    LinearLayout unPaidLL;

    @Bind(R.id.timeTV)
    TextView timeTV;
    
    @Bind(R.id.statusTV)
    TextView statusTV;
    
    @Bind(R.id.status1TV)
    TextView status1TV;
    
    @Bind(R.id.status2TV)
    TextView status2TV;
    
    @Bind(R.id.status3TV)
    TextView status3TV;
    
    @Bind(R.id.shopNameTV)
    TextView shopNameTV;
    
    @Bind(R.id.priceTV)
    TextView priceTV;
    
    @Bind(R.id.listView)
    ListView listView;
    
    @Bind(R.id.orderIdTV)
    TextView orderIdTV;
    
    @Bind(R.id.orderTimeTV)
    TextView orderTimeTV;
    
    @Bind(R.id.orderNameTV)
    TextView orderNameTV;
    
    @Bind(R.id.orderPhoneTV)
    TextView orderPhoneTV;
    
    @Bind(R.id.orderAddressTV)
    TextView orderAddressTV;
    
    @Bind(R.id.payBtn)
    Button payBtn;
    
    @Bind(R.id.cancelBtn)
    Button cancelBtn;
    
    /**
     * Created only for an unpaid order still within its payment window, so it stays null in every
     * other state.
     */
    private CounterDown counterDown;
    
    /**
     * Starts as the intent's copy and is replaced by the server's copy once the fetch succeeds;
     * pay and cancel read it.
     */
    private ShopOrder order;

    @Override
    protected void onDestroy() {
        // Cancelling stops further ticks and the final callback, which would otherwise write to
        // this activity's views after it is gone; the null check covers orders that never started
        // a timer.
        if (counterDown != null) {
            counterDown.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_shop_order_detail);
        setTitle("订单详情");
    }

    @Override
    protected void initData() {
        // The caller must put a serializable ShopOrder under the key "order"; the request uses
        // only its order id.
        order = (ShopOrder) getIntent().getSerializableExtra("order");
        getAPI().getShoporder(order.getOrderid(), new HttpListener<ShopOrder>() {
            @Override
            public void onSuccess(NetResult<ShopOrder> result) {
                // The screen is built from the order as the server has it now (paid, cancelled...).
                order = result.getData();
                ArrayList<Goods> goodsList = order.getItems();
                MyShopOrderGoodsAdapter adapter = new MyShopOrderGoodsAdapter(mContext, goodsList);
                listView.setAdapter(adapter);
                shopNameTV.setText(order.getShop().getShopname());   
                // The total label is the fixed prefix for "Total:" followed by getRealprice's
                // value.
                priceTV.setText("合计：" + order.getRealprice());
                orderIdTV.setText(order.getOrderid());
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
                // puttime holds epoch milliseconds as a string; it is parsed to a long and shown
                // as year-month-day hour:minute in the device's default zone, and a non-numeric
                // value throws NumberFormatException here.
                orderTimeTV.setText(simpleDateFormat.format(new Date(Long.parseLong(order.getPuttime()))));
                orderNameTV.setText(order.getMastername());
                orderPhoneTV.setText(order.getMastermobile());
                orderAddressTV.setText(order.getMasteraddress());
                
                // Status codes are strings. "0" is unpaid, "-2" timed out and "-1" cancelled; "1"
                // to "3" show the paid section, each highlighting its own step label. Any other
                // code leaves visibility unchanged.
                switch (order.getStatus()){
                    case "0":
                        paidLL.setVisibility(View.GONE);
                        unPaidLL.setVisibility(View.VISIBLE);
                        long putTime = Long.parseLong(order.getPuttime());
                        long timeNow = System.currentTimeMillis();
                        // unpaid orders may be paid within 15 minutes of being placed
                        if ((timeNow - putTime) <= (1000 * 60 * 15)) {
                            // Remaining time is the window minus the elapsed time. For an order
                            // placed 5 minutes ago that is 900000 - 300000 = 600000 ms, ticking
                            // once per second; at exactly 15 minutes elapsed the duration is 0 and
                            // the timer finishes at once.
                            counterDown = new CounterDown(1000 * 60 * 15 - timeNow + putTime, 1000);
                            counterDown.start();
                            payBtn.setVisibility(View.VISIBLE);
                            cancelBtn.setVisibility(View.VISIBLE);
                        } else {
                            // Past the window, the hint says payment has timed out, shown in the
                            // highlight colour, and both buttons are hidden.
                            timeTV.setText("（支付超时）");
                            timeTV.setTextColor(getResources().getColor(R.color.yellow_ff7800));
                            payBtn.setVisibility(View.GONE);
                            cancelBtn.setVisibility(View.GONE);
                        }
                        break;
                    case "-2":
                        paidLL.setVisibility(View.GONE);
                        unPaidLL.setVisibility(View.VISIBLE);
                        statusTV.setText("已超时");
                        timeTV.setVisibility(View.GONE);
                        payBtn.setVisibility(View.GONE);
                        cancelBtn.setVisibility(View.GONE);
                        break;
                    case "-1":
                        // A cancelled order hides the status label and puts the cancelled text in
                        // the time line instead.
                        statusTV.setVisibility(View.GONE);
                        timeTV.setText("已取消");
                        paidLL.setVisibility(View.GONE);
                        unPaidLL.setVisibility(View.VISIBLE);
                        payBtn.setVisibility(View.GONE);
                        cancelBtn.setVisibility(View.GONE);
                        break;
                    case "1":
                        paidLL.setVisibility(View.VISIBLE);
                        unPaidLL.setVisibility(View.GONE);
                        payBtn.setVisibility(View.GONE);
                        cancelBtn.setVisibility(View.GONE);
                        // The paid stages share one layout; only the colour of the current step's
                        // label differs between them.
                        status1TV.setTextColor(getResources().getColor(R.color.yellow_ff7800));
                        break;
                    case "2":
                        paidLL.setVisibility(View.VISIBLE);
                        unPaidLL.setVisibility(View.GONE);
                        payBtn.setVisibility(View.GONE);
                        cancelBtn.setVisibility(View.GONE);
                        status2TV.setTextColor(getResources().getColor(R.color.yellow_ff7800));
                        break;
                    case "3":
                        paidLL.setVisibility(View.VISIBLE);
                        unPaidLL.setVisibility(View.GONE);
                        payBtn.setVisibility(View.GONE);
                        cancelBtn.setVisibility(View.GONE);
                        status3TV.setTextColor(getResources().getColor(R.color.yellow_ff7800));
                        break;

                    default:
                        break;
                }
            }

            @Override
            public void onFailure(NetResult<ShopOrder> result) {
                ToastUtil.myToast(result.getMsg());
            }

            @Override
            public void onFinish() {
                // Runs after either outcome, so closeNetDialog is called after success and failure
                // alike.
                closeNetDialog();
            }
        });
    }

    @Override
    @OnClick({R.id.payBtn, R.id.cancelBtn})
    public synchronized void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.payBtn:
                // The confirm screen receives the order under the same "order" key, which after a
                // successful fetch is the server's copy.
                this.intent = new Intent(this.mContext, ShopOrderConfirmActivity.class);
                this.intent.putExtra("order", order);
                startActivity(this.intent);
                break;
            case R.id.cancelBtn:
                // Cancellation is sent for the current order id; the local status changes only
                // once the server confirms it.
                getAPI().canelShoporder(order.getOrderid(), new HttpListener<JsonElement>() {
                    @Override
                    public void onSuccess(NetResult<JsonElement> result) {
                        ToastUtil.myToast("取消成功");
                        order.setStatus("-1");
                        // The timer is stopped before the reload so its ticks cannot overwrite the
                        // cancelled text that initData will set.
                        counterDown.cancel();
                        // initData re-reads the intent extra and fetches again, so the screen is
                        // rebuilt from the server's state rather than from the status set just
                        // above.
                        initData();
                    }

                    @Override
                    public void onFailure(NetResult<JsonElement> result) {
                        ToastUtil.myToast(result.getMsg());
                    }

                    @Override
                    public void onFinish() {
                        closeNetDialog();
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * Drives the payment-window hint: every interval it shows the remaining time, and at the end
     * it switches the screen to the timed-out state without asking the server.
     */
    private class CounterDown extends CountDownTimer {

        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public CounterDown(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // mm is minutes within the hour, which suffices because the duration never exceeds 15
            // minutes.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("mm分ss秒", Locale.getDefault());
            // a duration, not a time of day: no zone offset
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            // The prefix "(请在" is three characters and the formatted time "mm分ss秒" is six, so the
            // span from 3 to 9 colours exactly the time. With 600000 ms left the coloured part
            // reads 10分00秒. Changing the prefix or the pattern shifts these indexes.
            SpannableString hint = new SpannableString("(请在" + simpleDateFormat.format(new Date(millisUntilFinished)) + "内支付完成)");
            hint.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.yellow_ffb400)), 3, 9,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            timeTV.setText(hint);
        }

        @Override
        public void onFinish() {
            // Mirrors the "-2" branch of initData: the status reads timed out and the time line
            // and both buttons are hidden, while the paid and unpaid sections are left as they
            // were.
            statusTV.setText("已超时");
            timeTV.setVisibility(View.GONE);
            payBtn.setVisibility(View.GONE);
            cancelBtn.setVisibility(View.GONE);
        }
    }
}
