/*
 * Fills a grid cell with a video's name and cover, looking the two views up once per inflated cell
 * and keeping them in a ViewHolder tag. The cover URL is the server's base path followed by the
 * video's image file name.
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
 * 相关推荐适配器: a grid cell with the cover and the name of a video.
 */
public class RecommendVedioAdapter extends BaseListViewAdapter<Vedio> {

    public RecommendVedioAdapter(Context context, ArrayList<Vedio> dataList) {
        super(context, dataList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_recommend_vedio, null);
            holder = new ViewHolder();
            holder.imageIV = (ImageView) convertView.findViewById(R.id.recommend_imageIV);
            holder.name = (TextView) convertView.findViewById(R.id.recommend_nameTV);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // getItem is called again for each field and returns the same Vedio at this position.
        holder.name.setText(getItem(position).getName());
        // Picasso uses the app context from UiUtils. The file name needs its own leading slash,
        // since nothing is inserted between it and the base path.
        Picasso.with(UiUtils.getContext())
                .load("http://203.0.113.10:8080/ripple" + getItem(position).getImgFilename())
                .into(holder.imageIV);
        return convertView;
    }

    class ViewHolder {
        ImageView imageIV;
        TextView name;
    }
}
