/*
 * Shows the visitor-access layout with the title "访客通行" and a back button, and loads no data.
 */
package cn.jalnofen.lianyi.client.activity.access;

import cn.jalnofen.lianyi.client.R;
import cn.jalnofen.lianyi.client.activity.BaseActivity;

public class AccessActivity extends BaseActivity {

	@Override
	protected void initData() {
		
	}

	@Override
	protected void initView() {
		setContentView(R.layout.activity_access);
		setTitle("访客通行");
	}
	
}
