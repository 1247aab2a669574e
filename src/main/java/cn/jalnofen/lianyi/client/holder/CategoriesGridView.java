/*
 * Shows a grid of categories and opens the video list screen on a tap. initMyHolderView inflates
 * the grid layout and binds gridView; each refushHolderView call then sets a new adapter and click
 * listener. The data passed in is not read: the adapter gets a null list.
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
import cn.jalnofen.lianyi.client.activity.vedio.VedioListActivity;
import cn.jalnofen.lianyi.client.adapter.CategoriesGridAdapter;
import cn.jalnofen.lianyi.client.base.BaseHolder;
import cn.jalnofen.lianyi.client.model.Category;
import cn.jalnofen.lianyi.client.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;

public class CategoriesGridView extends BaseHolder<List<Category>> {

    private List<ImageView> ivlist = new ArrayList<>();
    @Bind(R.id.grid)
    GridView gridView;

    private Context mContext;

    public CategoriesGridView(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public View initMyHolderView() {
        mHodlerView = View.inflate(UiUtils.getContext(), R.layout.layout_grid, null);
        ButterKnife.bind(this, mHodlerView);
        return mHodlerView;
    }

    @Override
    public void refushHolderView(List<Category> mDates) {
        initView();
    }

    private void initView() {
        // Item count and content come from CategoriesGridAdapter alone, since it gets no data
        // here.
        gridView.setAdapter(new CategoriesGridAdapter(UiUtils.getContext(), null));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                intent.setClass(UiUtils.getContext(), VedioListActivity.class);
                // Every position opens the same screen with no extras, through the constructor's
                // context.
                mContext.startActivity(intent);
            }
        });
    }
}
