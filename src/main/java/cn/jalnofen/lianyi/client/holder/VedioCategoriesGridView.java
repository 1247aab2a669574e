/*
 * Shows a list of categories in a grid and opens the list screen for the category tapped.
 * initMyHolderView inflates the layout and binds the grid. refushHolderView keeps the list in this
 * class's mDates field and builds a MusicCategoriesGridAdapter from it. A tap starts
 * VedioListActivity through the Context passed to the constructor.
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
import cn.jalnofen.lianyi.client.adapter.MusicCategoriesGridAdapter;
import cn.jalnofen.lianyi.client.base.BaseHolder;
import cn.jalnofen.lianyi.client.model.CategoryModel;
import cn.jalnofen.lianyi.client.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;

public class VedioCategoriesGridView extends BaseHolder<List<CategoryModel>> {

    @Bind(R.id.grid)
    GridView gridView;
    private Context mContext;
    /**
     * Written by every refresh and read by the click listener, so a tap always indexes the most
     * recently set list.
     */
    private List<CategoryModel> mDates;
    private List<ImageView> ivlist = new ArrayList<>();


    public VedioCategoriesGridView(Context mContext) {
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
        // The cast means refushHolderView must receive an ArrayList; any other List type throws
        // ClassCastException here.
        gridView.setAdapter(new MusicCategoriesGridAdapter(UiUtils.getContext(), (ArrayList<CategoryModel>) mDates));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                intent.setClass(UiUtils.getContext(), VedioListActivity.class);
                // The tapped position indexes mDates directly, so the adapter must keep list
                // order. The category id and name travel as the extras "categoryId" and
                // "categoryName".
                intent.putExtra("categoryId",mDates.get(position).getId());
                intent.putExtra("categoryName",mDates.get(position).getName());
                // The intent sets no new-task flag, so mContext must be an Activity for
                // startActivity to succeed.
                mContext.startActivity(intent);
            }
        });
    }
}
