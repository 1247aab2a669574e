/*
 * Shows the name and price of each Service in a grid cell, keeping both text views in a ViewHolder
 * stored on the cell's tag so recycled cells skip the lookup.
 */
package cn.jalnofen.lianyi.client.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.jalnofen.lianyi.client.R;
import cn.jalnofen.lianyi.client.model.Service;

import com.joey.library.base.BaseListViewAdapter;

import java.util.ArrayList;

/**
 * 报修种类: the name and price of each service kind.
 */
public class RepairGridAdapter extends BaseListViewAdapter<Service> {

    public RepairGridAdapter(Context context, ArrayList<Service> dataList) {
        super(context, dataList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_grid_repair_kind, null);
            holder = new ViewHolder();
            holder.nameTV = (TextView) convertView.findViewById(R.id.nameTV);
            holder.priceTV = (TextView) convertView.findViewById(R.id.priceTV);
            convertView.setTag(holder);
        } else {
            // Cells inflated above always carry a ViewHolder, so the cast matches.
            holder = (ViewHolder) convertView.getTag();
        }

        holder.nameTV.setText(getItem(position).getServicename());
        // The price is shown as returned plus the unit, e.g. getPrice() 30 gives "30元"; no
        // rounding or decimal formatting is applied.
        holder.priceTV.setText(getItem(position).getPrice() + "元");
        return convertView;
    }

    class ViewHolder {
        TextView nameTV;
        TextView priceTV;
    }
}
