/*
 * Shows the property fee screen: initView sets its layout and title, initData reads the cached
 * user, and the matching ViewBinder fills the four TextViews.
 */
package cn.jalnofen.lianyi.client.activity.manager;

import android.widget.TextView;

import butterknife.Bind;

import cn.jalnofen.lianyi.client.R;
import cn.jalnofen.lianyi.client.activity.BaseActivity;
import cn.jalnofen.lianyi.client.config.Cache;

public class PropertyFeeActivity extends BaseActivity {

    @Bind(R.id.nameTV)
    TextView nameTV;
    @Bind(R.id.roomTV)
    TextView roomTV;
    @Bind(R.id.lastDateTV)
    TextView lastDateTV;
    @Bind(R.id.balanceTV)
    TextView balanceTV;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_property_fee);
        setTitle("物业费");
    }

    @Override
    protected void initData() {
        Cache.getUser();
    }
}
