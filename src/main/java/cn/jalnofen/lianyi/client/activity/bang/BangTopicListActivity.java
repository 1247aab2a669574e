/*
 * Loads the current user's village topics page by page into a pull-to-refresh list and opens the
 * detail or new-topic screen from it. Pull-to-refresh, load-more and onActivityResult each set
 * pageNum and then call getTopics. A page-1 answer replaces the list, and later pages are
 * appended.
 */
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
import cn.jalnofen.lianyi.client.config.Cache;
import cn.jalnofen.lianyi.client.config.Variable;
import cn.jalnofen.lianyi.client.model.BangTopic;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.joey.library.net.HttpListener;
import com.joey.library.net.NetResult;
import com.joey.library.util.ToastUtil;
import com.joey.library.view.JoeyListView;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Paged topic list. A tapped topic opens the detail screen and the title button opens the
 * new-topic screen, both with request code BANG_LIST_REFRESH.
 */
public class BangTopicListActivity extends BaseActivity {

    @Bind(R.id.list)
    JoeyListView list;
    @Bind(R.id.swipe)
    SwipeRefreshLayout swipe;

    /**
     * This is the 1-based page for the next getTopics call.
     */
    private int pageNum = 1;
    private int pageSize = 15;
    private ArrayList<BangTopic> topics = new ArrayList<BangTopic>();
    private BangTopicListAdapter adapter;

    @Override
    protected void initView() {
        setContentView(R.layout.bang_topic_list);
        setTitle("帮帮");
        setTitleConfirm("发帖", this);
    }

    @Override
    protected void initData() {
        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // Going back to page 1 makes getTopics clear the old topics when the answer
                // arrives.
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
                // BangTopicDetailActivity reads the topic under the same key.
                b.putSerializable(BangTopic.key, adapter.getItem(position));
                intent = new Intent(mContext, BangTopicDetailActivity.class);
                intent.putExtras(b);
                startActivityForResult(intent, Variable.Request.BANG_LIST_REFRESH);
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

    /**
     * Registered through setTitleConfirm. Every click that reaches this method opens the new-topic
     * screen, whichever view it came from.
     */
    @Override
    public synchronized void onClick(View v) {
        super.onClick(v);
        Intent intent = new Intent(this, BangNewTopicActivity.class);
        startActivityForResult(intent, Variable.Request.BANG_LIST_REFRESH);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code BANG_LIST_REFRESH combined with the same result reloads from page 1.
        // Other results leave the list as it is.
        if (requestCode == Variable.Request.BANG_LIST_REFRESH && resultCode == Variable.Request.BANG_LIST_REFRESH) {
            pageNum = 1;
            getTopics();
        }
    }

    private void getTopics() {
        // Topics are filtered by the village id of the cached user.
        getAPI().getArticlesWithVillageId(Cache.getUser().getVillageid(), pageNum, pageSize, new HttpListener<JsonElement>() {
            @Override
            public void onSuccess(NetResult<JsonElement> result) {
                // Clearing waits for the page-1 answer, so the existing rows stay visible while a
                // refresh is running.
                if (pageNum == 1) {
                    topics.clear();
                }
                try {
                    String json = new JSONObject(result.getData().toString()).getString("list");
                    ArrayList<BangTopic> page = new Gson().fromJson(json, new TypeToken<ArrayList<BangTopic>>() {
                    }.getType());
                    topics.addAll(page);
                    adapter.notifyDataSetChanged();
                    // A full page means more pages may follow. With 15 per page, 15 items keep
                    // load-more on and 9 turn it off. When the total is an exact multiple of 15,
                    // one extra request returns an empty page and turns it off.
                    list.setLoadable(page.size() == pageSize);
                } catch (Exception e) {
                    // A parse failure is only logged, and the user sees no message.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(NetResult<JsonElement> result) {
                ToastUtil.myToast(result.getMsg());
            }

            @Override
            public void onFinish() {
                // Ends whichever of pull-to-refresh or load-more started this request.
                closeNetDialog();
                swipe.setRefreshing(false);
                list.onLoadMoreComplete();
            }
        });
    }
}
