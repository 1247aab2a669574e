/*
 * Binds each URL in the list to its cell's ImageView with the shared ImageLoader and
 * Config.options, reusing recycled cells.
 */
package cn.jalnofen.lianyi.client.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.jalnofen.lianyi.client.R;

import com.joey.library.base.BaseListViewAdapter;
import com.joey.library.config.Config;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/**
 * The uploaded pictures (their URLs) as thumbnails.
 */
public class AddImageGridAdapter extends BaseListViewAdapter<String> {

    public AddImageGridAdapter(Context context, ArrayList<String> dataList) {
        super(context, dataList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_grid_add_image, null);
        }
        // Runs on every bind, new or recycled, so each cell is pointed at the URL of its own
        // position; the loader must already have been initialised by ClientApplication.
        ImageLoader.getInstance().displayImage(getItem(position), (ImageView) convertView.findViewById(R.id.imageIV), Config.options);
        return convertView;
    }
}
