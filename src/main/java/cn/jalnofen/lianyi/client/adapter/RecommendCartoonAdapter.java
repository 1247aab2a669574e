/*
 * Uses the same binding as the cartoon list, but for a grid cell with only a cover and a name. A
 * ViewHolder finds both views once per inflated cell, and Picasso loads the cover from the
 * server's base path plus the image file name.
 */
package cn.jalnofen.lianyi.client.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jalnofen.lianyi.client.R;
import cn.jalnofen.lianyi.client.model.Cartoon;
import cn.jalnofen.lianyi.client.utils.UiUtils;

import com.joey.library.base.BaseListViewAdapter;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Grid cells of recommended cartoons: cover and name.
 */
public class RecommendCartoonAdapter extends BaseListViewAdapter<Cartoon> {

    public RecommendCartoonAdapter(Context context, ArrayList<Cartoon> dataList) {
        super(context, dataList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_recommend_cartoon, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // Tag set at inflation above.
            holder = (ViewHolder) convertView.getTag();
        }
        Cartoon cartoon = getItem(position);
        // The file name is appended directly to the base path, so it must start with a slash; into
        // on a reused ImageView replaces that view's earlier Picasso request.
        Picasso.with(UiUtils.getContext()).load("http://203.0.113.10:8080/ripple" + cartoon.getImgFilename()).into(holder.imageIV);
        holder.nameTV.setText(cartoon.getName());
        return convertView;
    }

    class ViewHolder {
        ImageView imageIV;
        TextView nameTV;

        public ViewHolder(View convertView) {
            imageIV = (ImageView) convertView.findViewById(R.id.imageIV);
            nameTV = (TextView) convertView.findViewById(R.id.nameTV);
        }
    }
}
