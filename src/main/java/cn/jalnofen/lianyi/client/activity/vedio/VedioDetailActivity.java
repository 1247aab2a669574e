/*
 * Shows one video's details and the ways to watch it. onResume hides the three source buttons,
 * reads the id and name from the starting Intent and calls getRequest. That reply is parsed into a
 * VedioInfoRes, and its Vedio is kept in vedioBean. getRecommendReq then loads same-category
 * videos into a grid, while initData fills in the text, cover, source buttons, collapsible
 * description and a horizontal strip of detail images. A source button opens WebActivity with that
 * source's URL, a grid item replaces this screen with another detail screen, and a strip image
 * opens BigVideoImageActivity.
 */
package cn.jalnofen.lianyi.client.activity.vedio;

import android.content.Intent;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.animation.Transformation;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import cn.jalnofen.lianyi.client.R;
import cn.jalnofen.lianyi.client.activity.BaseActivity;
import cn.jalnofen.lianyi.client.activity.WebActivity;
import cn.jalnofen.lianyi.client.adapter.RecommendVedioAdapter;
import cn.jalnofen.lianyi.client.bean.VedioCategoryListBean;
import cn.jalnofen.lianyi.client.bean.VedioInfoRes;
import cn.jalnofen.lianyi.client.model.Vedio;
import cn.jalnofen.lianyi.client.utils.UiUtils;

