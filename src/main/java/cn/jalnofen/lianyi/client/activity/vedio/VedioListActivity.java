/*
 * Shows a paged list of videos for one category, taken from the launching intent's categoryId and
 * categoryName extras. onResume resets to page 1 and requests it, pull-to-refresh asks for page 1
 * again, and the list view's load-more asks for the page after pageNum. Every response goes
 * through getRequest's callback. It parses the JSON into VedioCategoryListBean, clears the shared
 * list on page 1, appends the new items, recomputes pageNum and decides whether more can be
 * loaded. Tapping a row opens VedioDetailActivity with that video's id and name.
 */
package cn.jalnofen.lianyi.client.activity.vedio;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;

import butterknife.Bind;

import cn.jalnofen.lianyi.client.R;
import cn.jalnofen.lianyi.client.activity.BaseActivity;
import cn.jalnofen.lianyi.client.adapter.VedioListAdapter;
import cn.jalnofen.lianyi.client.bean.VedioCategoryListBean;
import cn.jalnofen.lianyi.client.model.Vedio;
import cn.jalnofen.lianyi.client.utils.UiUtils;

import com.google.gson.Gson;
import com.joey.library.Entity.BaseResponseBean;
import com.joey.library.net.HttpListenerRep;
import com.joey.library.util.ToastUtil;
import com.joey.library.view.JoeyListView;

import java.util.ArrayList;

public class VedioListActivity extends BaseActivity {
    private String categoryId;
    private String categoryName;
    /**
     * Items requested per page; also used to derive pageNum from how many items are held.
     */
    private int pageSize =10;
    //一共有多少总数
    private int total;

    /**
     * Last page counted as loaded; load-more asks for pageNum + 1.
     */
    private int pageNum;
    private VedioListAdapter adapter;
    private ArrayList<Vedio> list = new ArrayList<>();
    /**
     * Last parsed response, kept as a field so the success callback reads it after the instanceof
     * check.
     */
    VedioCategoryListBean listData;

    @Bind(R.id.listView)
    JoeyListView listView;
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_vedio_list);
    }

    @Override
    protected void initData() {
        adapter = new VedioListAdapter(mContext,list);
        listView.setAdapter(adapter);
        listView.setFirstLoadable(true);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                intent.setClass(UiUtils.getContext(), VedioDetailActivity.class);
                // The tapped position indexes the same list the adapter shows, so id and name come
                // from the tapped video.
                intent.putExtra("id",list.get(position).getId());
                intent.putExtra("name",list.get(position).getName());

                startActivity(intent);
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
                getRequest(1);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume restarts from the first page, so coming back to this screen reloads the list
        // from the start.
        pageNum =1;
        final Intent intent = getIntent();
        if(intent != null){
            categoryId = intent.getStringExtra("categoryId");
            categoryName = intent.getStringExtra("categoryName");
            setTitle(categoryName);
            getRequest(pageNum);
        }else {
            finish();
        }
    }

    private void getRequest(final int page) {
        getAPI().getVedioListByCategory(categoryId,page,pageSize,new HttpListenerRep<BaseResponseBean>(){

            @Override
            public void onSuccess(BaseResponseBean result) {
                // Page 1 replaces the contents; later pages are appended.
                if(page == 1){
                    list.clear();
                }
                try {
                    if(result instanceof VedioCategoryListBean){
                        listData = (VedioCategoryListBean)result;
                    }
                    VedioCategoryListBean.VedioCategoryResponseData vedioCategoryResponseData =  listData.getData();
                    total = vedioCategoryResponseData.getTotal();
                    list.addAll(vedioCategoryResponseData.getObjectList());
                    // pageNum comes from the number of items held, not from the requested page: 23
                    // items with pageSize 10 give ceil(2.3) = 3, so the next load-more asks for
                    // page 4.
                    pageNum = (int)Math.ceil((double)list.size()/pageSize);
                    adapter.notifyDataSetChanged();
                    // More loading is offered only while fewer items are held than the server's
                    // total: 20 of 23 keeps it on, 23 of 23 turns it off.
                    if (list != null && list.size() < total) {
                        listView.setLoadable(true);
                    } else {
                        listView.setLoadable(false);
                    }

                }catch (Exception e){
                    e.printStackTrace();
                    // page 1 has already cleared the list
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(BaseResponseBean result) {
                // Shows the server's message as a toast and leaves the list contents as they were.
                ToastUtil.myToast(result.getMsg());
            }

            @Override
            public void onFinish() {
                // Stops both the refresh indicator and the load-more state, because either one may
                // have started this request.
                closeNetDialog();
                swipeRefreshLayout.setRefreshing(false);
                listView.onLoadMoreComplete();
            }

            @Override
            public BaseResponseBean parse(String json) {
                Gson gson = new Gson();
                // Turns the raw body into VedioCategoryListBean, the type onSuccess then checks
                // for.
                return gson.fromJson(json, VedioCategoryListBean.class);
            }
        });
    }
}
