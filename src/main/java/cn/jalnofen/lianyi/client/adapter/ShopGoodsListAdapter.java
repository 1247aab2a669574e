/*
 * Lists the goods a shopper has picked, with a count and minus and plus buttons on each row.
 * getView binds a Goods into a recycled or new row. Each tap changes the Goods count in place,
 * updates the row's text and buttons, writes the Goods back into the shared list and then asks the
 * ShopHomeActivity instance to refresh its fragment. A minus tap that reaches zero removes the
 * item from the list and redraws everything.
 */
package cn.jalnofen.lianyi.client.adapter;

import android.content.Context;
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

import java.util.ArrayList;

public class ShopGoodsListAdapter extends BaseListViewAdapter<Goods> {

    public ShopGoodsListAdapter(Context context, ArrayList<Goods> dataList) {
        super(context, dataList);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            // Inflating against the parent without attaching lets the root use its XML layout
            // params inside the list.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_list_shop_goods, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final Goods goods = getItem(position);
        holder.nameTV.setText(goods.getItemname());
        holder.priceTV.setText(goods.getPrice());
        // The count is an int, so it is joined with an empty string to become text. A bare int
        // would be taken as a string resource id.
        holder.numberTV.setText(goods.getNumber() + "");
        // Minus is hidden at zero, so this row cannot take the count below zero; plus is hidden at
        // the stock, as a tap on it does.
        holder.subIV.setVisibility(goods.getNumber() == 0 ? View.GONE : View.VISIBLE);
        // The stock arrives as a string, and Integer.parseInt throws if it is not an integer. Plus
        // uses INVISIBLE, so it keeps its space. For example, with count 2 and stock "3", plus is
        // shown, and a tap makes the count 3 and hides it.
        holder.addIV.setVisibility(goods.getNumber() >= Integer.parseInt(goods.getRest()) ? View.INVISIBLE : View.VISIBLE);

        // The listeners are replaced on every getView, so a recycled row acts on its current Goods
        // and position, not the one it showed before.
        holder.subIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goods.setNumber(goods.getNumber() - 1);
                holder.numberTV.setText(goods.getNumber() + "");
                holder.subIV.setVisibility(goods.getNumber() == 0 ? View.GONE : View.VISIBLE);
                if (goods.getNumber() == 0) {
                    // Removing the item shifts every later item up by one. notifyDataSetChanged
                    // rebinds each row, so the listeners capture the new positions.
                    dataList.remove(position);
                    notifyDataSetChanged();
                } else {
                    // The same Goods object already sits at this position. set stores it back
                    // without changing the list's size.
                    dataList.set(position, goods);
                }
                // This runs after both the removal and the count update, so the refreshed fragment
                // sees the new state.
                ShopHomeActivity.getInstance().refreshFragment();
            }
        });

        holder.addIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goods.setNumber(goods.getNumber() + 1);
                holder.numberTV.setText(goods.getNumber() + "");
                // After an increment the count is at least one, so minus always becomes visible.
                holder.subIV.setVisibility(View.VISIBLE);
                holder.addIV.setVisibility(goods.getNumber() >= Integer.parseInt(goods.getRest()) ? View.INVISIBLE : View.VISIBLE);
                dataList.set(position, goods);
                ShopHomeActivity.getInstance().refreshFragment();
            }
        });

        return convertView;
    }

    /**
     * Caches the row's five views, bound through ButterKnife once per inflated row.
     */
    class ViewHolder {
        @Bind(R.id.nameTV)
        TextView nameTV;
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
