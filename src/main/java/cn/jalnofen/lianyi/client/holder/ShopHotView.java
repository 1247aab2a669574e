/*
 * Shows a list of goods in a grid and opens a detail screen for the item tapped. initMyHolderView
 * inflates the layout and binds the grid. refushHolderView stores the list in mDates and builds
 * the adapter and click listener from it. A tap starts ShopDetailActivity through the Context
 * passed to the constructor.
 */
package cn.jalnofen.lianyi.client.holder;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.jalnofen.lianyi.client.R;
import cn.jalnofen.lianyi.client.activity.shop.ShopDetailActivity;
import cn.jalnofen.lianyi.client.adapter.GoodsGridViewAdapter;
import cn.jalnofen.lianyi.client.base.BaseHolder;
import cn.jalnofen.lianyi.client.shopmodel.GoodsInfo;
import cn.jalnofen.lianyi.client.utils.UiUtils;
import cn.jalnofen.lianyi.client.widget.NoScrollGridView;

import java.util.ArrayList;
import java.util.List;

public class ShopHotView extends BaseHolder<List<GoodsInfo>> {

    @Bind(R.id.grid)
    NoScrollGridView gridView;
    private Context mContext;
    private List<ImageView> ivlist = new ArrayList<>();


    public ShopHotView(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public View initMyHolderView() {
        mHodlerView = View.inflate(UiUtils.getContext(), R.layout.layout_goods_grid, null);
        ButterKnife.bind(this, mHodlerView);
        return mHodlerView;
    }

    @Override
    public void refushHolderView(List<GoodsInfo> mDates) {
        this.mDates = mDates;
        initView();
    }

    private void initView() {
        // setVerticalSpacing takes pixels, so the gap between rows does not scale with screen
        // density.
        gridView.setVerticalSpacing(20);
        // The cast means refushHolderView must receive an ArrayList; any other List type throws
        // ClassCastException here.
        gridView.setAdapter(new GoodsGridViewAdapter(UiUtils.getContext(), (ArrayList<GoodsInfo>) this.mDates));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                intent.setClass(UiUtils.getContext(), ShopDetailActivity.class);
                // The tapped position indexes mDates directly, so the adapter must show items in
                // list order. The id and name travel as the extras "id" and "name".
                intent.putExtra("id", mDates.get(position).getId());
                intent.putExtra("name", mDates.get(position).getName());
                // The intent sets no new-task flag, so mContext must be an Activity for
                // startActivity to succeed.
                mContext.startActivity(intent);
            }
        });
    }
}
