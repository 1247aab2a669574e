/*
 * Builds a titled row whose container gets one clickable cell per video and opens the detail
 * screen for the tapped cell. The cells are drawn with the recommend adapter's views. The
 * constructor inflates and binds the row and creates the one click listener that every cell
 * shares. initDate can then be called, and called again later, to refill the row.
 */
package cn.jalnofen.lianyi.client.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.jalnofen.lianyi.client.R;
import cn.jalnofen.lianyi.client.activity.vedio.VedioDetailActivity;
import cn.jalnofen.lianyi.client.adapter.RecommendVedioAdapter;
import cn.jalnofen.lianyi.client.model.Vedio;

import java.util.ArrayList;

/**
 * Holds one inflated item_videolist row and its two bound views; initDate fills the row with one
 * cell per video.
 */
public class MyVideoViewHolder {
    private ArrayList<Vedio> videoBeens;
    private View.OnClickListener onCellClick;


    @Bind(R.id.item_title)
    TextView itemTitle;

    public Context mContext;

    public MyVideoViewHolder(Context mContext) {
        this.mContext = mContext;
        // Inflated with no parent, so this class never attaches rootView anywhere itself.
        rootView = View.inflate(mContext, R.layout.item_videolist, null);
        ButterKnife.bind(this, rootView);
        initListener();
    }
    @Bind(R.id.video_listitem_ll)
    LinearLayout videoListitemLl;

    public View rootView;

    public void initDate(ArrayList<Vedio> videoBeens) {
        this.videoBeens = videoBeens;
        // Clearing first lets a second initDate replace the cells instead of appending to them.
        videoListitemLl.removeAllViews();
        // each cell is drawn as the 相关推荐 grid draws a video
        RecommendVedioAdapter cells = new RecommendVedioAdapter(mContext, videoBeens);
        for (int i = 0; i < cells.getCount(); i++) {
            View cell = cells.getView(i, null, videoListitemLl);
            cell.setOnClickListener(onCellClick);
            videoListitemLl.addView(cell);
        }
    }


    private void initListener() {
        //进入视频详情
        onCellClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The child index equals the list position because cells are added in list order
                // and nothing else is added to the container.
                Vedio vedio = videoBeens.get(videoListitemLl.indexOfChild(v));
                Intent intent = new Intent(mContext, VedioDetailActivity.class);
                // Starting an activity from a non-Activity context requires a new task, and
                // mContext may be such a context.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("id", vedio.getId());
                intent.putExtra("name", vedio.getName());
                mContext.startActivity(intent);
            }
        };
    }
}
