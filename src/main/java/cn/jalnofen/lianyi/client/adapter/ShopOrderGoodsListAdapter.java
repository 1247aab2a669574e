/*
 * Binds each Goods to a read-only row through plain view lookups on every bind;
 * MyShopOrderGoodsAdapter reuses it unchanged.
 */
package cn.jalnofen.lianyi.client.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.jalnofen.lianyi.client.R;
import cn.jalnofen.lianyi.client.model.Goods;

import com.joey.library.base.BaseListViewAdapter;

import java.util.ArrayList;

/**
 * Read-only goods rows of an order: name, x number, price.
 */
public class ShopOrderGoodsListAdapter extends BaseListViewAdapter<Goods> {

    public ShopOrderGoodsListAdapter(Context context, ArrayList<Goods> dataList) {
        super(context, dataList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // attachToRoot false gives the row the parent's layout params without attaching it;
            // the AdapterView adds it itself.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_list_order_goods, parent, false);
        }
        // Texts are built by concatenation, e.g. number 2 and price 9.9 show as "x2" and "￥9.9";
        // the price is not reformatted.
        Goods goods = getItem(position);
        ((TextView) convertView.findViewById(R.id.nameTV)).setText(goods.getItemname());
        ((TextView) convertView.findViewById(R.id.numberTV)).setText("x" + goods.getNumber());
        ((TextView) convertView.findViewById(R.id.priceTV)).setText("￥" + goods.getPrice());
        return convertView;
    }
}
