/*
 * Builds topic rows with the view-holder pattern: seven child views are looked up once on first
 * inflation and kept in the row's tag for recycled rows. Each bind fills avatar, nickname, time,
 * title, content and the two counters from the BangTopic at that position.
 */
package cn.jalnofen.lianyi.client.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jalnofen.lianyi.client.R;
import cn.jalnofen.lianyi.client.model.BangTopic;

import com.joey.library.base.BaseListViewAdapter;
import com.joey.library.config.Config;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

/**
 * 帮帮 topics: author, time, title, content and the reply and agree counts of each topic.
 */
public class BangTopicListAdapter extends BaseListViewAdapter<BangTopic> {

    public BangTopicListAdapter(Context context, ArrayList<BangTopic> dataList) {
        super(context, dataList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_bang_topic, null);
            holder = new ViewHolder();
            holder.headIV = (ImageView) convertView.findViewById(R.id.headIV);
            holder.nameTV = (TextView) convertView.findViewById(R.id.nameTV);
            holder.timeTV = (TextView) convertView.findViewById(R.id.timeTV);
            holder.titleTV = (TextView) convertView.findViewById(R.id.titleTV);
            holder.contentTV = (TextView) convertView.findViewById(R.id.contentTV);
            holder.replyTV = (TextView) convertView.findViewById(R.id.replyTV);
            holder.zanTV = (TextView) convertView.findViewById(R.id.zanTV);
            convertView.setTag(holder);
        } else {
            // Every row inflated here is tagged with a ViewHolder above, so the cast matches.
            holder = (ViewHolder) convertView.getTag();
        }

        BangTopic topic = getItem(position);
        // topic.author must be non-null, as both headurl and nickname are read from it.
        ImageLoader.getInstance().displayImage(topic.author.headurl, holder.headIV, Config.options);
        holder.nameTV.setText(topic.author.nickname);
        // puttime holds epoch milliseconds as text; Long.parseLong throws on anything non-numeric,
        // and the output omits the year.
        holder.timeTV.setText(new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(Long.parseLong(topic.puttime)));
        holder.titleTV.setText(topic.title);
        holder.contentTV.setText(topic.content);
        // Counts are appended after the labels as they are, e.g. replynum 3 shows as "回复 3" and
        // zan 12 as "赞 12".
        holder.replyTV.setText("回复 " + topic.replynum);
        holder.zanTV.setText("赞 " + topic.zan);
        return convertView;
    }

    class ViewHolder {
        ImageView headIV;
        TextView nameTV;
        TextView timeTV;
        TextView titleTV;
        TextView contentTV;
        TextView replyTV;
        TextView zanTV;
    }
}
