/*
 * Shows a list of Music items and opens MusicDetailActitity when a row is tapped. refushHolderView
 * sets a new MusicListAdapter on the bound listView, so initMyHolderView must run first. The
 * detail screen receives the whole list plus the tapped position, not the single item. The
 * constructor's Context is the one that starts it.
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
import cn.jalnofen.lianyi.client.activity.vedio.MusicDetailActitity;
import cn.jalnofen.lianyi.client.adapter.MusicListAdapter;
import cn.jalnofen.lianyi.client.base.BaseHolder;
import cn.jalnofen.lianyi.client.model.Music;
import cn.jalnofen.lianyi.client.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;

public class MusicHotListView extends BaseHolder<List<Music>> {

    @Bind(R.id.list)
    ListView listView;
    private List<ImageView> ivlist = new ArrayList<ImageView>();
    private Context mContext;

    public MusicHotListView(Context ctx) {
        mContext = ctx;
    }

    @Override
    public View initMyHolderView() {
        mHodlerView = View.inflate(UiUtils.getContext(), R.layout.layout_list, null);
        ButterKnife.bind(this, mHodlerView);
        return mHodlerView;
    }

    @Override
    public void refushHolderView(List<Music> mDates) {
        initView();
    }

    private void initView() {
        // The cast requires mDates to be an ArrayList, or a ClassCastException is thrown here.
        listView.setAdapter(new MusicListAdapter(UiUtils.getContext(), (ArrayList<Music>) mDates));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // The list goes in as a Serializable extra, so each Music element must be
                // serializable for the intent to be delivered.
                intent.putExtra("music_info",(ArrayList<Music>)mDates);
                intent.putExtra("position",position);
                intent.setClass(UiUtils.getContext(), MusicDetailActitity.class);
                mContext.startActivity(intent);
            }
        });
    }


}
