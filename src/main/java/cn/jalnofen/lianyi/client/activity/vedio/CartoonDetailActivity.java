/*
 * Shows one cartoon's detail and a grid of recommendations from its category. Each onResume reads
 * the "id" and "name" extras, sets the title and requests the detail. On success the result is
 * stored in cartoonBean, a recommendation request for its category is sent, and initData fills the
 * cover, description and watch button. The recommendation reply fills list, which backs a new grid
 * adapter; tapping a grid item opens another instance of this activity for that cartoon. The watch
 * button's click opens WebActivity on the cartoon's url.
 */
package cn.jalnofen.lianyi.client.activity.vedio;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import cn.jalnofen.lianyi.client.R;
import cn.jalnofen.lianyi.client.activity.BaseActivity;
import cn.jalnofen.lianyi.client.activity.WebActivity;
import cn.jalnofen.lianyi.client.adapter.RecommendCartoonAdapter;
import cn.jalnofen.lianyi.client.bean.CartoonCategoryListBean;
import cn.jalnofen.lianyi.client.bean.CartoonInfoRes;
import cn.jalnofen.lianyi.client.model.Cartoon;
import cn.jalnofen.lianyi.client.utils.UiUtils;

import com.google.gson.Gson;
import com.joey.library.Entity.BaseResponseBean;
import com.joey.library.net.HttpListenerRep;
import com.joey.library.util.ToastUtil;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * <p>
 * Description:漫画详情
 * **
 */
public class CartoonDetailActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    @Bind(R.id.image_cover)
    ImageView coverImage;
    @Bind(R.id.desc_tv)
    TextView descTv;
    @Bind(R.id.watchBtn)
    Button watchBtn;
    @Bind(R.id.tv_recommend_title)
    TextView recommendTitleTv;
    @Bind(R.id.ll_recommend)
    LinearLayout recommendLl;
    @Bind(R.id.list)
    GridView listView;
    private CartoonCategoryListBean listData;
    /**
     * Null until the detail request succeeds; initData and onClick read it.
     */
    Cartoon cartoonBean;
    private String cartoonId;
    private String cartoonName;
    private RecommendCartoonAdapter adapter;
    /**
     * Backing list for the recommendation grid; onItemClick indexes it directly with the grid
     * position.
     */
    private ArrayList<Cartoon> list = new ArrayList<>();

    @Override
    protected void initView() {
        setContentView(R.layout.activity_cartoon_detail_info);
    }

    @Override
    public synchronized void onClick(View v) {
        // The switch has no cases, so every click that reaches here opens the web page. In this
        // class only watchBtn registers this activity as its listener, and only after cartoonBean
        // is set.
        super.onClick(v);
        switch (v.getId()) {
        }
        // 观看操作
        Intent intent = new Intent(UiUtils.getContext(), WebActivity.class);
        intent.putExtra("url", cartoonBean.getUrl());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    protected void initData() {
        // The null check makes initData do nothing until the detail request has stored
        // cartoonBean.
        if (cartoonBean != null) {
            // The cover URL is a fixed server base followed by the image file name from the
            // detail.
            Picasso.with(UiUtils.getContext()).load("http://203.0.113.10:8080/ripple" + cartoonBean.getImgFilename()).into(coverImage);
            // Whether the button is shown depends on getSource being non-empty, while the click
            // opens getUrl.
            if (!TextUtils.isEmpty(cartoonBean.getSource())) {
                watchBtn.setVisibility(View.VISIBLE);
                watchBtn.setOnClickListener(this);
            } else {
                // Without a source the button is disabled but not hidden; its visibility stays
                // whatever the layout gives it.
                watchBtn.setEnabled(false);
            }

            descTv.setText(cartoonBean.getDes());
        }
    }

    private void getRecommendReq(String categoryId) {
        // Recommendations are always page 1 with 10 items; there is no further paging here.
        getAPI().getCartoonListByCategory(categoryId, 1, 10, new HttpListenerRep<BaseResponseBean>() {
            @Override
            public void onSuccess(BaseResponseBean result) {
                list.clear();
                try {
                    // If the result is another type, listData keeps its previous value. Any
                    // exception in this block is printed, and a grid already shown is told that
                    // its list was emptied.
                    if (result instanceof CartoonCategoryListBean) {
                        listData = (CartoonCategoryListBean) result;
                    }
                    CartoonCategoryListBean.CartoonCategoryResponseData data = listData.getData();
                    list.addAll(data.getObjectList());
                    recommendLl.setVisibility(View.VISIBLE);
                    recommendTitleTv.setText("相关推荐");
                    // A fresh adapter is built over the same list on each success, and the grid's
                    // item listener is set at the same time.
                    adapter = new RecommendCartoonAdapter(CartoonDetailActivity.this, list);
                    listView.setAdapter(adapter);
                    listView.setOnItemClickListener(CartoonDetailActivity.this);
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailure(BaseResponseBean result) {
                ToastUtil.myToast(result.getMsg());
            }

            @Override
            public void onFinish() {
                closeNetDialog();
            }

            @Override
            public BaseResponseBean parse(String json) {
                Gson gson = new Gson();
                // Parsing into CartoonCategoryListBean is what lets onSuccess see that type.
                return gson.fromJson(json, CartoonCategoryListBean.class);

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back to this screen reloads the detail and the
        // recommendations.
        Intent intent = getIntent();
        if (intent != null) {
            cartoonId = intent.getStringExtra("id");
            cartoonName = intent.getStringExtra("name");
            setTitle(cartoonName);
            getRequest();
        } else {
            finish();
        }
    }

    private void getRequest() {
        getAPI().getCartoonDetailInfo(cartoonId, new HttpListenerRep<BaseResponseBean>() {
            @Override
            public void onSuccess(BaseResponseBean result) {
                // The cast relies on parse below returning a CartoonInfoRes.
                CartoonInfoRes cartoonInfoRes = (CartoonInfoRes) result;
                cartoonBean = cartoonInfoRes.getData();
                // The recommendation request is sent before initData fills the views; both use the
                // new cartoonBean.
                getRecommendReq(cartoonBean.getCategoryId());
                initData();

            }

            @Override
            public void onFailure(BaseResponseBean result) {
                ToastUtil.myToast(result.getMsg());
            }

            @Override
            public void onFinish() {
                closeNetDialog();
            }

            @Override
            public BaseResponseBean parse(String json) {
                Gson gson = new Gson();
                return gson.fromJson(json, CartoonInfoRes.class);
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        intent.setClass(UiUtils.getContext(), CartoonDetailActivity.class);
        // position indexes list, the recommendation list backing the grid.
        intent.putExtra("id", list.get(position).getId());
        intent.putExtra("name", list.get(position).getName());
        startActivity(intent);
    }
}
