/*
 * Lists the user's shop orders in pages of 15. Page 1 is loaded on every resume and on
 * pull-to-refresh, and the next page is loaded when the list asks for more. getOrders sends the
 * current pageNum; a page-1 reply replaces the list and any later page is appended. Because the
 * adapter draws this same list instance, each change is followed by notifyDataSetChanged. The
 * finish callback closes the wait dialog and ends both the refresh spinner and the load-more
 * state.
 */
package cn.jalnofen.lianyi.client.activity.user;

import android.support.v4.widget.SwipeRefreshLayout;

import butterknife.Bind;

import cn.jalnofen.lianyi.client.R;
import cn.jalnofen.lianyi.client.activity.BaseActivity;
import cn.jalnofen.lianyi.client.adapter.ShopOrderListAdapter;
import cn.jalnofen.lianyi.client.config.Cache;
import cn.jalnofen.lianyi.client.model.ShopOrder;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.joey.library.net.HttpListener;
import com.joey.library.net.NetResult;
import com.joey.library.util.ToastUtil;
import com.joey.library.view.JoeyListView;

import java.util.ArrayList;
import java.util.Collection;

import org.json.JSONObject;

public class ShopOrderListActivity extends BaseActivity {


    /**
     * Page to request next. It is reset to 1 for a reload, raised by load-more and stepped back on
     * a network error.
     */
    private int pageNum = 1;
    /**
     * A reply of exactly this size turns load-more on: with 15, a reply of 15 orders offers
     * another page and a reply of 7 ends paging.
     */
    private int pageSize = 15;
    private ShopOrderListAdapter adapter;
    /**
     * Shared with the adapter, so it is mutated in place and never replaced.
     */
    private ArrayList<ShopOrder> list = new ArrayList<>();

    @Bind(R.id.listView)
    JoeyListView listView;
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_shop_order_list);
        setTitle("我的订单");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starting over at page 1 when returning from another screen makes the reply replace the
        // list rather than add to it.
        pageNum = 1;
        getOrders();
    }

    @Override
    protected void initData() {
        swipeRefreshLayout.setColorSchemeResources(R.color.blue_1e5c87);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageNum = 1;
                getOrders();
            }
        });
        adapter = new ShopOrderListAdapter(mContext, list);
        listView.setAdapter(adapter);
        listView.setFirstLoadable(true);
        listView.setOnLoadListener(new JoeyListView.OnLoadListener() {
            @Override
            public void onLoadMore() {
                pageNum++;
                getOrders();
            }
        });
    }

    public void getOrders() {
        getAPI().getShoporders(Cache.getUser().getId(),pageNum,pageSize,new HttpListener<JsonElement>() {
            @Override
            public void onSuccess(NetResult<JsonElement> result) {
                if(pageNum==1){
                    list.clear();
                }
                try {
                    // Expects the data to be an object holding a "list" array. On a parse error the
                    // list, on page 1 already emptied, is drawn as it is.
                    String json = new JSONObject( result.getData().toString()).getString("list");
                    Collection<ShopOrder> page = new Gson().fromJson(json,new TypeToken<ArrayList<ShopOrder>>(){}.getType());
                    list.addAll(page);
                    adapter.notifyDataSetChanged();
                    // More pages are offered only when the page just received is a full one.
                    if(page!=null&&page.size()==pageSize){
                        listView.setLoadable(true);
                    }else{
                        listView.setLoadable(false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    adapter.notifyDataSetChanged();
                }
            }
            @Override
            public void onFailure(NetResult<JsonElement> result) {
                // Shows the server's message; only onNetError steps pageNum back.
                ToastUtil.myToast(result.getMsg());
            }
            @Override
            public void onNetError() {
                // A page that did not come is asked for again by the next load-more.
                if (pageNum > 1) {
                    pageNum--;
                }
                super.onNetError();
            }
            @Override
            public void onFinish() {
                closeNetDialog();
                swipeRefreshLayout.setRefreshing(false);
                listView.onLoadMoreComplete();
            }
        });
    }
}
