/*
 * Shows exchangeable mall items, with an image, a title, a price in 莲子 and an exchange count in
 * each row. Rows reuse a ButterKnife-bound holder kept in the view's tag, and images load through
 * the shared ImageLoader.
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
import cn.jalnofen.lianyi.client.model.Mall;

import com.joey.library.base.BaseListViewAdapter;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/**
 * 兑换系统适配器
 */
public class MallExchangeListAdapter extends BaseListViewAdapter<Mall> {
    public MallExchangeListAdapter(Context context, ArrayList<Mall> dataList) {
        super(context, dataList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_list_exchange, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        Mall mall = getItem(position);

        // Shows only the first image, so each item needs at least one entry in getImgs or get(0)
        // throws.
        ImageLoader.getInstance().displayImage(mall.getImgs().get(0).getImgurl(), holder.imageIV);
        holder.nameTV.setText(mall.getTitle());
        // Price and count are joined to fixed text, e.g. a price of 120 shows as 120莲子.
        holder.pointTV.setText(mall.getPrice() + "莲子");
        holder.numberTV.setText("兑换" +mall.getNum());

        return convertView;
    }

    class ViewHolder {
        public ViewHolder (View view) {
            ButterKnife.bind(this, view);
        }

        @Bind(R.id.imageIV)
        ImageView imageIV;
        @Bind(R.id.nameTV)
        TextView nameTV;
        @Bind(R.id.pointTV)
        TextView pointTV;
        @Bind(R.id.numberTV)
        TextView numberTV;
    }
}
