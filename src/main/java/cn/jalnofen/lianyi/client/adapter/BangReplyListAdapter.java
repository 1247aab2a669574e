/*
 * Builds reply rows with the view-holder pattern. The first inflation of a row looks up its four
 * child views once and stores them in the row's tag, and recycled rows reuse them. Each bind loads
 * the author's avatar and formats the reply time.
 */
package cn.jalnofen.lianyi.client.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jalnofen.lianyi.client.R;
import cn.jalnofen.lianyi.client.model.BangReply;

import com.joey.library.base.BaseListViewAdapter;
import com.joey.library.config.Config;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Replies of a topic: author, time and content.
 */
public class BangReplyListAdapter extends BaseListViewAdapter<BangReply> {

    public BangReplyListAdapter(Context context, ArrayList<BangReply> dataList) {
        super(context, dataList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_bang_reply, null);
            holder = new ViewHolder();
            holder.headIV = (ImageView) convertView.findViewById(R.id.headIV);
            holder.nameTV = (TextView) convertView.findViewById(R.id.nameTV);
            holder.timeTV = (TextView) convertView.findViewById(R.id.timeTV);
            holder.contentTV = (TextView) convertView.findViewById(R.id.contentTV);
            convertView.setTag(holder);
        } else {
            // The cast holds because every row this adapter inflates is tagged with a ViewHolder
            // above.
            holder = (ViewHolder) convertView.getTag();
        }

        BangReply reply = getItem(position);
        // author must not be null, since both the avatar URL and the nickname are read from it.
        ImageLoader.getInstance().displayImage(reply.author.headurl, holder.headIV, Config.options);
        holder.nameTV.setText(reply.author.nickname);
        // puttime is epoch milliseconds held as a string, and a non-numeric value throws
        // NumberFormatException. The pattern has no year, so times show as month-day hour:minute
        // in the device's time zone.
        holder.timeTV.setText(new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(Long.parseLong(reply.puttime)));
        holder.contentTV.setText(reply.content);
        return convertView;
    }

    class ViewHolder {
        ImageView headIV;
        TextView nameTV;
        TextView timeTV;
        TextView contentTV;
    }
}
