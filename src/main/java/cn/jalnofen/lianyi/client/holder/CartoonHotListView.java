/*
 * Shows cartoons as a list and opens the detail screen of a tapped cartoon. initMyHolderView
 * inflates the list layout and binds listView; refushHolderView then installs an adapter and a
 * click listener. Both read mDates, the field inherited from BaseHolder, because the parameter of
 * refushHolderView is not stored here.
 */
package cn.jalnofen.lianyi.client.holder;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.jalnofen.lianyi.client.R;
import cn.jalnofen.lianyi.client.activity.vedio.CartoonDetailActivity;
import cn.jalnofen.lianyi.client.adapter.CartoonListAdapter;
import cn.jalnofen.lianyi.client.base.BaseHolder;
import cn.jalnofen.lianyi.client.model.Cartoon;
import cn.jalnofen.lianyi.client.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;

public class CartoonHotListView extends BaseHolder<List<Cartoon>> {

    private List<ImageView> ivlist = new ArrayList<>();

    @Bind(R.id.list)
    ListView listView;

    private Context mContext;

    public CartoonHotListView(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public View initMyHolderView() {
        mHodlerView = View.inflate(UiUtils.getContext(), R.layout.layout_list, null);
        ButterKnife.bind(this, mHodlerView);
        return mHodlerView;
    }

    @Override
    public void refushHolderView(List<Cartoon> mDates) {
        initView();
    }

    private void initView() {
        // That inherited list must be an ArrayList of Cartoon for this cast.
        listView.setAdapter(new CartoonListAdapter(UiUtils.getContext(), (ArrayList<Cartoon>) mDates));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                intent.setClass(UiUtils.getContext(), CartoonDetailActivity.class);
                // Position indexes the same list as the adapter, so the id and name extras belong
                // to the tapped row.
                intent.putExtra("id", mDates.get(position).getId());
                intent.putExtra("name", mDates.get(position).getName());
                // Started through the constructor's context.
                mContext.startActivity(intent);
            }
        });
    }
}
