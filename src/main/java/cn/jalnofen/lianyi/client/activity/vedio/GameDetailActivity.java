/*
 * Shows one game's cover and description, and a progress button that drives the game's download.
 * onResume resolves the game only once: it fetches the game when the intent carries a non-empty
 * "id", and otherwise reads a serialized "game_info" extra. initData then fills the views,
 * registers the activity as a download observer and stores an AppInfo built from the game in
 * mDates. Clicks look up the DownLoadInfo for mDates and act on its state, while observer
 * callbacks for the same package repaint the button. onDestroy removes the observer.
 */
package cn.jalnofen.lianyi.client.activity.vedio;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import cn.jalnofen.lianyi.client.ClientApplication;
import cn.jalnofen.lianyi.client.R;
import cn.jalnofen.lianyi.client.activity.BaseActivity;
import cn.jalnofen.lianyi.client.bean.AppInfo;
import cn.jalnofen.lianyi.client.bean.GameInfoRes;
import cn.jalnofen.lianyi.client.bean.GameInstance;
import cn.jalnofen.lianyi.client.download.DownLoadInfo;
import cn.jalnofen.lianyi.client.download.DownLoadManager;
import cn.jalnofen.lianyi.client.utils.CommonUtils;
import cn.jalnofen.lianyi.client.utils.UiUtils;
import cn.jalnofen.lianyi.client.view.ProgressBtn;

import com.google.gson.Gson;
import com.joey.library.Entity.BaseResponseBean;
import com.joey.library.net.HttpListenerRep;
import com.joey.library.util.ToastUtil;
import com.squareup.picasso.Picasso;

import java.io.File;

public class GameDetailActivity extends BaseActivity implements DownLoadManager.DownLoadInfoObserver {


  String TAG = "GameDetailActivity";
  @Bind(R.id.image_cover)
  ImageView coverImage;
  @Bind(R.id.desc_tv)
  TextView descTv;
  @Bind(R.id.download_btn)
  ProgressBtn downloadBtn;
  /**
   * AppInfo for the shown game. Clicks and refreshes pass it to DownLoadManager, and its
   * packageName filters observer callbacks.
   */
  private AppInfo mDates;
  /**
   * Becomes true only once initData has had a non-null game. Until then each onResume tries again
   * to resolve the game; afterwards onResume only refreshes the button.
   */
  boolean isInit = false;
  GameInstance gameBean;
  private String gameId;

  @Override protected void initView() {
    setContentView(R.layout.activity_game_detail_layout);
  }

  /**
   * Synchronized, so clicks are handled one at a time. The state picks the action: download,
   * pause, cancel, install from savePath or open the package. A state matching no case does
   * nothing before the superclass handler runs.
   */
  @Override public synchronized void onClick(View v) {
    final DownLoadInfo downLoadInfo = DownLoadManager.getInstance().getDownLoadInfo(mDates);
    final int curState = downLoadInfo.curState;
    switch (curState) {
      case DownLoadManager.STATE_UNDOWNLOAD:        //未下载，点击则下载
        doDownLoad(downLoadInfo);
        break;
      case DownLoadManager.STATE_DOWNLOADING:        //下载中，点击则暂停
        doPause(downLoadInfo);
        break;
      case DownLoadManager.STATE_PAUSEDOWNLOAD:
        doDownLoad(downLoadInfo);
        break;
      case DownLoadManager.STATE_WAITINGDOWNLOAD:
        doCancle(downLoadInfo);
        break;
      case DownLoadManager.STATE_DOWNLOADFAILED:
        doDownLoad(downLoadInfo);
        break;
      // 下载完成，点击则安装
      case DownLoadManager.STATE_DOWNLOADED:

        doInstall(downLoadInfo);
        break;
      case DownLoadManager.STATE_INSTALLED:
        doOpen(downLoadInfo);
        break;
    }
    super.onClick(v);
  }

  @Override protected void initData() {
    // Without a game nothing is bound and isInit stays false, so a missing extra or a failed fetch
    // leaves the screen empty until the next resume retries.
    if (gameBean != null) {
      Picasso.with(UiUtils.getContext())
          .load("http://203.0.113.10:8080/ripple" + gameBean.getImgFilename())
          .into(coverImage);
      this.setTitle(gameBean.getName());
      downloadBtn.setOnClickListener(this);
      DownLoadManager.getInstance().addObserver(this);
      refushHolderView(getAppInfo(gameBean));
      descTv.setText(gameBean.getDes());
      isInit = true;
    }
  }

  /**
   * Copies the game's name, package, size and description into a new AppInfo. The apk file name
   * becomes downloadUrl and the image file name becomes iconUrl.
   */
  private AppInfo getAppInfo(GameInstance gameBean) {
    AppInfo appInfo = new AppInfo();
    appInfo.downloadUrl = gameBean.getApkFilename();
    appInfo.iconUrl = gameBean.getImgFilename();
    appInfo.downloadUrl = gameBean.getApkFilename();
    appInfo.name = gameBean.getName();
    appInfo.packageName = gameBean.getPackageName();
    appInfo.size = gameBean.getSize();
    appInfo.des = gameBean.getDes();
    return appInfo;
  }

