/*
 * Fills the rows of the user's shop-order list. Each row shows the shop's name and image, a status
 * label and colour chosen by the order's status code, an optional action button, the order time
 * and the order total with a coloured amount. Rows are recycled through a ViewHolder kept in the
 * view's tag, so every per-order setting, including click listeners, is written again on each
 * getView call. Clicking the row, or the pay button of an unpaid order, opens
 * ShopOrderDetailActivity with the order passed as the extra "order".
 */
package cn.jalnofen.lianyi.client.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.jalnofen.lianyi.client.R;
import cn.jalnofen.lianyi.client.activity.order.ShopOrderDetailActivity;
import cn.jalnofen.lianyi.client.model.ShopOrder;

import com.joey.library.base.BaseListViewAdapter;
import com.joey.library.util.ToastUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class ShopOrderListAdapter extends BaseListViewAdapter<ShopOrder> {

	public ShopOrderListAdapter(Context context, ArrayList<ShopOrder> dataList) {
		super(context, dataList);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = View.inflate(mContext, R.layout.item_list_my_order, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// Declared final so that the click listeners below can capture this row's order.
		final ShopOrder order = getItem(position);

		holder.nameTV.setText(order.getShop().getShopname());

		ImageLoader.getInstance().displayImage(order.getShop().getImgurl(), holder.imageIV);

		// The status is compared as a string. Codes other than "-2" through "3" match no case and
		// change neither statusTV nor the button.
		switch (order.getStatus()) {
			case "-2":
				holder.statusTV.setText("支付超时");
				holder.statusTV.setTextColor(mContext.getResources().getColor(R.color.gray_626262));
				holder.button.setVisibility(View.GONE);
				break;
			case "-1":
				holder.statusTV.setText("交易关闭");
				holder.statusTV.setTextColor(mContext.getResources().getColor(R.color.gray_626262));
				holder.button.setVisibility(View.GONE);
				break;
			case "0":
				holder.statusTV.setText("待支付");
				holder.statusTV.setTextColor(mContext.getResources().getColor(R.color.yellow_ff7800));
				holder.button.setVisibility(View.VISIBLE);
				holder.button.setText("支付");
				// Selected is set true here and false in case "3", so a reused button does not
				// keep the other state.
				holder.button.setSelected(true);
				// A new listener replaces whatever listener the recycled button held, so it always
				// opens the current order.
				holder.button.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(mContext, ShopOrderDetailActivity.class);
						intent.putExtra("order", order);
						mContext.startActivity(intent);
					}
				});
				break;
			case "1":
				holder.statusTV.setText("已支付");
				holder.statusTV.setTextColor(mContext.getResources().getColor(R.color.yellow_ff7800));
				holder.button.setVisibility(View.GONE);
				break;
			case "2":
				holder.statusTV.setText("商家接单");
				holder.statusTV.setTextColor(mContext.getResources().getColor(R.color.yellow_ff7800));
				holder.button.setVisibility(View.GONE);
				break;
			case "3":
				holder.statusTV.setText("已收货");
				holder.statusTV.setTextColor(mContext.getResources().getColor(R.color.yellow_ff7800));
				holder.button.setVisibility(View.VISIBLE);
				holder.button.setText("评价");
				holder.button.setSelected(false);
				holder.button.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						ToastUtil.myToast("暂不支持");
					}
				});
				break;
		}
		// puttime is parsed as milliseconds since the epoch and formatted as yyyy-MM-dd HH:mm in
		// the default locale. A value that is not numeric makes Long.parseLong throw.
		holder.timeTV.setText("下单时间：" + new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(Long.parseLong(order.getPuttime()))));

		SpannableString s = new SpannableString("订单总额：￥" + order.getRealprice());
		// Index 5 is the ￥ sign, because the prefix 订单总额：￥ has six characters. For a realprice of
		// "25.0" the text has length 10, and the span 5 to 10 colours "￥25.0".
		s.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.yellow_ffb400)), 5, s.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
		holder.priceTV.setText(s);

		// Set on every call so that a recycled row opens its current order rather than the order
		// it showed before.
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(mContext, ShopOrderDetailActivity.class);
				intent.putExtra("order", order);
				mContext.startActivity(intent);
			}
		});
		return convertView;
	}

	class ViewHolder {
		@Bind(R.id.nameTV)
		TextView  nameTV;
		@Bind(R.id.timeTV)
		TextView  timeTV;
		@Bind(R.id.priceTV)
		TextView  priceTV;
		@Bind(R.id.statusTV)
		TextView  statusTV;
		@Bind(R.id.imageIV)
		ImageView imageIV;
		@Bind(R.id.button)
		Button    button;

		public ViewHolder(View convertView) {
			ButterKnife.bind(this, convertView);
		}
	}
}
