/*
 * Shows goods as rows with an image, sold count, price and a count with minus and plus buttons.
 * getView reuses rows through a tagged holder and binds each Goods. Each tap changes the Goods
 * count in place, stores it back in the list and passes the whole list to the ShopHomeActivity
 * instance's refresh. A plus tap first reports the row image's drawable and window position to an
 * optional listener. A flag set through notifyDataSetChanged(boolean) lets a caller redraw rows
 * without reloading images they already show.
 */
package cn.jalnofen.lianyi.client.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.jalnofen.lianyi.client.R;
import cn.jalnofen.lianyi.client.activity.shop.ShopHomeActivity;
import cn.jalnofen.lianyi.client.model.Goods;

import com.joey.library.base.BaseListViewAdapter;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class ShopGoodsRightListAdapter extends BaseListViewAdapter<Goods> {

    /**
     * When false, getView does not reload the image a row already shows. The value persists until
     * notifyDataSetChanged(boolean) sets it again.
     */
    private boolean isRefreshImage = true;

    public ShopGoodsRightListAdapter(Context context, ArrayList<Goods> dataList) {
        super(context, dataList);
    }

    /**
     * Gets the row image's current drawable and its window coordinates, x then y, from
     * getLocationInWindow. It is called before the count changes.
     */
    public interface HolderClickListener {
        void onHolderClick(Drawable imageDrawable, int[] start_location);
    }

    /**
     * Optional; while null, plus taps only change the count.
     */
    private HolderClickListener mHolderClickListener;

    public void setHolderClickListener(HolderClickListener holderClickListener) {
        this.mHolderClickListener = holderClickListener;
    }

    /**
     * Stores the image flag before notifying, so the getView calls that follow read the new value.
     * For example, after passing false, a row whose image tag already equals its Goods URL skips
     * reloading.
     */
    public void notifyDataSetChanged(boolean isRefreshImage) {
        this.isRefreshImage = isRefreshImage;
        notifyDataSetChanged();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_list_shop_goods_right, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final Goods goods = getItem(position);
        // The image load is skipped while the flag is false, unless the row last showed another
        // image (a row scrolled in for other goods).
        if (isRefreshImage || !TextUtils.equals(goods.getImg(), (String) holder.imageIV.getTag())) {
            ImageLoader.getInstance().displayImage(goods.getImg(), holder.imageIV);
            // The tag is set right after the request is made, so it records the URL asked for, not
            // a load that has finished.
            holder.imageIV.setTag(goods.getImg());
        }
        holder.nameTV.setText(goods.getItemname());
        // A fixed label precedes the sold count, and the price is prefixed with the yuan sign.
        holder.countTV.setText("销量 " + goods.getSaled());
        holder.priceTV.setText("￥" + goods.getPrice());
        // Joining the int with an empty string makes it text. A bare int would be read as a string
        // resource id.
        holder.numberTV.setText(goods.getNumber() + "");
        // Minus is hidden at zero, so the count cannot drop below zero from this row; plus is
        // hidden at the stock, as a tap on it does.
        holder.subIV.setVisibility(goods.getNumber() == 0 ? View.GONE : View.VISIBLE);
        // The stock is parsed from a string, and Integer.parseInt throws if it is not an integer.
        // For example, with count 4 and stock "5", plus shows, and one tap makes the count 5 and
        // hides it, keeping its space.
        holder.addIV.setVisibility(goods.getNumber() >= Integer.parseInt(goods.getRest()) ? View.INVISIBLE : View.VISIBLE);

        holder.subIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row stays in the list even at zero; only the minus button is hidden. The
                // whole list then goes to refresh.
                goods.setNumber(goods.getNumber() - 1);
                holder.numberTV.setText(goods.getNumber() + "");
                holder.subIV.setVisibility(goods.getNumber() == 0 ? View.GONE : View.VISIBLE);
                dataList.set(position, goods);
                ShopHomeActivity.getInstance().refresh(dataList);
            }
        });

        holder.addIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mHolderClickListener != null) {//点击加号后购物车的加入动画
                    int[] start_location = new int[2];
                    holder.imageIV.getLocationInWindow(start_location);//获取图片在窗口中的坐标值
                    Drawable drawable = holder.imageIV.getDrawable();
                    mHolderClickListener.onHolderClick(drawable, start_location);
                }


                // The count is raised after the listener call, so the drawable and position it
                // gets come from before the change.
                goods.setNumber(goods.getNumber() + 1);
                holder.numberTV.setText(goods.getNumber() + "");
                holder.subIV.setVisibility(View.VISIBLE);
                holder.addIV.setVisibility(goods.getNumber() >= Integer.parseInt(goods.getRest()) ? View.INVISIBLE : View.VISIBLE);
                // The Goods object is already at this position. set keeps the list size, and the
                // refresh gets the same list instance.
                dataList.set(position, goods);
                ShopHomeActivity.getInstance().refresh(dataList);
            }
        });

        return convertView;
    }

    /**
     * Caches the row's seven views, bound once per inflated row through ButterKnife.
     */
    class ViewHolder {
        @Bind(R.id.imageIV)
        ImageView imageIV;
        @Bind(R.id.nameTV)
        TextView nameTV;
        @Bind(R.id.countTV)
        TextView countTV;
        @Bind(R.id.priceTV)
        TextView priceTV;
        @Bind(R.id.subIV)
        ImageView subIV;
        @Bind(R.id.numberTV)
        TextView numberTV;
        @Bind(R.id.addIV)
        ImageView addIV;

        public ViewHolder(View convertView) {
            ButterKnife.bind(this, convertView);
        }
    }
}
