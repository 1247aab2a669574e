/*
 * Shows one app as an inflated row with an icon, a name, an optional description and a progress
 * button, and drives that app's download through the shared DownLoadManager. A button click reads
 * the app's current DownLoadInfo and starts, pauses, cancels, installs or opens. Download-state
 * callbacks for the same package are posted to the main thread and redraw the button's label and
 * progress. The constructor builds everything in a fixed order: inflate, bind, fill the texts,
 * attach the click listener, then show the current state.
 */
package cn.jalnofen.lianyi.client.view;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.jalnofen.lianyi.client.ClientApplication;
import cn.jalnofen.lianyi.client.R;
import cn.jalnofen.lianyi.client.bean.AppInfo;
import cn.jalnofen.lianyi.client.download.DownLoadInfo;
import cn.jalnofen.lianyi.client.download.DownLoadManager;
import cn.jalnofen.lianyi.client.utils.CommonUtils;
import cn.jalnofen.lianyi.client.utils.UiUtils;

import com.squareup.picasso.Picasso;

import java.io.File;

public class MyView extends View implements View.OnClickListener, DownLoadManager.DownLoadInfoObserver {
    @Bind(R.id.download_btn)
    ProgressBtn downloadBtn;
    public ViewGroup rootView;
    /**
     * Chooses between the myview and mynewview layouts, and decides whether the description child
     * is filled.
     */
    private boolean isGuess;

    private static final String TAG = "MyView";

    private AppInfo mDates;
    private Context context;

    public MyView(Context context, AppInfo datas, boolean isGuess) {
        super(context);
        this.context = context;

        this.mDates = datas;
        this.isGuess = isGuess;
        initView();
    }

    private void initView() {

        if (isGuess) {
            rootView = (ViewGroup) ViewGroup.inflate(context, R.layout.myview, null);
        } else {
            rootView = (ViewGroup) ViewGroup.inflate(context, R.layout.mynewview, null);
        }

        // Must run before setMsg and setOnClickListener, because downloadBtn is only set by
        // binding.
        ButterKnife.bind(this, rootView);

        setMsg(mDates);

        downloadBtn.setOnClickListener(this);
        // Shows the state the manager already holds for this app, so a row built mid-download
        // starts with the right label.
        refushHolderView(mDates);

    }

