/*
 * Shows one notice: initView inflates the detail layout, then initData fills the title bar and
 * contentTV from the passed SystemMessage.
 */
package cn.jalnofen.lianyi.client.activity.home;

import android.widget.TextView;

import butterknife.Bind;

import cn.jalnofen.lianyi.client.R;
import cn.jalnofen.lianyi.client.activity.BaseActivity;
import cn.jalnofen.lianyi.client.model.SystemMessage;

public class NoticeDetailActivity extends BaseActivity
{
	@Bind(R.id.contentTV)
	TextView contentTV;
	@Bind(R.id.nameTV)
	TextView nameTV;
	@Bind(R.id.timeTV)
	TextView timeTV;

	@Override
	protected void initView() {
		setContentView(R.layout.activity_notice_detail);
	}

	@Override
	protected void initData() {
		// Requires a SystemMessage under the "notice" extra; without it notice is null and the
		// next line throws.
		SystemMessage notice = (SystemMessage)getIntent().getSerializableExtra("notice");
		setTitle(notice.getTitle());
		contentTV.setText(notice.getContent());

	}
}
