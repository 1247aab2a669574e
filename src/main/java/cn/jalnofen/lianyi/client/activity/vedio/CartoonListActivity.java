/*
 * Shows a paged list of cartoons in one category, ten per page, with pull-to-refresh and
 * load-more. onResume resets to page 1 and reads the "categoryId" and "categoryName" extras.
 * Refresh requests page 1, and load-more requests the page after pageNum. Every reply goes through
 * getRequest's listener: page 1 clears list first, new items are appended, and pageNum is
 * recomputed from the list size. Load-more stays enabled only while fewer than total items are
 * loaded. Tapping an item opens CartoonDetailActivity for it.
 */
package cn.jalnofen.lianyi.client.activity.vedio;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;

import butterknife.Bind;

import cn.jalnofen.lianyi.client.R;
import cn.jalnofen.lianyi.client.activity.BaseActivity;
import cn.jalnofen.lianyi.client.adapter.CartoonListAdapter;
import cn.jalnofen.lianyi.client.bean.CartoonCategoryListBean;
import cn.jalnofen.lianyi.client.model.Cartoon;
import cn.jalnofen.lianyi.client.utils.UiUtils;

import com.google.gson.Gson;
import com.joey.library.Entity.BaseResponseBean;
import com.joey.library.net.HttpListenerRep;
import com.joey.library.util.ToastUtil;
import com.joey.library.view.JoeyListView;

import java.util.ArrayList;

public class CartoonListActivity extends BaseActivity  {

    @Bind(R.id.listView)
    JoeyListView listView;
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    CartoonCategoryListBean listData;
    private String categoryId;
    private String categoryName;
    private int pageNum;
    /**
     * Items per request; also the divisor that turns the list size back into a page number.
     */
    private int pageSize = 10;
    /**
     * Item count reported by the last successful reply; compared with the list size to decide
     * whether more can load.
     */
    private int total;
    private CartoonListAdapter adapter;
    private ArrayList<Cartoon> list = new ArrayList<>();

    @Override
    protected void initView() {
        setContentView(R.layout.activity_vedio_list);
    }

    @Override
    protected void initData() {
        adapter = new CartoonListAdapter(mContext, list);
        listView.setAdapter(adapter);
        listView.setFirstLoadable(true);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                intent.setClass(UiUtils.getContext(), CartoonDetailActivity.class);
                // position indexes list, which is the adapter's backing list.
                intent.putExtra("id", list.get(position).getId());
                intent.putExtra("name", list.get(position).getName());
                startActivity(intent);
            }
        });
        listView.setOnLoadListener(new JoeyListView.OnLoadListener() {
            @Override
            public void onLoadMore() {
                // The field does not advance until the request succeeds.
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
        // Reset on each resume, and the page-1 request that follows clears the list, so returning
        // to the screen reloads from the top.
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

    private void getRequest(final int page) {
        getAPI().getCartoonListByCategory(categoryId, page, pageSize, new HttpListenerRep<BaseResponseBean>() {
            @Override
            public void onSuccess(BaseResponseBean result) {
                // Only page 1 replaces the list; other pages append.
                if (page == 1) {
                    list.clear();
                }
                try {
                    if (result instanceof CartoonCategoryListBean) {
                        listData = (CartoonCategoryListBean) result;
                    }
                    CartoonCategoryListBean.CartoonCategoryResponseData data = listData.getData();
                    total = data.getTotal();
                    list.addAll(data.getObjectList());
                    adapter.notifyDataSetChanged();
                    // Derived from how many items are held, not from page. For example, 20 items
                    // with pageSize 10 gives ceil(2.0) = 2, so the next load-more asks for page 3.
                    // A short page making 17 items gives ceil(1.7) = 2.
                    pageNum = (int) Math.ceil(list.size() / (double) pageSize);
                    // With total 23, load-more stays on at 20 items and turns off once all 23 are
                    // held.
                    if (list != null && list.size() < total) {
                        listView.setLoadable(true);
                    } else {
                        listView.setLoadable(false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // page 1 has already cleared the list
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(BaseResponseBean result) {
                ToastUtil.myToast(result.getMsg());
            }

            @Override
            public void onFinish() {
                closeNetDialog();
                // Both the pull-to-refresh spinner and the list's load-more state are ended here,
                // whichever page was requested.
                swipeRefreshLayout.setRefreshing(false);
                listView.onLoadMoreComplete();
            }

            @Override
            public BaseResponseBean parse(String json) {
                Gson gson = new Gson();
                // parse returns a CartoonCategoryListBean, which is the type the instanceof check
                // in onSuccess expects.
                return gson.fromJson(json, CartoonCategoryListBean.class);

            }
        });
    }
}
