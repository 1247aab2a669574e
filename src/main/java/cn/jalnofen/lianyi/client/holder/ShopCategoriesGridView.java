/*
 * Shows shop categories in a grid and opens GoodsListActivity for the tapped category, passing its
 * id and name as extras. initMyHolderView binds gridView. Each refushHolderView call stores the
 * list and replaces the grid's adapter and item click listener. The constructor's Context starts
 * the new activity, while inflation and the adapter use UiUtils.getContext.
 */
package cn.jalnofen.lianyi.client.holder;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.jalnofen.lianyi.client.R;
import cn.jalnofen.lianyi.client.activity.shop.GoodsListActivity;
import cn.jalnofen.lianyi.client.adapter.ShopCategoriesGridAdapter;
import cn.jalnofen.lianyi.client.base.BaseHolder;
import cn.jalnofen.lianyi.client.model.CategoryModel;
import cn.jalnofen.lianyi.client.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;

public class ShopCategoriesGridView extends BaseHolder<List<CategoryModel>> {
    @Bind(R.id.grid)
    GridView gridView;
    private List<ImageView> ivlist = new ArrayList<ImageView>();
    private Context mContext;
    /**
     * Read when a cell is tapped, so the listener sees the list from the latest refresh.
     */
    private List<CategoryModel> mDates;

    public ShopCategoriesGridView(Context ctx) {
        mContext = ctx;
    }

    @Override
    public View initMyHolderView() {
        mHodlerView = View.inflate(UiUtils.getContext(), R.layout.layout_shop_catrgory_grid, null);
        ButterKnife.bind(this, mHodlerView);
        return mHodlerView;
    }

    @Override
    public void refushHolderView(List<CategoryModel> mDates) {
        this.mDates = mDates;
        initView();
    }

    private void initView() {
        // The list must be an ArrayList for this cast to succeed; other List types throw
        // ClassCastException.
        gridView.setAdapter(new ShopCategoriesGridAdapter(UiUtils.getContext(), (ArrayList<CategoryModel>) mDates));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                intent.setClass(UiUtils.getContext(), GoodsListActivity.class);
                // The grid's position maps straight into mDates because the adapter wraps the same
                // list.
                intent.putExtra("categoryId", mDates.get(position).getId());
                intent.putExtra("categoryName", mDates.get(position).getName());
                mContext.startActivity(intent);
            }
        });
    }


}
