/*
 * Shows one help topic with its author, text, time and pictures, plus a paged list of replies, and
 * lets the user like it, reply to it, or delete it if they are its author. initData reads the
 * topic from the intent, fills the views and starts the first reply fetch. Pull-to-refresh,
 * load-more and a successful reply all go through getReplies, which shares pageNum, replies and
 * adapter with them. Replies are typed in a BangReplyPopup, whose text comes back through
 * onPopupResult. A successful delete hands a result back to the list screen and closes this one.
 */
package cn.jalnofen.lianyi.client.activity.bang;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jalnofen.lianyi.client.R;
import cn.jalnofen.lianyi.client.activity.BaseActivity;
import cn.jalnofen.lianyi.client.adapter.BangReplyListAdapter;
import cn.jalnofen.lianyi.client.config.Cache;
import cn.jalnofen.lianyi.client.config.Variable;
import cn.jalnofen.lianyi.client.model.BangReply;
import cn.jalnofen.lianyi.client.model.BangTopic;
import cn.jalnofen.lianyi.client.model.Image;
import cn.jalnofen.lianyi.client.net.NetAPI;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.joey.library.config.Config;
import com.joey.library.net.HttpListener;
import com.joey.library.net.NetResult;
import com.joey.library.util.ToastUtil;
import com.joey.library.view.JoeyListView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONObject;

public class BangTopicDetailActivity extends BaseActivity implements BangReplyPopup.OnPopupResultListener {

