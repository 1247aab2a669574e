/*
 * Supplies rows for a list of search result products. Each row is a holder over five views.
 * getView inflates a row only when it has none to recycle and stores the holder in the row's tag,
 * so a recycled row keeps the holder it got on first inflation.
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
import cn.jalnofen.lianyi.client.model.Product;

import com.joey.library.base.BaseListViewAdapter;

import java.util.ArrayList;

public class SearchProductListAdapter extends BaseListViewAdapter<Product> {

    public SearchProductListAdapter(Context context, ArrayList<Product> dataList) {
        super(context, dataList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A null convertView means no recycled row exists. The layout is inflated with no parent,
        // and a holder is bound and tagged on it.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_list_search_product, null);
            ViewHolder holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            ViewHolder holder = (ViewHolder) convertView.getTag();
        }
        // The row comes back as the layout or its earlier use left it, because getView sets no
        // product data on its views.
        return convertView;
    }

    /**
     * Holds the name, image, price, number and shop views, bound once through ButterKnife in the
     * constructor.
     */
    class ViewHolder {
        @Bind(R.id.nameTV)
        TextView nameTV;
        @Bind(R.id.imageIV)
        ImageView imageIV;
        @Bind(R.id.priceTV)
        TextView priceTV;
        @Bind(R.id.numberTV)
        TextView numberTV;
        @Bind(R.id.shopTV)
        TextView shopTV;

        public ViewHolder(View convertView) {
            ButterKnife.bind(this, convertView);
        }
    }
}
