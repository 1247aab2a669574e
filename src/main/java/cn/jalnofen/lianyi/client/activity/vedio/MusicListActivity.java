/*
 * Shows the tracks of one category in a paged list loaded from the server, with pull-to-refresh
 * and load-more. onResume reads the category from the intent and requests page 1. getRequest
 * parses the JSON reply into MusicCategoryListBean, replaces or extends list, then recomputes
 * pageNum and whether more pages can load. Tapping an item opens MusicDetailActitity with the
 * whole loaded list and the tapped index.
 */
package cn.jalnofen.lianyi.client.activity.vedio;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;

import butterknife.Bind;

import cn.jalnofen.lianyi.client.R;
import cn.jalnofen.lianyi.client.activity.BaseActivity;
import cn.jalnofen.lianyi.client.adapter.MusicListAdapter;
import cn.jalnofen.lianyi.client.bean.MusicCategoryListBean;
import cn.jalnofen.lianyi.client.model.Music;
import cn.jalnofen.lianyi.client.utils.UiUtils;

import com.google.gson.Gson;
import com.joey.library.Entity.BaseResponseBean;
import com.joey.library.net.HttpListenerRep;
import com.joey.library.util.ToastUtil;
import com.joey.library.view.JoeyListView;

import java.util.ArrayList;

public class MusicListActivity extends BaseActivity {
    @Bind(R.id.listView)
    JoeyListView listView;

    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    private MusicListAdapter adapter;

    /**
     * Number of pages loaded so far, recomputed from the list size after each reply; load-more
     * requests the page after it.
     */
    private int pageNum;
    private String categoryId, categoryName;
    private int pageSize = 10;
    /**
     * The server's total count of tracks in the category; it decides whether load-more stays
     * enabled.
     */
    private int total;

    /**
     * The adapter shares this list, so any change needs notifyDataSetChanged. The detail screen
     * receives this same list.
     */
    private ArrayList<Music> list = new ArrayList<>();

    MusicCategoryListBean listData;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_vedio_list);
    }

    @Override
    protected void initData() {

        adapter = new MusicListAdapter(mContext, list);
        listView.setAdapter(adapter);
        listView.setFirstLoadable(true);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                Intent intent = new Intent();
                // The extra keys match the ones MusicDetailActitity reads, and the index counts
                // from 0 within the loaded list.
                intent.putExtra("music_info", list);
                intent.putExtra("position", position);
                intent.setClass(UiUtils.getContext(), MusicDetailActitity.class);
                mContext.startActivity(intent);
            }
        });

        listView.setOnLoadListener(new JoeyListView.OnLoadListener() {
            @Override
            public void onLoadMore() {
                getRequest(pageNum + 1);
            }
        });

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh goes back to page 1, which makes the reply replace the list.
                pageNum = 1;
                getRequest(pageNum);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume reloads page 1, including a return from the detail screen, so any extra
        // pages loaded earlier are dropped.
        pageNum = 1;
        Intent intent = getIntent();
        if (intent != null) {
            categoryId = intent.getStringExtra("categoryId");
            categoryName = intent.getStringExtra("categoryName");
            setTitle(categoryName);
            getRequest(pageNum);
        } else {
            finish();
        }
    }

    private void getRequest(final int pageNum) {
        getAPI().getMusicListByCategory(categoryId, pageNum, pageSize, new HttpListenerRep<BaseResponseBean>() {
            @Override
            public void onSuccess(BaseResponseBean result) {
                // only a first-page request replaces the list
                if (pageNum == 1) {
                    list.clear();
                }
                try {
                    // If parse gives no bean, listData keeps the previous reply; if there was
                    // none, the exception below is caught.
                    if (result instanceof MusicCategoryListBean) {
                        listData = (MusicCategoryListBean) result;
                    }
                    MusicCategoryListBean.MusicCategoryResponseData musicCategoryResponseData = listData.getData();
                    total = musicCategoryResponseData.getTotal();
                    list.addAll(musicCategoryResponseData.getObjectList());
                    adapter.notifyDataSetChanged();
                    // Rounds up so that a partial last page still counts. For example, 25 items
                    // with pageSize 10 give pageNum 3, so the next load-more asks for page 4.
                    MusicListActivity.this.pageNum = (int) Math.ceil((double) list.size() / pageSize);
                    // For example, 20 loaded out of 25 keeps load-more on; 25 out of 25 turns it
                    // off.
                    if (list != null && list.size() < total) {
                        listView.setLoadable(true);
                    } else {
                        listView.setLoadable(false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(BaseResponseBean result) {
                ToastUtil.myToast(result.getMsg());
            }

            @Override
            public void onFinish() {
                // Clears the dialog, the refresh spinner and the load-more footer, so none of them
                // stays on after a reply.
                closeNetDialog();
                swipeRefreshLayout.setRefreshing(false);
                listView.onLoadMoreComplete();
            }

            @Override
            public BaseResponseBean parse(String result) {
                // The raw reply is always parsed as MusicCategoryListBean, which the success
                // handler relies on.
                Gson gson = new Gson();
                return gson.fromJson(result, MusicCategoryListBean.class);
            }
        });
    }
}
