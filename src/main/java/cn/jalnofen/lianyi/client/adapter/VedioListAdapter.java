/*
 * Builds video rows with a ViewHolder kept in each row's tag so recycled rows skip view lookups.
 * Each bind sets the name and description and loads the cover with Picasso from the server's base
 * path plus the image file name.
 */
package cn.jalnofen.lianyi.client.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jalnofen.lianyi.client.R;
import cn.jalnofen.lianyi.client.model.Vedio;
import cn.jalnofen.lianyi.client.utils.UiUtils;

import com.joey.library.base.BaseListViewAdapter;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * 视频列表适配器: cover, name and description of each video.
 */
public class VedioListAdapter extends BaseListViewAdapter<Vedio> {

    public VedioListAdapter(Context context, ArrayList<Vedio> dataList) {
        super(context, dataList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_vedio_list, null);
            holder = new ViewHolder();
            holder.imageIV = (ImageView) convertView.findViewById(R.id.item_videoIV);
            holder.name = (TextView) convertView.findViewById(R.id.item_nameTV);
            holder.desc = (TextView) convertView.findViewById(R.id.item_descTV);
            convertView.setTag(holder);
        } else {
            // Every row inflated here is tagged with a ViewHolder, so the cast matches.
            holder = (ViewHolder) convertView.getTag();
        }

        holder.name.setText(getItem(position).getName());
        holder.desc.setText(getItem(position).getDes());
        // No separator is added between the base path and the file name, so the file name must
        // carry its leading slash; into on a recycled view replaces its previous request.
        Picasso.with(UiUtils.getContext())
                .load("http://203.0.113.10:8080/ripple" + getItem(position).getImgFilename())
                .into(holder.imageIV);
        return convertView;
    }

    class ViewHolder {
        ImageView imageIV;
        TextView name;
        TextView desc;
    }
}
