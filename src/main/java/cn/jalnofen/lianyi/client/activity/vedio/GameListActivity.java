/*
 * Lists one category's games with pull-to-refresh and paged loading. onResume reads the category
 * from the intent and requests page 1. initData wires the adapter, item clicks that open
 * GameDetailActivity with the tapped game, load-more for the next page and refresh for page 1.
 * getRequest's success handler merges each page into list, recomputes pageNum from the list size
 * and allows more loading only while fewer than total games are held.
 */
package cn.jalnofen.lianyi.client.activity.vedio;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import butterknife.Bind;

import cn.jalnofen.lianyi.client.ClientApplication;
import cn.jalnofen.lianyi.client.R;
import cn.jalnofen.lianyi.client.activity.BaseActivity;
import cn.jalnofen.lianyi.client.adapter.GameListAdapter;
import cn.jalnofen.lianyi.client.bean.GameCategoryListBean;
import cn.jalnofen.lianyi.client.bean.GameInstance;
import cn.jalnofen.lianyi.client.download.DownLoadInfo;
import cn.jalnofen.lianyi.client.download.DownLoadManager;

import com.google.gson.Gson;
import com.joey.library.Entity.BaseResponseBean;
import com.joey.library.net.HttpListenerRep;
import com.joey.library.util.ToastUtil;
import com.joey.library.view.JoeyListView;

import java.util.ArrayList;

public class GameListActivity extends BaseActivity {

  @Bind(R.id.listView) JoeyListView listView;
  @Bind(R.id.swipeRefreshLayout) SwipeRefreshLayout swipeRefreshLayout;
  private GameListAdapter adapter;
  private ArrayList<GameInstance> list = new ArrayList<>();
  private String categoryId;
  private String categoryName;

  @Override protected void initView() {
    setContentView(R.layout.activity_vedio_list);
  }

  private int pageSize = 10;
  private int pageNum;
  private int total;


  @Override protected void initData() {
    adapter = new GameListAdapter(mContext, list);
    // The adapter reports download changes here. The repaint is posted to the main-thread handler,
    // while the log line runs on the calling thread.
    adapter.setObserver(new DownLoadManager.DownLoadInfoObserver() {
      @Override public void onDownLoadInfoChanged(final DownLoadInfo downLoadInfo) {
        ClientApplication.getMainThreadHandler().post(new Runnable() {
          @Override public void run() {
            adapter.refushProressBtn(downLoadInfo);
          }
        });
        Log.e("GameList", "onDownLoadInfoChanged");
      }
    });

    listView.setAdapter(adapter);
    listView.setFirstLoadable(true);
    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The GameInstance is passed as a serializable extra, which GameDetailActivity reads when
        // no "id" extra is present.
        startActivity(new Intent(mContext, GameDetailActivity.class).putExtra("game_info", list.get(position)));
      }
    });
    listView.setOnLoadListener(new JoeyListView.OnLoadListener() {
      @Override public void onLoadMore() {
        // pageNum holds the count of pages already loaded, so this asks for the page after them.
        getRequest(pageNum + 1);
      }
    });
    swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override public void onRefresh() {
        pageNum = 1;
        getRequest(pageNum);
      }
    });
  }

  @Override protected void onResume() {
    super.onResume();
    // Runs on every resume, so returning to the screen reloads page 1 and the success handler
    // replaces the list.
    pageNum = 1;
    Intent intent = getIntent();
    if (intent != null) {
      categoryId = intent.getStringExtra("categoryId");
      categoryName = intent.getStringExtra("categoryName");
      this.setTitle(categoryName);
      getRequest(pageNum);
    } else {
      this.finish();
    }
  }

  GameCategoryListBean listData;

  private void getRequest(final int page) {
    getAPI().getGameListByCategory(categoryId, page, pageSize,
        new HttpListenerRep<BaseResponseBean>() {
          @Override public void onSuccess(BaseResponseBean result) {
            // only a first-page result replaces the list
            if (page == 1) {
              list.clear();
            }
            try {
              // For any other result type, listData keeps an earlier response or null; on null the
              // next line throws and the catch prints it.
              if (result instanceof GameCategoryListBean) {
                listData = (GameCategoryListBean) result;
              }
              GameCategoryListBean.GameCategoryResponseData gameListTotalInfo = listData.getData();
              total = gameListTotalInfo.getTotal();
              list.addAll(gameListTotalInfo.getObjectList());
              if (!list.isEmpty()) {
                setTitle(list.get(0).getClassification());
              }
              adapter.notifyDataSetChanged();
              // Derived from how many games are held: 23 games with pageSize 10 gives ceil(2.3) =
              // 3, so load-more requests page 4; exactly 20 games gives 2.
              pageNum = (int) Math.ceil((double) list.size() / pageSize);

              // With total 23, loading stays on at 20 games held and turns off at 23.
              if (list != null && list.size() < total) {
                listView.setLoadable(true);
              } else {
                listView.setLoadable(false);
              }
            } catch (Exception e) {
              e.printStackTrace();
            }
          }

          @Override public void onFailure(BaseResponseBean result) {
            ToastUtil.myToast(result.getMsg());
          }

          // Closes the dialog and ends both the refresh spinner and the list's load-more state in
          // one place.
          @Override public void onFinish() {
            closeNetDialog();
            swipeRefreshLayout.setRefreshing(false);
            listView.onLoadMoreComplete();
          }

          @Override public BaseResponseBean parse(String json) {
            Gson gson = new Gson();
            return gson.fromJson(json, GameCategoryListBean.class);
          }
        });
  }
}
