package cn.jalnofen.lianyi.client.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.jalnofen.lianyi.client.R;
import cn.jalnofen.lianyi.client.model.Vedio;

import java.util.ArrayList;

/**
 * Holds one inflated item_videolist row and its two bound views. initDate and initListener have
 * empty bodies, so nothing fills the row yet.
 */
public class MyVideoViewHolder {
    private ArrayList<Vedio> videoBeens;


    @Bind(R.id.item_title)
    TextView itemTitle;

    public Context mContext;

    public MyVideoViewHolder(Context mContext) {
        this.mContext = mContext;
        // rootView must be set before ButterKnife.bind, which looks up the bound views inside it.
        rootView = View.inflate(mContext, R.layout.item_videolist, null);
        ButterKnife.bind(this, rootView);
        initListener();
    }
    @Bind(R.id.video_listitem_ll)
    LinearLayout videoListitemLl;

    public View rootView;

    public void initDate(ArrayList<Vedio> videoBeens) {

    }


    private void initListener() {


    }
}