import com.google.gson.Gson;
import com.joey.library.Entity.BaseResponseBean;
import com.joey.library.net.HttpListenerRep;
import com.joey.library.util.ToastUtil;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class VedioDetailActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    @Bind(R.id.image_cover)
    ImageView coverImage;
    @Bind(R.id.source1_tv)
    ImageButton sourceTV1;
    @Bind(R.id.source2_tv)
    ImageButton sourceTV2;
    @Bind(R.id.source3_tv)
    ImageButton sourceTV3;
    @Bind(R.id.list)
    GridView listView;
    @Bind(R.id.tv_recommend_title)
    TextView recommendTitleTv;
    @Bind(R.id.ll_recommend)
    LinearLayout recommendLl;

    @Bind(R.id.tv_tag_name)
    TextView tagName;
    @Bind(R.id.tv_vedio_name)
    TextView nameTv;
    @Bind(R.id.tv_episodes)
    TextView episodesTv;
    @Bind(R.id.times)
    TextView timesTv;
    @Bind(R.id.tv_vedio_played_num)
    TextView playedNumTv;

    private TextView descriptionView;
    private View expandView;
    /**
     * Number of description lines shown while collapsed; it fixes the collapsed height and decides
     * whether the expand arrow appears.
     */
    int maxDescripLine = 3;

    @Bind(R.id.recyclerview)
    RecyclerView recyclerView;

    private String vedioId;
    private String vedioName;
    private VedioCategoryListBean listData;

    /**
     * Backing list shared with the recommendation adapter; onItemClick indexes it with the grid
     * position, so it must hold exactly what the grid shows.
     */
    private ArrayList<Vedio> list = new ArrayList<>();
    private RecommendVedioAdapter adapter;
    /**
     * Taken from vedioBean in initData; buttons one to three map to indexes 0 to 2 of this list.
     */
    private List<Vedio.VedioSource> sourceList;

    /**
     * Null until a detail reply arrives, and initData skips all its work while it is null.
     */
    Vedio vedioBean;
    private HomeAdapter mAdapter;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_vedio_detail_info);
    }

    @Override
    public synchronized void onClick(View v) {
        super.onClick(v);
        Vedio.VedioSource source = null;
        switch (v.getId()) {
            case R.id.source1_tv:
                source = sourceList.get(0);
                break;
            case R.id.source2_tv:
                source = sourceList.get(1);
                break;
            case R.id.source3_tv:
                source = sourceList.get(2);
                break;
            default:
                break;
        }
        Intent intent = new Intent(UiUtils.getContext(), WebActivity.class);
        intent.putExtra("url", source.sourceUrl);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Requests videos of the given category. On success the list is refilled, the recommendation
     * block is shown under its title, and a new adapter is set on the grid with this activity as
     * the item listener.
     */
    private void getRecommendReq(String categoryId) {
        getAPI().getVedioListByCategory(categoryId, 1, 3, new HttpListenerRep<BaseResponseBean>() {
            @Override
            public void onSuccess(BaseResponseBean result) {
                // Cleared first so that each reply replaces the recommended videos rather than
                // appending to them.
                list.clear();
                try {
                    // A result that is not a VedioCategoryListBean reuses the previous listData.
                    // With none, the exception is caught and the block is not made visible; one
                    // already shown is told that its list was emptied.
                    if (result instanceof VedioCategoryListBean) {
                        listData = (VedioCategoryListBean) result;
                    }
                    VedioCategoryListBean.VedioCategoryResponseData vedioCategoryResponseData = listData.getData();
                    list.addAll(vedioCategoryResponseData.getObjectList());
                    recommendLl.setVisibility(View.VISIBLE);
                    recommendTitleTv.setText("相关推荐");
                    adapter = new RecommendVedioAdapter(VedioDetailActivity.this, list);
                    listView.setAdapter(adapter);
                    listView.setOnItemClickListener(VedioDetailActivity.this);
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            // Both requests show the same members-only toast on failure, without using the
            // server's message.
            @Override
            public void onFailure(BaseResponseBean result) {
                ToastUtil.myToast("会员才可观看！");
            }

            @Override
            public void onFinish() {
                closeNetDialog();
            }

            @Override
            public BaseResponseBean parse(String json) {
                Gson gson = new Gson();
                return gson.fromJson(json, VedioCategoryListBean.class);
            }
        });
    }

    @Override
    protected void initData() {
        // initData can run before any reply has arrived, so every step waits on vedioBean; a zero
        // count or empty tag leaves that field with its layout text.
        if (vedioBean != null) {
            if (!TextUtils.isEmpty(vedioBean.getTag())) {
                tagName.setText(vedioBean.getTag());
            }
            // Example: 12 episodes shows 共12集, while 0 leaves the field unchanged.
            if (vedioBean.getEpisodes() > 0) {
                episodesTv.setText("共" + vedioBean.getEpisodes() + "集");
            }
            if (vedioBean.getVideoLong() > 0) {
                timesTv.setText("片场： " + vedioBean.getVideoLong() + "分钟");
            }
            playedNumTv.setText("播放量： " + vedioBean.getShowNum() );

            //Vedio description
            descriptionView = (TextView) findViewById(R.id.description_view);
            expandView = findViewById(R.id.expand_view);
            // The collapsed height is line height times maxDescripLine, e.g. 40 px lines give 120
            // px whatever the text length.
            descriptionView.setHeight(descriptionView.getLineHeight() * maxDescripLine);
            // The arrow kept flipped by fillAfter points down again with the collapsed text.
            expandView.clearAnimation();
            // getLineCount is only meaningful after layout, so the arrow's visibility is decided
            // in a posted Runnable; the arrow shows only when the text needs more than
            // maxDescripLine lines.
            descriptionView.post(new Runnable() {
                @Override
                public void run() {
                    expandView.setVisibility(descriptionView.getLineCount() > maxDescripLine ? View.VISIBLE : View.GONE);
                }
            });
            findViewById(R.id.description_layout).setOnClickListener(new View.OnClickListener() {
                // A new listener, with isExpand false, is attached on every detail response. The
                // height and arrow reset just above keep it consistent with the collapsed state.
                boolean isExpand;

                @Override
                public void onClick(View v) {
                    isExpand = !isExpand;
                    // Stopping any running height animation lets a quick second tap start from the
                    // current, partly animated height read just below.
                    descriptionView.clearAnimation();
                    final int startValue = descriptionView.getHeight();
                    int durationMillis = 350;
                    int delta;
                    // Example with 40 px lines and 7 lines of text: expanding from 120 px gives a
                    // delta of 280 - 120 = 160, and collapsing from 280 px gives 120 - 280 = -160.
                    if (isExpand) {
                        /**
                         * 展开动画
                         * 从 当前高度 到 描述的完整高度
                         */
                        delta = descriptionView.getLineHeight() * descriptionView.getLineCount() - startValue;
                        // The arrow turns about its own centre. fillAfter keeps it flipped.
                        RotateAnimation animation = new RotateAnimation(0, 180, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                        animation.setDuration(durationMillis);
                        animation.setFillAfter(true);
                        expandView.startAnimation(animation);
                    } else {
                        /**
                         * 折叠动画
                         * 从 当前高度 到 maxDescripLine 行的高度
                         */
                        delta = descriptionView.getLineHeight() * maxDescripLine - startValue;
                        RotateAnimation animation = new RotateAnimation(180, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                        animation.setDuration(durationMillis);
                        animation.setFillAfter(true);
                        expandView.startAnimation(animation);
                    }
                    final int finalDelta = delta;
                    // The height moves from startValue by finalDelta over the same 350 ms as the
                    // arrow, so both finish together; delta is copied to a final local because the
                    // anonymous class can only capture final values.
                    Animation animation = new Animation() {
                        @Override
                        protected void applyTransformation(float interpolatedTime, Transformation t) {
                            descriptionView.setHeight((int) (startValue + finalDelta * interpolatedTime));
                        }
                    };
                    animation.setDuration(durationMillis);
                    descriptionView.startAnimation(animation);
                }
            });
            descriptionView.setText(vedioBean.getDes());


            // The cover URL is the fixed server base path followed by the image file name from the
            // bean.
            Picasso.with(UiUtils.getContext()).load("http://203.0.113.10:8080/ripple" + vedioBean.getImgFilename()).into(coverImage);

            // Only the first three sources get buttons: index i shows button i + 1 with that
            // source's icon, and later indexes fall through to default untouched.
            sourceList = vedioBean.getSourceList();
            int size = sourceList.size();
            for (int i = 0; i < size; i++) {
                switch (i) {
                    case 0:
                        sourceTV1.setVisibility(View.VISIBLE);
                        sourceTV1.setOnClickListener(this);
                        sourceTV1.setImageResource(sourceList.get(i).resid);
                        break;
                    case 1:
                        sourceTV2.setVisibility(View.VISIBLE);
                        sourceTV2.setOnClickListener(this);
                        sourceTV2.setImageResource(sourceList.get(i).resid);
                        break;
                    case 2:
                        sourceTV3.setVisibility(View.VISIBLE);
                        sourceTV3.setOnClickListener(this);
                        sourceTV3.setImageResource(sourceList.get(i).resid);
                        break;
                    default:
                        break;
                }

            }

            recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            // Detail images scroll sideways, and mAdapter keeps the adapter built from this bean's
            // image list.
            recyclerView.setAdapter(mAdapter = new HomeAdapter(vedioBean.getDetailImgs()));
            recyclerView.setItemAnimator(new DefaultItemAnimator());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The buttons are hidden on every resume and shown again only for sources in the new
        // reply, so buttons from an earlier load do not stay visible while the detail is fetched
        // again.
        sourceTV1.setVisibility(View.INVISIBLE);
        sourceTV2.setVisibility(View.INVISIBLE);
        sourceTV3.setVisibility(View.INVISIBLE);

        // Each resume repeats the detail request from the id and name extras; the name is shown at
        // once, and the rest waits for the reply.
        Intent intent = getIntent();
        if (intent != null) {
            vedioId = intent.getStringExtra("id");
            vedioName = intent.getStringExtra("name");
            setTitle("视频详情");
            nameTv.setText(vedioName);
            getRequest();
        } else {
            finish();
        }
    }

    private void getRequest() {
        getAPI().getVedioDetailInfo(vedioId, new HttpListenerRep<BaseResponseBean>() {
            @Override
            public void onSuccess(BaseResponseBean result) {
                // parse builds a VedioInfoRes, so the reply is read as one here; its category
                // starts the recommendation request before initData fills the views from the same
                // bean.
                VedioInfoRes vedioInfoRes = (VedioInfoRes) result;
                vedioBean = vedioInfoRes.getData();
                getRecommendReq(vedioBean.getCategoryId());
                initData();
            }

            @Override
            public void onFailure(BaseResponseBean result) {
                ToastUtil.myToast("会员才可观看！");
            }

            @Override
            public void onFinish() {
                closeNetDialog();
            }

            @Override
            public BaseResponseBean parse(String json) {
                Gson gson = new Gson();
                return gson.fromJson(json, VedioInfoRes.class);
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        intent.setClass(UiUtils.getContext(), VedioDetailActivity.class);
        intent.putExtra("id", list.get(position).getId());
        intent.putExtra("name", list.get(position).getName());
        startActivity(intent);
        finish();
    }

    /**
     * Adapter for the horizontal detail-image strip; each item loads one image path joined to the
     * server base path and opens it full size when tapped.
     */
    class HomeAdapter extends
            RecyclerView.Adapter<VedioDetailActivity.HomeAdapter.MyViewHolder> {
        private List<String> picLists = null;

        public HomeAdapter(List<String> lists) {
            picLists = lists;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new MyViewHolder(LayoutInflater.from(
                    VedioDetailActivity.this).inflate(R.layout.item_stage_photo,
                    parent, false));
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, final int position) {
            Picasso.with(UiUtils.getContext()).load("http://203.0.113.10:8080/ripple" + picLists.get(position)).into(holder.imgview);
            holder.imgview.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The same full URL used for loading is passed on as the imageurl extra.
                    String imageurl = "http://203.0.113.10:8080/ripple" + picLists.get(position);
                    Intent intent = new Intent();
                    intent.setClass(UiUtils.getContext(),
                            BigVideoImageActivity.class);
                    intent.putExtra("imageurl", imageurl);
                    mContext.startActivity(intent);

                }
            });
        }

        @Override
        public int getItemCount() {
            // A null image list gives an empty strip instead of failing.
            return picLists == null ? 0 : picLists.size();
        }

        class MyViewHolder extends RecyclerView.ViewHolder {

            ImageView imgview;

            public MyViewHolder(View view) {
                super(view);
                // Keeps the ImageView with id image from item_stage_photo, so binding does not
                // look it up again.
                imgview = (ImageView) view.findViewById(R.id.image);
            }
        }

    }
}
