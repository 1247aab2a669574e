package cn.jalnofen.lianyi.client.activity.bang;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;

import butterknife.Bind;

import cn.jalnofen.lianyi.client.R;
import cn.jalnofen.lianyi.client.activity.BaseActivity;
import cn.jalnofen.lianyi.client.adapter.BangTopicListAdapter;
import cn.jalnofen.lianyi.client.model.BangTopic;

import com.joey.library.view.JoeyListView;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Paged topic list. A tapped topic opens the detail screen and the title button opens the
 * new-topic screen, both with request code 17.
 */
public class BangTopicListActivity extends BaseActivity {

    @Bind(R.id.list)
    JoeyListView list;
    @Bind(R.id.swipe)
    SwipeRefreshLayout swipe;

    private int pageNum = 1;
    private int pageSize = 15;
    private ArrayList<BangTopic> topics = new ArrayList<BangTopic>();
    private BangTopicListAdapter adapter;

    @Override
    protected void initView() {
        setContentView(R.layout.bang_topic_list);
        setTitle("帮帮");
        // The title button's clicks go to onClick below.
        setTitleConfirm("发帖", this);
    }

    @Override
    protected void initData() {
        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                pageNum = 1;
                getTopics();
            }
        });
        adapter = new BangTopicListAdapter(mContext, topics);
        list.setAdapter(adapter);
        list.setFirstLoadable(true);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle b = new Bundle();
                // The key must match the one BangTopicDetailActivity reads. The item must be a
                // Serializable BangTopic, or the cast fails.
                b.putSerializable("8288995022859834213L", (Serializable) adapter.getItem(position));
                intent = new Intent(mContext, BangTopicDetailActivity.class);
                intent.putExtras(b);
                startActivityForResult(intent, 17);
            }
        });
        list.setOnLoadListener(new JoeyListView.OnLoadListener() {

            @Override
            public void onLoadMore() {
                pageNum++;
                getTopics();
            }
        });
        getTopics();
    }

    @Override
    public synchronized void onClick(View v) {
        super.onClick(v);
        Intent intent = new Intent(this, BangNewTopicActivity.class);
        startActivityForResult(intent, 17);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 17 combined with result 17 reloads from page 1. Other results leave
        // the list as it is.
        if (requestCode == 17 && resultCode == 17) {
            pageNum = 1;
            getTopics();
        }
    }

    private void getTopics() {
    }
}
