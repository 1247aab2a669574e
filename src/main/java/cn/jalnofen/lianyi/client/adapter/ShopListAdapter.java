/*
 * Fills the rows of a shop list. Each row shows the shop's image, name, score, a five-star rating
 * and its minimum delivery price. getView inflates item_list_shop only when no row view is given
 * to reuse, and it keeps a ViewHolder in that view's tag. ButterKnife fills the holder's fields
 * from their @Bind ids. The context and item list come from BaseListViewAdapter through mContext
 * and getItem.
 */
package cn.jalnofen.lianyi.client.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.jalnofen.lianyi.client.R;
import cn.jalnofen.lianyi.client.model.Shop;

import com.joey.library.base.BaseListViewAdapter;
import com.joey.library.config.Config;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class ShopListAdapter extends BaseListViewAdapter<Shop> {

	public ShopListAdapter(Context context, ArrayList<Shop> dataList) {
		super(context, dataList);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A null convertView means there is no row to reuse, so the layout is inflated and its
		// holder is stored as the tag. A reused row returns its holder from getTag, so the
		// inflation and view lookups happen once per row view.
		if (convertView == null) {
			convertView = View.inflate(mContext, R.layout.item_list_shop, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		Shop shop = getItem(position);

		ImageLoader.getInstance().displayImage(shop.getImgurl(), holder.imageIV, Config.options);
		holder.nameTV.setText(shop.getShopname());
		// The score is shown as the raw string with 分 appended; only the star switch below parses
		// it.
		holder.scoreTV.setText(shop.getAverageappraise() + "分");

		// The score is parsed and then truncated toward zero, so "4.7" lights four stars and "0.5"
		// gives 0, which falls to default with no star lit. A value that is not numeric makes
		// parseDouble throw. Every case sets all five stars because row views are recycled.
		switch ((int) Double.parseDouble(shop.getAverageappraise())) {
			case 1:
				holder.star1IV.setSelected(true);
				holder.star2IV.setSelected(false);
				holder.star3IV.setSelected(false);
				holder.star4IV.setSelected(false);
				holder.star5IV.setSelected(false);
				break;
			case 2:
				holder.star1IV.setSelected(true);
				holder.star2IV.setSelected(true);
				holder.star3IV.setSelected(false);
				holder.star4IV.setSelected(false);
				holder.star5IV.setSelected(false);
				break;
			case 3:
				holder.star1IV.setSelected(true);
				holder.star2IV.setSelected(true);
				holder.star3IV.setSelected(true);
				holder.star4IV.setSelected(false);
				holder.star5IV.setSelected(false);
				break;
			case 4:
				holder.star1IV.setSelected(true);
				holder.star2IV.setSelected(true);
				holder.star3IV.setSelected(true);
				holder.star4IV.setSelected(true);
				holder.star5IV.setSelected(false);
				break;
			case 5:
				holder.star1IV.setSelected(true);
				holder.star2IV.setSelected(true);
				holder.star3IV.setSelected(true);
				holder.star4IV.setSelected(true);
				holder.star5IV.setSelected(true);
				break;
			default:
				// recycled rows must not keep the previous shop's stars
				holder.star1IV.setSelected(false);
				holder.star2IV.setSelected(false);
				holder.star3IV.setSelected(false);
				holder.star4IV.setSelected(false);
				holder.star5IV.setSelected(false);
				break;
		}

		// The minimum delivery amount is shown as given, followed by 元起送.
		holder.priceTV.setText(shop.getStartdelivery() + "元起送");

		return convertView;
	}

	class ViewHolder {
		@Bind(R.id.imageIV)
		ImageView imageIV;
		@Bind(R.id.nameTV)
		TextView  nameTV;
		@Bind(R.id.star1IV)
		ImageView star1IV;
		@Bind(R.id.star2IV)
		ImageView star2IV;
		@Bind(R.id.star3IV)
		ImageView star3IV;
		@Bind(R.id.star4IV)
		ImageView star4IV;
		@Bind(R.id.star5IV)
		ImageView star5IV;
		@Bind(R.id.scoreTV)
		TextView  scoreTV;
		@Bind(R.id.priceTV)
		TextView  priceTV;

		public ViewHolder(View convertView) {
			ButterKnife.bind(this, convertView);
		}
	}
}
