/*
 * Shows a screen with the order confirmation layout and title; the content, price and count text
 * views get bound, but initData leaves them unfilled.
 */
package cn.jalnofen.lianyi.client.activity.order;

import android.widget.TextView;

import butterknife.Bind;

import cn.jalnofen.lianyi.client.R;
import cn.jalnofen.lianyi.client.activity.BaseActivity;

public class OrderConfirmActivity extends BaseActivity {
    @Bind(R.id.contentTV)
    TextView contentTV;
    @Bind(R.id.priceTV)
    TextView priceTV;
    @Bind(R.id.numTV)
    TextView numTV;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_order_confirm);
        setTitle("订单确认");
    }

    @Override
    protected void initData() {
        
    }
}
