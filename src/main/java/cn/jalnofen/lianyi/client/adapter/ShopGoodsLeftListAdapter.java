/*
 * Shows category names in a column with one row marked selected; setSelectedPosition moves the
 * mark and redraws.
 */
package cn.jalnofen.lianyi.client.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.jalnofen.lianyi.client.R;
import cn.jalnofen.lianyi.client.model.Category;

import com.joey.library.base.BaseListViewAdapter;

import java.util.ArrayList;

/**
 * Category column of the goods page. The selected row is drawn selected.
 */
public class ShopGoodsLeftListAdapter extends BaseListViewAdapter<Category> {

    /**
     * Starts at 0, so the first row shows as selected before any call. There is no bounds check,
     * so an out-of-range value leaves every row unselected.
     */
    private int selectedPosition = 0;

    public ShopGoodsLeftListAdapter(Context context, ArrayList<Category> dataList) {
        super(context, dataList);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Passing parent with attachToRoot false keeps the layout's params without adding the
            // row to the list itself.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_list_shop_goods_left, parent, false);
        }
        TextView nameTV = (TextView) convertView.findViewById(R.id.nameTV);
        nameTV.setText(getItem(position).getName());
        // Set true or false on every bind, so a recycled row never keeps an old selected state.
        nameTV.setSelected(position == selectedPosition);
        return convertView;
    }
}
