/*
 * Fills a grid cell with the name of the Category at each position.
 */
package cn.jalnofen.lianyi.client.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.jalnofen.lianyi.client.R;
import cn.jalnofen.lianyi.client.model.Category;

import com.joey.library.base.BaseListViewAdapter;

import java.util.ArrayList;

/**
 * Grid of shop categories, one name per cell.
 */
public class CategoriesGridAdapter extends BaseListViewAdapter<Category> {

    public CategoriesGridAdapter(Context context, ArrayList<Category> dataList) {
        super(context, dataList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // No holder is kept: the name view is found again on every bind, and a recycled cell
            // only has its text replaced, so a cell always shows the name at its current position.
            convertView = View.inflate(mContext, R.layout.item_grid_home, null);
        }
        ((TextView) convertView.findViewById(R.id.nameTV)).setText(getItem(position).getName());
        return convertView;
    }
}