    @Bind(R.id.name)
    TextView name;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.time)
    TextView time;
    @Bind(R.id.content)
    TextView content;
    @Bind(R.id.pictures)
    LinearLayout pictures;
    @Bind(R.id.agree)
    Button agree;
    @Bind(R.id.reply)
    Button reply;
    @Bind(R.id.delete)
    Button delete;
    @Bind(R.id.list)
    JoeyListView list;
    @Bind(R.id.swipe)
    SwipeRefreshLayout swipe;

    private BangTopic topic;
    private BangReplyListAdapter adapter;
    /**
     * This is the 1-based page that the next getReplies call asks for, and getReplies clears the
     * replies only when it is 1.
     */
    private int pageNum = 1;
    private int pageSize = 15;
    /**
     * This is the adapter's backing list. It is cleared and appended in place and never replaced,
     * so the adapter always sees the same object.
     */
    private ArrayList<BangReply> replies = new ArrayList<>();

    @SuppressWarnings("deprecation")
    @Override
    protected void initView() {
        setContentView(R.layout.bang_topic_detail);
        setTitle("帮帮详情");
        list = (JoeyListView) findViewById(R.id.list);
        // The header is attached to the list itself, so it scrolls together with the replies below
        // it.
        list.addHeaderView(LayoutInflater.from(this).inflate(R.layout.bang_topic_detail_header, null, false));
    }

    @Override
    protected void initData() {
        // BangTopicListActivity puts the topic under this key. A missing extra leaves topic null,
        // and the lines below throw.
        topic = (BangTopic) getIntent().getSerializableExtra(BangTopic.key);
        name.setText(topic.author.nickname);
        title.setText(topic.title);
        // puttime holds epoch milliseconds as a string. parseLong throws on anything that is not
        // numeric, and the time is formatted in the device's default time zone.
        time.setText(new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(Long
                .parseLong(topic.puttime)));
        content.setText(topic.content);
        // Each image gets a new ImageView appended to pictures in list order, and the loader fills
        // it asynchronously with the shared Config.options.
        for (Image image : topic.imgs) {
            ImageView img = new ImageView(mContext);
            pictures.addView(img);
            ImageLoader.getInstance().displayImage(image.getImgurl(), img, Config.options);
        }
        // Liking is allowed only while isZan is "0". Any other value disables the button.
        agree.setEnabled(topic.isZan.equals("0"));
        agree.setText(topic.zan);
        // Only when authorid equals the cached user's id is the delete button shown; otherwise it
        // takes no space in the layout.
        delete.setVisibility(topic.authorid.equals(Cache.getUser().getId()) ? View.VISIBLE : View.GONE);

        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                refresh();
            }
        });

        adapter = new BangReplyListAdapter(mContext, replies);
        list.setAdapter(adapter);
        list.setFirstLoadable(true);
        list.setOnLoadListener(new JoeyListView.OnLoadListener() {

            @Override
            public void onLoadMore() {
                // pageNum is advanced before the fetch and stepped back if the fetch meets a network
                // error. refresh() sets it back to 1.
                pageNum++;
                getReplies();
            }
        });
        // This first fetch of page 1 uses the same path as pull-to-refresh.
        refresh();
    }

    @OnClick({ R.id.reply, R.id.agree, R.id.delete })
    @Override
    public synchronized void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
        case R.id.reply:
            showPopup(v, null);
            break;
        case R.id.agree:
            getAPI().zanArticle(topic.id, Cache.getUser().getId(), new HttpListener<JsonElement>() {
                @Override
                public void onSuccess(NetResult<JsonElement> response) {
                    // The like response carries the new count in zan and the new state in isZan,
                    // so the button shows what the server returned rather than a local increment.
                    JsonObject data = response.getData().getAsJsonObject();
                    agree.setText(data.get("zan").getAsString());
                    agree.setEnabled(data.get("isZan").getAsString().equals("0"));
                }

                @Override
                public void onFailure(NetResult<JsonElement> response) {
                    ToastUtil.myToast(response.getMsg());
                }

                @Override
                public void onFinish() {
                    closeNetDialog();
                }
            });
            break;
        case R.id.delete:
            // Nothing is sent until the user confirms, and cancelling only closes the dialog.
            new AlertDialog.Builder(mContext)
                    .setMessage("确认删除?")
                    .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            getAPI().deleteArticle(topic.id, new HttpListener<JsonElement>() {
                                @Override
                                public void onSuccess(NetResult<JsonElement> response) {
                                    ToastUtil.myToast("提交成功");
                                    // BANG_LIST_REFRESH makes BangTopicListActivity reload from
                                    // page 1.
                                    setResult(Variable.Request.BANG_LIST_REFRESH);
                                    finish();
                                }

                                @Override
                                public void onFailure(NetResult<JsonElement> response) {
                                    ToastUtil.myToast(response.getMsg());
                                }

                                @Override
                                public void onFinish() {
                                    closeNetDialog();
                                }
                            });
                        }
                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                        }
                    }).show();
            break;
        default:
            break;
        }
    }

    private void getReplies() {
        NetAPI.getInstance().getArticleReplys(topic.id, pageNum, pageSize, new HttpListener<JsonElement>() {
            @Override
            public void onSuccess(NetResult<JsonElement> response) {
                // Clearing waits for a page-1 answer, so during a refresh the old replies stay on
                // screen until it arrives.
                if (pageNum == 1) {
                    replies.clear();
                }
                try {
                    // Expects JSON with list, totalRecord and totalPage. A missing key or parse
                    // error shows what is held, stops load-more and says the load failed.
                    JSONObject json = new JSONObject(response.getData().toString());
                    String listJson = json.getString("list");
                    Gson gson = new Gson();
                    ArrayList<BangReply> page = gson.fromJson(listJson, new TypeToken<ArrayList<BangReply>>() {
                    }.getType());
                    replies.addAll(page);
                    adapter.notifyDataSetChanged();

                    // Both limits must allow more pages. With 15 per page, totalRecord 40 and
                    // totalPage 3, pages 1 and 2 leave 15 and then 30 replies with load-more on.
                    // Page 3 brings the total to 40, which is not below 40, so load-more turns
                    // off.
                    if (replies.size() < json.getInt("totalRecord")
                            && pageNum < json.getInt("totalPage")) {
                        list.setLoadable(true);
                    } else {
                        list.setLoadable(false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    adapter.notifyDataSetChanged();
                    list.setLoadable(false);
                    ToastUtil.myToast("加载失败");
                }
            }

            @Override
            public void onFailure(NetResult<JsonElement> response) {
                ToastUtil.myToast(response.getMsg());
            }

            @Override
            public void onNetError() {
                // Undoes the increment from onLoadMore so that the same page is requested again
                // next time. Page 1 is never lowered to 0.
                if (pageNum > 1) {
                    pageNum--;
                }
                super.onNetError();
            }

            @Override
            public void onFinish() {
                // Ends both the pull-to-refresh spinner and the load-more footer, whichever one
                // started this fetch.
                closeNetDialog();
                swipe.setRefreshing(false);
                list.onLoadMoreComplete();
            }
        });
    }

    public void refresh() {
        pageNum = 1;
        getReplies();
    }

    /**
     * At most one reply popup is held here. showPopup replaces it, and onDismiss sets it back to
     * null.
     */
    BangReplyPopup popup = null;

    public void showPopup(View view, String text) {
        // A popup that is still open is dismissed before a new one replaces it. The reply button
        // passes null as text.
        if (popup != null) {
            popup.dismiss();
        }
        popup = new BangReplyPopup(view, text, this);
    }

    @Override
    public void onPopupResult(String content) {
        // Every popup result is posted as a reply to this topic.
        reply(topic.id, content);
    }

    public void reply(String articleid, String content) {
        getAPI().replyArticle(articleid, Cache.getUser().getId(), content, new HttpListener<JsonElement>() {
            @Override
            public void onSuccess(NetResult<JsonElement> response) {
                // The popup closes only after the server accepts the reply, so on failure it stays
                // open.
                if (popup != null) {
                    popup.dismiss();
                }
                // Reloads from page 1 so that the new reply appears.
                refresh();
            }

            @Override
            public void onFailure(NetResult<JsonElement> response) {
                ToastUtil.myToast(response.getMsg());
            }

            @Override
            public void onFinish() {
                closeNetDialog();
            }
        });
    }

    @Override
    public void onDismiss() {
        popup = null;
    }

}