  @Override protected void onResume() {
    super.onResume();
    // A non-empty "id" extra takes priority over "game_info". On the fetch path, initData is
    // called from the success callback instead of here.
    if (!isInit) {
      Intent intent = getIntent();
      if (intent != null) {
        gameId = intent.getStringExtra("id");
        if (!TextUtils.isEmpty(gameId)) {
          getRequest();
        } else {
          gameBean = (GameInstance) intent.getSerializableExtra("game_info");
          initData();
        }
      } else {
        finish();
      }
    } else {
      // Already initialized, so this re-reads the download state for mDates and the button matches
      // it when the activity comes back.
      refushHolderView(mDates);
    }
  }

  @Override protected void onDestroy() {
    DownLoadManager.getInstance().removeObserver(this);
    super.onDestroy();
  }

  private void getRequest() {
    // The parse callback turns the JSON into GameInfoRes, which is why onSuccess can cast the
    // result to it.
    getAPI().getGameDetailInfo(gameId, new HttpListenerRep<BaseResponseBean>() {
      @Override public void onSuccess(BaseResponseBean result) {
        GameInfoRes gameInfoRes = (GameInfoRes) result;
        gameBean = gameInfoRes.getData();
        initData();
      }

      @Override public void onFailure(BaseResponseBean result) {
        ToastUtil.myToast(result.getMsg());
      }

      @Override public void onFinish() {
        closeNetDialog();
      }

      @Override public BaseResponseBean parse(String json) {
        Gson gson = new Gson();
        return gson.fromJson(json, GameInfoRes.class);

      }
    });
  }

  /**
   * Stores the given AppInfo as mDates and repaints the button from the download state that
   * DownLoadManager returns for it.
   */
  public void refushHolderView(AppInfo mDates) {
    this.mDates = mDates;
    DownLoadInfo downLoadInfo = DownLoadManager.getInstance().getDownLoadInfo(mDates);
    refushProressBtn(downLoadInfo);
  }

  /**
   * 刷新按钮
   *
   * @param downLoadInfo
   */
  private void refushProressBtn(DownLoadInfo downLoadInfo) {
    final int curState = downLoadInfo.curState;
    switch (curState) {
      case DownLoadManager.STATE_UNDOWNLOAD:        //未下载，显示"下载"
        downloadBtn.setText("下载");
        break;
      case DownLoadManager.STATE_DOWNLOADING:        //下载中，显示进度
        // Rounds the progress share to a whole percent. For example, 333 of 1000 gives 33.3 plus
        // 0.5, truncated to 33, and 995 of 1000 gives 99.5 plus 0.5, which is 100.
        int percent =
            (int) (downLoadInfo.progress * 1.0f / downLoadInfo.max * 100 + 0.5f);

        Log.i(TAG, "refushProressBtn: downLoadInfo.progress" + downLoadInfo.progress);
        Log.i(TAG, "refushProressBtn: downLoadInfo.max" + downLoadInfo.max);
        Log.i(TAG, "refushProressBtn: percent=" + percent);
        downloadBtn.setText(percent + "%");
        downloadBtn.setProgress(downLoadInfo.progress);
        downloadBtn.setMax(downLoadInfo.max);
        break;
      case DownLoadManager.STATE_PAUSEDOWNLOAD:        //已暂停，显示"继续"
        downloadBtn.setText("继续");
        break;
      case DownLoadManager.STATE_WAITINGDOWNLOAD:        //等待下载
        downloadBtn.setText("等待");
        break;
      case DownLoadManager.STATE_DOWNLOADFAILED:        //下载失败
        downloadBtn.setText("重试");
        break;
      case DownLoadManager.STATE_DOWNLOADED:        // 下载完成，点击则安装
        downloadBtn.setText("安装");
        break;
      case DownLoadManager.STATE_INSTALLED:        // 已安装，点击则打开
        downloadBtn.setText("打开");
        break;
    }
  }

  /**
   * 打开应用
   *
   * @param downLoadInfo
   */
  private void doOpen(DownLoadInfo downLoadInfo) {
    CommonUtils.openApp(UiUtils.getContext(), downLoadInfo.packageName);
  }

  private void doInstall(DownLoadInfo downLoadInfo) {
    File file = new File(downLoadInfo.savePath);
    CommonUtils.installApp(UiUtils.getContext(), file);
  }

  /**
   * 下载应用
   *
   * @param downLoadInfo
   */
  private void doDownLoad(DownLoadInfo downLoadInfo) {
    DownLoadManager.getInstance().downLoad(downLoadInfo);
  }

  /**
   * 取消下载应用
   *
   * @param downLoadInfo
   */
  private void doCancle(DownLoadInfo downLoadInfo) {
    DownLoadManager.getInstance().cancle(downLoadInfo);
  }

  /**
   * 暂停下载应用
   *
   * @param downLoadInfo
   */
  private void doPause(DownLoadInfo downLoadInfo) {
    DownLoadManager.getInstance().pause(downLoadInfo);
  }

  @Override public void onDownLoadInfoChanged(final DownLoadInfo downLoadInfo) {
    // Only notifications for the package shown here repaint the button. The repaint is posted
    // through ClientApplication's main-thread handler rather than run on the notifying thread.
    if (downLoadInfo.packageName.equals(mDates.packageName)) {
      if (downLoadInfo.packageName.equals(mDates.packageName)) {
        ClientApplication.getMainThreadHandler().post(new Runnable() {
          @Override public void run() {
            refushProressBtn(downLoadInfo);
          }
        });
      }
    }
  }
}
