/*
 * Shows a list of category models as a grid and opens the cartoon list screen for a tapped
 * category. initMyHolderView must run first, since it inflates the grid layout and binds gridView.
 * Each refushHolderView call keeps the new list and installs a fresh adapter and click listener
 * over it. A click reads the category's id and name from the same list the adapter was built from,
 * so positions line up.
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
import cn.jalnofen.lianyi.client.activity.vedio.CartoonListActivity;
import cn.jalnofen.lianyi.client.adapter.MusicCategoriesGridAdapter;
import cn.jalnofen.lianyi.client.base.BaseHolder;
import cn.jalnofen.lianyi.client.model.CategoryModel;
import cn.jalnofen.lianyi.client.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;

public class CartoonCategoriesGridView extends BaseHolder<List<CategoryModel>> {

    private List<ImageView> ivlist = new ArrayList<>();
    /**
     * Last list given to refushHolderView; the click listener reads it at tap time.
     */
    private List<CategoryModel> mDates;
    @Bind(R.id.grid)
    GridView gridView;

    private Context mContext;

    public CartoonCategoriesGridView(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public View initMyHolderView() {
        mHodlerView = View.inflate(UiUtils.getContext(), R.layout.layout_grid, null);
        ButterKnife.bind(this, mHodlerView);
        return mHodlerView;
    }

    @Override
    public void refushHolderView(List<CategoryModel> mDates) {
        this.mDates = mDates;
        initView();
    }

    private void initView() {
        // The list must be an ArrayList, or this cast fails.
        gridView.setAdapter(new MusicCategoriesGridAdapter(UiUtils.getContext(), (ArrayList) mDates));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                intent.setClass(UiUtils.getContext(), CartoonListActivity.class);
                intent.putExtra("categoryId", mDates.get(position).getId());
                intent.putExtra("categoryName", mDates.get(position).getName());
                // Started through the context given to the constructor.
                mContext.startActivity(intent);
            }
        });
    }
}
