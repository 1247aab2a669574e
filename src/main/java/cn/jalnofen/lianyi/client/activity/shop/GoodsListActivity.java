/*
 * Shows the goods of one category in a paged grid. onResume reads the category id and name from
 * the intent, sets the title and loads page 1. Pulling to refresh also loads page 1, and scrolling
 * to the end loads the next page. getRequest is the single load path: its success callback clears
 * the shared list on page 1, appends the page, recomputes pageNum and tells the grid whether more
 * remain. Tapping a cell opens ShopDetailActivity with that item's id and name.
 */
package cn.jalnofen.lianyi.client.activity.shop;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;

import butterknife.Bind;

import cn.jalnofen.lianyi.client.R;
import cn.jalnofen.lianyi.client.activity.BaseActivity;
import cn.jalnofen.lianyi.client.adapter.GoodsGridViewAdapter;
import cn.jalnofen.lianyi.client.bean.GoodsCategoryListBean;
import cn.jalnofen.lianyi.client.bean.GoodsCategoryListBean.GoodsCategoryResponseData;
import cn.jalnofen.lianyi.client.shopmodel.GoodsInfo;
import cn.jalnofen.lianyi.client.utils.UiUtils;

import com.google.gson.Gson;
import com.joey.library.Entity.BaseResponseBean;
import com.joey.library.net.HttpListenerRep;
import com.joey.library.util.ToastUtil;
import com.joey.library.view.JoeyGridView;

import java.util.ArrayList;

public class GoodsListActivity extends BaseActivity {

    @Bind(R.id.listView)
    JoeyGridView listView;

    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Taken from the intent on every onResume and sent with each page request.
     */
    private String categoryId;
    private String categoryName;
    /**
     * Count of full or partial pages now held in list, recomputed after each successful load;
     * load-more asks for pageNum + 1.
     */
    private int pageNum;// 页码
    private int pageSize = 10;// 每页行数
    /**
     * Item count reported by the server; the grid keeps offering more only while list holds fewer
     * items than this.
     */
    private int total;// 总数
    GoodsCategoryListBean listData;
    private GoodsGridViewAdapter adapter;

    /**
     * Shared by the adapter and the click handler, so a grid position indexes straight into it.
     */
    private ArrayList<GoodsInfo> list = new ArrayList<GoodsInfo>();


    @Override
    protected void initView() {
        setContentView(R.layout.activity_goods_list);
    }

    @Override
    protected void initData() {

        adapter = new GoodsGridViewAdapter(mContext, list);

        listView.setAdapter(adapter);
        listView .setVerticalSpacing(20);
        listView.setFirstLoadable(true);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                intent.setClass(UiUtils.getContext(),
                        ShopDetailActivity.class);
                intent.putExtra("id", list.get(position).getId());
                intent.putExtra("name", list.get(position).getName());

                startActivity(intent);
            }

        });

        listView.setOnLoadListener(new JoeyGridView.OnLoadListener() {
            @Override
            public void onLoadMore() {

                getRequest(pageNum + 1);
            }
        });

        swipeRefreshLayout
                .setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

                    @Override
                    public void onRefresh() {
                        pageNum = 1;
                        getRequest(pageNum);
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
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
        getAPI().getGoodsListByCategory(categoryId, page, pageSize, new
                HttpListenerRep<BaseResponseBean>() {
                    @Override
                    public void onSuccess(BaseResponseBean result) {

                        // Only a first-page result empties the list, so refresh and resume replace
                        // the data while load-more appends to it.
                        if (page == 1) {
                            list.clear();
                        }
                        try {
                            listData = (GoodsCategoryListBean) result;
                            GoodsCategoryResponseData goodsCategoryResponseData=listData.getData();


                            total = goodsCategoryResponseData.getTotal();
                            list.addAll(goodsCategoryResponseData.getObjectList());
                            // Example: after two full pages list holds 20 items, 20 / 10 = 2.0 and
                            // ceil gives pageNum 2, so the next load-more requests page 3; with 25
                            // items, 2.5 rounds up to 3.
                            double count = (double) list.size() / pageSize;
                            pageNum = (int) Math.ceil(count);
                            adapter.notifyDataSetChanged();
                            if (null != list && list.size() < total) {
                                listView.setLoadable(true);
                            } else {
                                listView.setLoadable(false);
                            }
                        } catch (Exception e) {
                            // A failure while reading the response, such as a null data object, is
                            // printed and the screen keeps what it already showed.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(BaseResponseBean result) {
                        ToastUtil.myToast(result.getMsg());
                    }

                    @Override
                    public void onFinish() {
                        // Clears the loading dialog, the refresh spinner and the grid's load-more
                        // state, so none of them stays in its busy state after a request ends.
                        closeNetDialog();
                        swipeRefreshLayout.setRefreshing(false);
                        listView.onLoadMoreComplete();
                    }

                    @Override
                    public BaseResponseBean parse(String json) {
                        // Gson maps the JSON onto GoodsCategoryListBean, and onSuccess casts the
                        // result back to that type.
                        Gson gson = new Gson();
                        return gson.fromJson(json, GoodsCategoryListBean.class);
                    }
                });
    }
}