    public void setMsg(AppInfo appInfo) {
        // Only direct children of rootView are visited, so views nested deeper are left untouched.
        int childCount = rootView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = rootView.getChildAt(i);
            // The icon path is appended to a fixed base URL, and Picasso loads the image
            // asynchronously.
            if (child instanceof ImageView) {
                Picasso.with(UiUtils.getContext()).load("http://203.0.113.10:8080/ripple"+appInfo.iconUrl).into((ImageView) child);
            } else if (child instanceof ProgressBtn||child instanceof MyViewDesTextView) {

                // MyViewDesTextView is a TextView, so it has to be caught here before the final
                // branch, which would otherwise write the name into it; in the myview layout it
                // keeps its inflated text.
                if (!isGuess&&child instanceof MyViewDesTextView){
                ((MyViewDesTextView)child).setText(appInfo.des);

                }

                continue;
            } else {
                ((TextView) child).setText(appInfo.name);
            }

        }

    }



    @Override
    public void onClick(View v) {
        // Each state maps to an action: not downloaded, paused and failed start the download,
        // downloading pauses it, waiting cancels it, downloaded installs and installed opens. Any
        // other state does nothing.
        switch (v.getId()) {
            case R.id.download_btn:

                // The state is read fresh from the manager on each click, so the action follows
                // the real state even if the label lags behind.
                DownLoadInfo downLoadInfo = DownLoadManager.getInstance().getDownLoadInfo(mDates);
                int curState = downLoadInfo.curState;

                switch (curState) {
                    case DownLoadManager.STATE_UNDOWNLOAD: // 未下载
                        doDownLoad(downLoadInfo);
                        break;
                    case DownLoadManager.STATE_DOWNLOADING: // 下载中
                        doPause(downLoadInfo);
                        break;

                    case DownLoadManager.STATE_PAUSEDOWNLOAD: // 已暂停
                        doDownLoad(downLoadInfo);
                        break;
                    case DownLoadManager.STATE_WAITINGDOWNLOAD: // 等待中
                        doCancle(downLoadInfo);
                        break;

                    case DownLoadManager.STATE_DOWNLOADFAILED: // 下载失败
                        doDownLoad(downLoadInfo);
                        break;

                    case DownLoadManager.STATE_DOWNLOADED: // 已下载
                        doInstall(downLoadInfo);
                        break;

                    case DownLoadManager.STATE_INSTALLED: // 已安装
                        doOpen(downLoadInfo);
                        break;
                }

                break;

        }
    }

    //  刷新按钮
    public void refushHolderView(AppInfo datas) {
        // Replacing mDates also changes which package onDownLoadInfoChanged matches and which app
        // a click acts on.
        this.mDates = datas;

        // 初始化进度
        DownLoadInfo downLoadInfo = DownLoadManager.getInstance().getDownLoadInfo(datas);
        refushProressBtn(downLoadInfo);

    }

    // 打开应用
    private void doOpen(DownLoadInfo info) {
        CommonUtils.openApp(UiUtils.getContext(), info.packageName);
    }

    // 安装应用
    private void doInstall(DownLoadInfo info) {


        // Installs from the file that the manager recorded as the save path.
        File file = new File(info.savePath);
        CommonUtils.installApp(UiUtils.getContext(), file);
    }

    // 下载
    private void doDownLoad(DownLoadInfo info) {

        DownLoadManager.getInstance().downLoad(info);
    }

    // 取消下载
    private void doCancle(DownLoadInfo info) {
        DownLoadManager.getInstance().cancle(info);
    }

    // 暂停下载
    private void doPause(DownLoadInfo info) {

        DownLoadManager.getInstance().pause(info);

    }

    // 每次下载状态变化回调
    @Override
    public void onDownLoadInfoChanged(final DownLoadInfo newDownLoadInfo) {
        // Callbacks for other apps are ignored by comparing package names.
        if (newDownLoadInfo.packageName.equals(mDates.packageName)) {
            if (newDownLoadInfo.packageName.equals(mDates.packageName)) {

                // Posting moves the button update onto the main thread, whatever thread reports
                // the change; the info object is used as received.
                ClientApplication.getMainThreadHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        refushProressBtn(newDownLoadInfo);
                    }
                });

            }
        }
    }

    // 更新按钮状态
    private void refushProressBtn(DownLoadInfo info) {
        int curState = info.curState;

        // A state outside these cases leaves the button as it was.
        switch (curState) {
            case DownLoadManager.STATE_UNDOWNLOAD:
                downloadBtn.setText("下载");
                break;
            case DownLoadManager.STATE_WAITINGDOWNLOAD:
                downloadBtn.setText("等待");
                break;
            case DownLoadManager.STATE_DOWNLOADING:
                // Rounds to the nearest whole percent: progress 335 of max 1000 gives 33.5 + 0.5 =
                // 34, while 334 gives 33.4 + 0.5 = 33.9, which truncates to 33.
                int percent = (int) (((info.progress * 1.0f / info.max) * 100) + 0.5f);

                Log.i(TAG, "refushProressBtn: downLoadInfo.progress" + info.progress);
                Log.i(TAG, "refushProressBtn: downLoadInfo.max" + info.max);
                Log.i(TAG, "refushProressBtn: percent=" + percent);
                downloadBtn.setText(percent + "%");
                // Progress and max are passed raw, so the bar fills in the same units the manager
                // counts.
                downloadBtn.setProgress(info.progress);
                downloadBtn.setMax(info.max);
                break;
            case DownLoadManager.STATE_PAUSEDOWNLOAD:
                downloadBtn.setText("继续");
                break;
            case DownLoadManager.STATE_DOWNLOADFAILED:
                downloadBtn.setText("重试");
                break;
            case DownLoadManager.STATE_DOWNLOADED:
                downloadBtn.setText("安装");
                break;
            case DownLoadManager.STATE_INSTALLED:
                downloadBtn.setText("打开");
                break;
        }
    }

}
