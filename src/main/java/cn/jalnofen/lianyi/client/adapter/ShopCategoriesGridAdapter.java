/*
 * Fills a grid of shop categories, where each cell shows a category's name and, for a few known
 * names, a drawable icon. Cells are inflated only when none can be recycled, and the holder rides
 * in the cell's tag so views are found once per cell. A static table, filled at class load, maps
 * category names to drawable resources.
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
import cn.jalnofen.lianyi.client.model.CategoryModel;

import com.joey.library.base.BaseListViewAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ShopCategoriesGridAdapter extends BaseListViewAdapter<CategoryModel> {

    public ShopCategoriesGridAdapter(Context context, ArrayList<CategoryModel> dataList) {
        super(context, dataList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Holder comes from binding a newly inflated cell, or from the tag of a recycled one.
        ViewHolder holder = null;
        if (convertView == null) {
            // The layout is inflated with no parent, so the root's XML layout params are not
            // resolved against the grid.
            convertView = View.inflate(mContext, R.layout.item_grid_home, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The key must match the item name exactly. Names with no entry clear the image view, so a
        // recycled cell drops the icon it showed before.
        Integer resId = map.get(getItem(position).getName());
        if (resId != null) {
            holder.imageIV.setImageResource(resId);
        } else {
            holder.imageIV.setImageDrawable(null);
        }

        // The name is always reset, so a reused cell never keeps an earlier category's text.
        holder.nameTV.setText(getItem(position).getName());
        return convertView;
    }

    /**
     * Caches the cell's name and icon views, found once through ButterKnife.
     */
    class ViewHolder {
        @Bind(R.id.nameTV)
        TextView nameTV;
        @Bind(R.id.imageIV)
        ImageView imageIV;

        public ViewHolder(View convertView) {
            ButterKnife.bind(this, convertView);
        }
    }

    /**
     * Static and shared across instances. It is filled only in the static block below.
     */
    private static Map<String, Integer> map = new HashMap<>();

    static {
        // Two fixed names, each mapped to a drawable. Any other category shows no icon.
        map.put("户外玩具", R.drawable.icon_new_sale);
        map.put("亲子玩具", R.drawable.icon_toy);
    }

}
