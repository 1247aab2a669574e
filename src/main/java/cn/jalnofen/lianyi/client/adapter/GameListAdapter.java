/*
 * Fills a list of games in which each row shows a name, a description, a picture and a progress
 * button that drives the download manager. getView binds a row, records in map which holder now
 * shows each package name, and calls refushProressBtn to paint the button from the manager's
 * download info for that game. A tap reads the row position back from the button's tag, rebuilds
 * an AppInfo and acts on the current state. It can start or resume, pause, cancel, install or
 * open. Because refushProressBtn finds rows through map by package name, only rows that have
 * already been bound can be repainted.
 */
package cn.jalnofen.lianyi.client.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.jalnofen.lianyi.client.R;
import cn.jalnofen.lianyi.client.bean.AppInfo;
import cn.jalnofen.lianyi.client.bean.GameInstance;
import cn.jalnofen.lianyi.client.download.DownLoadInfo;
import cn.jalnofen.lianyi.client.download.DownLoadManager;
import cn.jalnofen.lianyi.client.utils.CommonUtils;
import cn.jalnofen.lianyi.client.utils.UiUtils;
import cn.jalnofen.lianyi.client.view.ProgressBtn;

import com.joey.library.base.BaseListViewAdapter;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 游戏列表适配器
 */
public class GameListAdapter extends BaseListViewAdapter<GameInstance> implements View.OnClickListener,DownLoadManager.DownLoadInfoObserver{
    /**
     * Holds the same list reference that was handed to the base adapter.
     */
    private ArrayList<GameInstance> mList;
    /**
     * Copy of the items taken at construction; later changes to mList do not show up here.
     */
    ArrayList<GameInstance> temp = new ArrayList<GameInstance>();
    /**
     * Maps a package name to the holder that last showed it; entries are overwritten on each
     * getView and never removed.
     */
    Map<String,ViewHolder> map = new HashMap<String, ViewHolder>();

    public GameListAdapter(Context context, ArrayList<GameInstance> dataList) {
        super(context, dataList);
        mList = dataList;
        temp.addAll(mList);
    }

