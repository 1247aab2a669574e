/*
 * Fills a grid of shop goods. Each cell shows a picture loaded with Picasso, the name, the
 * original credit price struck through and the discounted credit price. Views are found once when
 * a cell is inflated and kept in a ViewHolder stored as the cell's tag.
 */
package cn.jalnofen.lianyi.client.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jalnofen.lianyi.client.R;
import cn.jalnofen.lianyi.client.shopmodel.GoodsInfo;
import cn.jalnofen.lianyi.client.utils.UiUtils;

import com.joey.library.base.BaseListViewAdapter;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * 商品列表适配器
 */
public class GoodsGridViewAdapter extends BaseListViewAdapter<GoodsInfo>{


    public GoodsGridViewAdapter(Context context, ArrayList<GoodsInfo> dataList) {
        super(context, dataList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = new ViewHolder();

        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.shopfragment_item, null);

            holder.iv = (ImageView) convertView.findViewById(R.id.shopfragment_item_pic);
            holder.name = (TextView) convertView.findViewById(R.id.shopfragment_item_name);
            holder.price = (TextView) convertView.findViewById(R.id.shopfragment_item_price);
            holder.discount  = (TextView)convertView.findViewById(R.id.tv_yuanjifen);
            convertView.setTag(holder);
        }
        // Reads the holder from the tag, so new and recycled cells both use the views found at
        // inflation.
        ViewHolder holder1 = (ViewHolder) convertView.getTag();

        Picasso.with(UiUtils.getContext())   //传入Context
                .load("http://203.0.113.10:8080/ripple"+getItem(position).getImgFilename())    //传入url
                .into(holder1.iv);
        holder1.name.setText(getItem(position).getName());
        // Builds the label from fixed text around the price, e.g. 200 shows as 原价200积分.
        holder1.price.setText("原价"+getItem(position).getNowCreditPrice()+"积分");
        // ORs the strike-through flag into the existing paint flags so the other flags are kept;
        // applying it again to a recycled cell changes nothing further.
        holder1.price.getPaint().setFlags(holder1.price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        holder1.discount.setText(getItem(position).getDiscountCreditPrice()+"积分");

        return convertView;
    }



    class ViewHolder{
        ImageView iv;

        TextView discount;
        TextView name;
        TextView price;
    }
}
