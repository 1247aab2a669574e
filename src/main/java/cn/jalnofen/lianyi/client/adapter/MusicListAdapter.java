/*
 * Binds each Music to a row showing its name and singer, using a ViewHolder built from the row so
 * recycled rows skip repeated view lookups.
 */
package cn.jalnofen.lianyi.client.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.jalnofen.lianyi.client.R;
import cn.jalnofen.lianyi.client.model.Music;

import com.joey.library.base.BaseListViewAdapter;

import java.util.ArrayList;

/**
 * Rows of music tracks: song name and singer.
 */
public class MusicListAdapter extends BaseListViewAdapter<Music> {

    public MusicListAdapter(Context context, ArrayList<Music> dataList) {
        super(context, dataList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_music, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // Rows from this adapter carry the ViewHolder set at inflation, so the tag cast
            // matches.
            holder = (ViewHolder) convertView.getTag();
        }
        Music music = getItem(position);
        // Both texts are set on every bind, so a recycled row shows only the current track.
        holder.nameTV.setText(music.getName());
        holder.singerTV.setText(music.getSingerName());
        return convertView;
    }

    class ViewHolder {
        TextView nameTV;
        TextView singerTV;

        public ViewHolder(View convertView) {
            nameTV = (TextView) convertView.findViewById(R.id.nameTV);
            singerTV = (TextView) convertView.findViewById(R.id.singerTV);
        }
    }
}
