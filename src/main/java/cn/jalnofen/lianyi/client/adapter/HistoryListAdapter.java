/*
 * Supplies rows for a list of History items by inflating a row layout that has a single name text
 * view bound through ButterKnife. The holder is created once per inflated row and stored in the
 * row's tag, where recycled rows find it again.
 */
package cn.jalnofen.lianyi.client.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.jalnofen.lianyi.client.R;
import cn.jalnofen.lianyi.client.model.History;

import com.joey.library.base.BaseListViewAdapter;

import java.util.ArrayList;

/**
 * 搜索结果适配器
 */
public class HistoryListAdapter extends BaseListViewAdapter<History> {
    public HistoryListAdapter(Context context, ArrayList<History> dataList) {
        super(context, dataList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_list_search_product, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        return convertView;
    }

    class ViewHolder {
        public ViewHolder (View view) {
            // Fills nameTV from the given row view by its id.
            ButterKnife.bind(this, view);
        }

        @Bind(R.id.nameTV)
        TextView nameTV;

    }
}
