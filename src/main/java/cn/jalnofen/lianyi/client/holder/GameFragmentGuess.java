/*
 * Fills a home-screen block of guessed games from a GameHomeRes response. initMyHolderView must
 * run first: it inflates the layout and binds the views that refushHolderView then fills. The
 * first two entries of part1 become the two featured image-and-name slots. Each entry of part2
 * becomes an equal-width MyView item that is registered with DownLoadManager. The response is kept
 * in gameHomeRes so that taps on the featured images can find the matching game and open its
 * detail screen.
 */
package cn.jalnofen.lianyi.client.holder;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jalnofen.lianyi.client.R;
import cn.jalnofen.lianyi.client.activity.vedio.GameDetailActivity;
import cn.jalnofen.lianyi.client.base.BaseHolder;
import cn.jalnofen.lianyi.client.bean.AppInfo;
import cn.jalnofen.lianyi.client.bean.GameHomeRes;
import cn.jalnofen.lianyi.client.bean.GameInstance;
import cn.jalnofen.lianyi.client.download.DownLoadManager;
import cn.jalnofen.lianyi.client.utils.UiUtils;
import cn.jalnofen.lianyi.client.view.MyView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class GameFragmentGuess extends BaseHolder<GameHomeRes> implements View.OnClickListener {

    @Bind(R.id.guesslove_iv1)
    ImageView guessloveIv1;
    @Bind(R.id.guesslove_tv1)
    TextView guessloveTv1;
    @Bind(R.id.guesslove_iv2)
    ImageView guessloveIv2;
    @Bind(R.id.guesslove_tv2)
    TextView guessloveTv2;
    @Bind(R.id.guesslove_ll)
    LinearLayout guessloveLl;
    /**
     * Rebuilt on each refresh from part2; holds the AppInfo objects that the MyView items were
     * created from.
     */
    private ArrayList<AppInfo> appLists;
    /**
     * Last response passed to refushHolderView; onClick reads part1 from it, so a refresh must set
     * it before the images are tapped.
     */
    GameHomeRes gameHomeRes;

    @Override
    public View initMyHolderView() {
        mHodlerView = View.inflate(UiUtils.getContext(), R.layout.homefragment_hotgame, null);

        ButterKnife.bind(this, mHodlerView);
        return mHodlerView;
    }

    @Override
    public void refushHolderView(GameHomeRes mDates) {
        gameHomeRes = mDates;
        // Only the part1 list itself is null-checked; getData and getGuess are expected to return
        // non-null. With a single entry only the first slot is filled, and the second keeps
        // whatever it showed before.
        List<GameInstance> listPart1 = mDates.getData().getGuess().getPart1();
        if (listPart1 != null) {
            if (listPart1.size() > 0) {
                // The image filename is appended to a fixed server prefix, and Picasso loads the
                // result asynchronously into the view.
                Picasso.with(UiUtils.getContext()).load("http://203.0.113.10:8080/ripple" + listPart1.get(0).getImgFilename())
                        .into(guessloveIv1);
                guessloveTv1.setText(listPart1.get(0).getName());
            }
            if (listPart1.size() > 1) {
                Picasso.with(UiUtils.getContext()).load("http://203.0.113.10:8080/ripple" + listPart1.get(1).getImgFilename())
                        .into(guessloveIv2);
                guessloveTv2.setText(listPart1.get(1).getName());
            }
        }

        initFavoriteItem(mDates);
    }

    private void initFavoriteItem(GameHomeRes mDates) {
        // A null part2 leaves the previous items in the row, because removeAllViews runs only
        // inside this check.
        List<GameInstance> listPart2 = mDates.getData().getGuess().getPart2();
        if (listPart2 != null) {
            // A later refresh replaces the items of the one before
            guessloveLl.removeAllViews();
            appLists = new ArrayList<AppInfo>();
            for (int i = 0; i < listPart2.size(); i++) {
                AppInfo appInfo = new AppInfo();
                appInfo.downloadUrl = listPart2.get(i).getApkFilename();
                appInfo.iconUrl = listPart2.get(i).getImgFilename();
                appInfo.downloadUrl = listPart2.get(i).getApkFilename();
                appInfo.name = listPart2.get(i).getName();
                appInfo.packageName = listPart2.get(i).getPackageName();
                appInfo.size = listPart2.get(i).getSize();
                appInfo.des = listPart2.get(i).getDes();
                appLists.add(appInfo);
            }

            for (int i = 0; i < appLists.size(); i++) {
                MyView myview = new MyView(UiUtils.getContext(), appLists.get(i), true);
                myview.setTag(appLists.get(i).packageName);
                // Width 0 with weight 1 gives every item an equal share of the row; for example,
                // three items each get one third.
                LinearLayout.LayoutParams parmas = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
                parmas.weight = 1;
                guessloveLl.addView(myview.rootView, parmas);
                // Registers each item as an observer of the shared DownLoadManager instance.
                DownLoadManager.getInstance().addObserver(myview);
            }
        }
    }

    @Override
    @OnClick({R.id.guesslove_iv1, R.id.guesslove_iv2})
    public void onClick(View v) {
        //取数据
        GameInstance gameInstance = null;
        // Maps the tapped image to its part1 index: the first image is entry 0 and the second is
        // entry 1, matching the slots filled in refushHolderView.
        if (v.getId() == R.id.guesslove_iv1) {
            gameInstance = gameHomeRes.getData().getGuess().getPart1().get(0);
        } else if (v.getId() == R.id.guesslove_iv2) {
            gameInstance = gameHomeRes.getData().getGuess().getPart1().get(1);
        }
        // The GameInstance travels as an intent extra. FLAG_ACTIVITY_NEW_TASK is what Android
        // requires when starting an activity from a context that is not an Activity.
        UiUtils.getContext().startActivity(new Intent(UiUtils.getContext(), GameDetailActivity.class)
                .putExtra("game_info", gameInstance).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
