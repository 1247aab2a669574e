/*
 * Shows the detail screen for an order: it sets its layout and title, and its binder fills ten
 * text fields and routes pay, cancel and shop clicks to onClick. initData loads nothing, and
 * onClick only runs the base handling because its switch has no cases.
 */
package cn.jalnofen.lianyi.client.activity.order;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jalnofen.lianyi.client.R;
import cn.jalnofen.lianyi.client.activity.BaseActivity;

public class OrderDetailActivity extends BaseActivity {
    @Bind(R.id.statusTV)
    TextView statusTV;
    
    @Bind(R.id.timeTV)
    TextView timeTV;
    
    @Bind(R.id.shopNameTV)
    TextView shopNameTV;
    
    @Bind(R.id.listView)
    TextView listView;
    
    @Bind(R.id.totalTV)
    TextView totalTV;
    
    @Bind(R.id.orderIdTV)
    TextView orderIdTV;
    
    @Bind(R.id.orderTimeTV)
    TextView orderTimeTV;
    
    @Bind(R.id.customerTV)
    TextView customerTV;
    
    @Bind(R.id.phoneTV)
    TextView phoneTV;
    
    @Bind(R.id.addressTV)
    TextView addressTV;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_order_detail);
        setTitle("订单详情");
    }

    @Override
    protected void initData() {
        
    }
    
    @Override
    @OnClick({R.id.payBtn, R.id.cancelBtn,R.id.shopFL})
    public synchronized void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            default:
                break;
        }
    }
}
