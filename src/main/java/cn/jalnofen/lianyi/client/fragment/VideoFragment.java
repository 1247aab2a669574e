/*
 * Shows a list of video groups taken from a SubscibeBean that is supplied from outside.
 * onCreateView inflates and binds the layout, then calls the OnVideoFragmentFrush callback, which
 * in SubscibeFragment calls initMyData with the bean. initMyData splits part1 and part2 into two
 * lists and sets a new adapter. Each list row is one whole group, rendered by a MyVideoViewHolder.
 */
package cn.jalnofen.lianyi.client.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.jalnofen.lianyi.client.R;
import cn.jalnofen.lianyi.client.bean.SubscibeBean;
import cn.jalnofen.lianyi.client.model.Vedio;
import cn.jalnofen.lianyi.client.utils.UiUtils;
import cn.jalnofen.lianyi.client.view.MyVideoViewHolder;

import java.util.ArrayList;

public class VideoFragment extends Fragment {
    @Bind(R.id.video_listview)
    ListView videoListview;
    private View contentView;
    private SubscibeBean mData;
    private ArrayList<Vedio> videoBeen1;
    private ArrayList<Vedio> videoBeen2;
    private ArrayList videoBean;
    MyVideoListAdapter adapter;
    private OnVideoFragmentFrush onVideoFragmentFrush;

    public OnVideoFragmentFrush getOnVideoFragmentFrush() {
        return onVideoFragmentFrush;
    }

    public void setOnVideoFragmentFrush(OnVideoFragmentFrush onVideoFragmentFrush) {
        this.onVideoFragmentFrush = onVideoFragmentFrush;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        contentView = View.inflate(UiUtils.getContext(), R.layout.fragment_video, null);
        ButterKnife.bind(this, contentView);
        // Without a callback the list gets no adapter and stays empty. The callback runs after
        // binding so that initMyData can reach videoListview.
        if (onVideoFragmentFrush!=null){
            onVideoFragmentFrush.setDataAndFrush(this);
        }
        return contentView;
    }

    protected void initView(SubscibeBean mData){

        //获取 part1、part2的接口数据
        videoBeen1 = new ArrayList<>(mData.getData().getVideo().getPart1());
        videoBeen2 = new ArrayList<>(mData.getData().getVideo().getPart2());
        videoBean = new ArrayList();
        videoBean.add(videoBeen1);
        videoBean.add(videoBeen2);
    }

    /**
     * 初始化和刷新数据适配器
     * 修改后的SubscibeBean数据
     * @param mData
     */
    protected void initMyData(SubscibeBean mData) {
        this.mData = mData;
        initView(mData);
        // A fresh adapter is made on every call, so calling again with a new bean redisplays the
        // list.
        adapter = new MyVideoListAdapter();
        videoListview.setAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * videoListView的适配器
     */
    private class MyVideoListAdapter extends BaseAdapter{

        @Override
        public int getCount() {
            // Once initView has run this is 2, one row per part.
            return videoBean.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            MyVideoViewHolder viewHolder = null;
            // Rows are recycled: a new holder is created and stored in the view's tag only when
            // convertView is null; otherwise the stored holder is reused.
            if(convertView==null){
                viewHolder = new MyVideoViewHolder(UiUtils.getContext());
                convertView = viewHolder.rootView;
                convertView.setTag(viewHolder);
            }else {
                viewHolder = (MyVideoViewHolder)convertView.getTag();
            }
            // Row 0 shows all of part1 and row 1 all of part2.
            viewHolder.initDate((ArrayList<Vedio>)videoBean.get(position));
            return convertView;
        }
    }

    public interface OnVideoFragmentFrush{

        void setDataAndFrush(VideoFragment videoFragment);

    }
}
