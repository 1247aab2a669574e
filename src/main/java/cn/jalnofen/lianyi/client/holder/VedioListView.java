/*
 * Shows a list of videos and opens the detail screen for the one tapped. initMyHolderView inflates
 * the layout and binds the ListView. refushHolderView stores the list in mDates and gives it to a
 * VedioListAdapter. A tap starts VedioDetailActivity through the Context passed to the
 * constructor.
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
import cn.jalnofen.lianyi.client.activity.vedio.VedioDetailActivity;
import cn.jalnofen.lianyi.client.adapter.VedioListAdapter;
import cn.jalnofen.lianyi.client.base.BaseHolder;
import cn.jalnofen.lianyi.client.model.Vedio;
import cn.jalnofen.lianyi.client.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;

public class VedioListView extends BaseHolder<List<Vedio>> {

    @Bind(R.id.list)
    ListView listView;
    private Context mContext;
    private List<ImageView> ivlist = new ArrayList<>();


    public VedioListView(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public View initMyHolderView() {
        mHodlerView = View.inflate(UiUtils.getContext(), R.layout.layout_list, null);
        ButterKnife.bind(this, mHodlerView);
        return mHodlerView;
    }

    @Override
    public void refushHolderView(List<Vedio> mDates) {
        this.mDates = mDates;
        initView();
    }

    private void initView() {
        // The cast means refushHolderView must receive an ArrayList; any other List type throws
        // ClassCastException here.
        listView.setAdapter(new VedioListAdapter(UiUtils.getContext(), (ArrayList<Vedio>) mDates));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                intent.setClass(UiUtils.getContext(), VedioDetailActivity.class);
                // The tapped position indexes mDates directly, so the adapter must keep list
                // order. The video id and name travel as the extras "id" and "name".
                intent.putExtra("id",mDates.get(position).getId());
                intent.putExtra("name", mDates.get(position).getName());
                // The intent sets no new-task flag, so mContext must be an Activity for
                // startActivity to succeed.
                mContext.startActivity(intent);
            }
        });
    }
}
