/*
 * Shows a list of orders handed in through the fragment arguments. onCreateView inflates the list
 * layout, binds listView and calls initView, which reads the "data" argument into mData and
 * attaches an OrderAdapter. The inner adapter reads mData directly, so the list shows whatever
 * that field holds, one row per order with name, credit and creation time.
 */
package cn.jalnofen.lianyi.client.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.jalnofen.lianyi.client.R;
import cn.jalnofen.lianyi.client.bean.Order;
import cn.jalnofen.lianyi.client.utils.UiUtils;

import java.util.List;

public class orderMiniFragment extends Fragment {

    @Bind(R.id.list)
    ListView listView;
    public View contentView;
    List<Order> mData;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView = View.inflate(UiUtils.getContext(), R.layout.order_item_list, null);
        // Binding must come before initView, which sets the adapter on listView.
        ButterKnife.bind(this, contentView);
        initView();
        return contentView;
    }

    private void initView() {
        // The caller must put a List of Order under the "data" key; the cast is unchecked, so a
        // wrong element type only shows when a row reads it.
        mData = (List<Order>) getArguments().get("data");
        OrderAdapter adapter = new OrderAdapter(getContext());
        listView.setAdapter(adapter);
    }

    class OrderAdapter extends BaseAdapter {
        Context mContext;

        public OrderAdapter(Context context) {
            mContext = context;
        }

        @Override
        public int getCount() {
            // The row count follows mData's size at the time the list asks for it.
            return mData.size();
        }

        @Override
        public Order getItem(int i) {
            return mData.get(i);
        }

        @Override
        public long getItemId(int i) {
            // The row position doubles as its id.
            return i;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup viewGroup) {
            ViewHolder viewHolder;
            // A row layout is inflated only when no recycled view is offered; the ViewHolder
            // stored as its tag saves the three lookups on reuse.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = LayoutInflater.from(mContext).inflate(
                        R.layout.order_item_layout, null);
                viewHolder.name = (TextView) convertView
                        .findViewById(R.id.name);
                viewHolder.credit = (TextView) convertView
                        .findViewById(R.id.credit);
                viewHolder.createTime = (TextView) convertView
                        .findViewById(R.id.createTime);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            Order order = getItem(position);
            // A null entry skips the text updates.
            if (order != null) {
                viewHolder.name.setText(order.getItemName());
                // The credit is prefixed with the 积分 label, so a credit of 50 shows as 积分：50.
                viewHolder.credit.setText("积分：" + order.getCredit());
                viewHolder.createTime.setText(order.getCreateTime());
            }

            return convertView;
        }


    }

    /**
     * Holds the three text views of one row and is stored as that row's tag.
     */
    private class ViewHolder {
        TextView name;
        TextView credit;
        TextView createTime;
    }
}