    /**
     * Registers the given observer with the shared download manager; this adapter is registered
     * only if it is the observer passed in.
     */
    public void setObserver(DownLoadManager.DownLoadInfoObserver observer){
       DownLoadManager.getInstance().addObserver(observer);

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflates once per new row and keeps the holder in the tag so recycled rows reuse it.
        if (convertView == null) {
            convertView = View.inflate(UiUtils.getContext(), R.layout.gameitem, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder=(ViewHolder)convertView.getTag();
        }


        holder.name.setText(getItem(position).getName());
        holder.desc.setText(getItem(position).getDes());
        // packageName must be set before map.put, which keys the holder by it so refushProressBtn
        // can find this row.
        holder.packageName = getItem(position).getPackageName();
        map.put(holder.packageName,holder);

        Picasso.with(UiUtils.getContext())   //传入Context
                .load("http://203.0.113.10:8080/ripple"+getItem(position).getImgFilename())    //传入url
                .into(holder.imageIV);

        AppInfo appInfo = getAppInfo(getItem(position));
        DownLoadInfo downLoadInfo = DownLoadManager.getInstance().getDownLoadInfo(appInfo);
        // Paints the button for this game's current state straight away, using the holder that was
        // just put in map.
        refushProressBtn(downLoadInfo);

        // Stores the position so onClick can find the item behind the tapped button; it is
        // rewritten on every bind because rows are recycled.
        holder.downloadBtn.setTag(position);
        holder.downloadBtn.setOnClickListener(this);


        return convertView;
    }


    @Override
    public void onClick(View v) {
        // Unboxes the Integer position that getView stored.
        int position = (int) v.getTag();
        AppInfo appInfo = getAppInfo(getItem(position));

        DownLoadInfo downLoadInfo = DownLoadManager.getInstance().getDownLoadInfo(appInfo);
        //获取当前运行状态
        int curState = downLoadInfo.curState;
        //根据状态执行不同的操作
        switch (curState) {
            // Not yet downloaded, paused and failed all start the download through the manager.
            case DownLoadManager.STATE_UNDOWNLOAD: //未下载
                doDownLoad(downLoadInfo);
                break;
            case DownLoadManager.STATE_DOWNLOADING: //下载中
                doPause(downLoadInfo);
                break;
            case DownLoadManager.STATE_PAUSEDOWNLOAD: //暂停
                doDownLoad(downLoadInfo);
                break;
            case DownLoadManager.STATE_WAITINGDOWNLOAD: //等待下载
                // A queued download is cancelled rather than paused.
                doCancle(downLoadInfo);
                break;
            case DownLoadManager.STATE_DOWNLOADFAILED: //重下
                doDownLoad(downLoadInfo);
                break;
            case DownLoadManager.STATE_DOWNLOADED:
                //已经下载:安装
                doInstall(downLoadInfo);
                break;
            case DownLoadManager.STATE_INSTALLED:
                //已经安装:打开
                doOpen(downLoadInfo);
                break;
            default:
                break;
        }
    }


    private void doOpen(DownLoadInfo downLoadInfo) {
        CommonUtils.openApp(UiUtils.getContext(),downLoadInfo.packageName);
    }

    private void doInstall(DownLoadInfo downLoadInfo) {
        File file = new File(downLoadInfo.savePath);
        CommonUtils.installApp(UiUtils.getContext(),file);
    }

    private void doDownLoad(DownLoadInfo downLoadInfo) {
        DownLoadManager.getInstance().downLoad(downLoadInfo);
    }

    private void doCancle(DownLoadInfo downLoadInfo) {
        DownLoadManager.getInstance().cancle(downLoadInfo);
    }

    private void doPause(DownLoadInfo downLoadInfo) {
        DownLoadManager.getInstance().pause(downLoadInfo);
    }



    /**
     * Builds a fresh AppInfo from the game's fields, using the apk file name as the download url
     * and the image file name as the icon url; the manager looks up download info from it.
     */
    private AppInfo getAppInfo(GameInstance gameBean){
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
    @Override
    public void onDownLoadInfoChanged(DownLoadInfo downLoadInfo) {
    }

    public void refushProressBtn(DownLoadInfo downLoadInfo) {
        int curState = downLoadInfo.curState;
        Log.e("devtag", "refushProressBtn====" + curState);
        // A package whose row has not been bound has no holder, and nothing is painted for it.
        GameListAdapter.ViewHolder viewHolder = map.get(downLoadInfo.packageName);
        if (viewHolder != null) {
            ProgressBtn downloadBtn = viewHolder.downloadBtn;
            switch (curState) {
                //未下载状态
                case DownLoadManager.STATE_UNDOWNLOAD:
                    downloadBtn.setText("下载");
                    break;
                //下载中
                case DownLoadManager.STATE_DOWNLOADING:
                    long progress = downLoadInfo.progress;
                    long max = downLoadInfo.max;

                    // Rounds to the nearest percent by adding 0.5 before truncating: 333 of 1000
                    // gives 33.8, which becomes 33, while 335 of 1000 gives 34.0, which becomes
                    // 34.
                    int percent = (int) (progress * 1.0f / max * 100 + 0.5f);
                    Log.e("devtag", "downloadBtn.setProgress(====" + percent);
                    downloadBtn.setText(percent + "%");
                    // The raw byte progress and max go to the button, while the text shows the
                    // rounded percent.
                    downloadBtn.setProgress(progress);
                    downloadBtn.setMax(max);
                    break;
                //暂停状态
                case DownLoadManager.STATE_PAUSEDOWNLOAD:

                    downloadBtn.setText("继续");
                    break;
                //等待状态
                case DownLoadManager.STATE_WAITINGDOWNLOAD:
                    downloadBtn.setText("等待");
                    break;
                //下载错误
                case DownLoadManager.STATE_DOWNLOADFAILED:
                    downloadBtn.setText("重试");
                    break;
                //下载完毕状态
                case DownLoadManager.STATE_DOWNLOADED:
                    downloadBtn.setText("安装");
                    break;
                case DownLoadManager.STATE_INSTALLED:
                    downloadBtn.setText("打开");
                    break;
                default:
                    break;
            }
        }

    }

    class ViewHolder{
        /**
         * Package shown by this holder right now, used as its key in map.
         */
        private String packageName;

        public ViewHolder(View view){
            ButterKnife.bind(this, view);
        }

        @Bind(R.id.download_btn)
        ProgressBtn downloadBtn;

        @Bind(R.id.item_videoIV)
        ImageView imageIV;
        @Bind(R.id.item_nameTV)
        TextView name;
        @Bind(R.id.item_descTV)
        TextView desc;
    }
}
