/*
 * Singleton that tracks app download records by package name and runs each download on a pool
 * thread, reporting every state change to registered observers. getDownLoadInfo builds a record
 * for an AppInfo and picks its state. downLoad caches the record, marks it waiting and submits a
 * DownLoadTask. pause and cancle only change the state, which the task checks before it starts and
 * before writing each chunk. The task resumes from the saved file's length with an HTTP Range
 * request, appends to the file, and notifies observers while bytes flow, at most about once per
 * second.
 */
package cn.jalnofen.lianyi.client.download;

import cn.jalnofen.lianyi.client.bean.AppInfo;
import cn.jalnofen.lianyi.client.proxy.ThreadPoolProxyFactory;
import cn.jalnofen.lianyi.client.utils.CommonUtils;
import cn.jalnofen.lianyi.client.utils.FileUtils;
import cn.jalnofen.lianyi.client.utils.IOUtils;
import cn.jalnofen.lianyi.client.utils.LogUtils;
import cn.jalnofen.lianyi.client.utils.UiUtils;

import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class DownLoadManager {
    //mCacheDownLoadInfoMap这里已下载的集合是在内存, 运行起来没有reset app ,是没有问题, 如果用户从设置页面找到我们的 app进行reset, 这样子有问题, 改进的办法:可以利用数据库缓存这些集合
    private Map<String, DownLoadInfo> mCacheDownLoadInfoMap = new HashMap<>();

    /**
     * These are the values of DownLoadInfo.curState. This class sets waiting, downloading, paused,
     * failed and downloaded itself, and chooses installed or undownload when it builds a record.
     */
    public static final int STATE_UNDOWNLOAD =0 ;//代表未下载
    public static final int STATE_DOWNLOADING = 1;
    public static final int STATE_PAUSEDOWNLOAD = 2;
    public static final int STATE_WAITINGDOWNLOAD = 3;
    public static final int STATE_DOWNLOADFAILED = 4;
    public static final int STATE_DOWNLOADED = 5;
    public static final int STATE_INSTALLED = 6;

    private static final String TAG ="DownLoadManager" ;
    //1 定义一个当APP的下载状态发生变化时候，就会通知观察者

    //2 当前观察者也是个集合

    public List<DownLoadInfoObserver>observers = new CopyOnWriteArrayList<DownLoadInfoObserver>();



    public static DownLoadManager instance;
    private DownLoadManager(){

    }
    /**
     * Creates the instance on the first call and checks again inside the class lock, so two
     * threads racing that first call do not each create one.
     */
    public static DownLoadManager getInstance(){
        if(instance == null){
            synchronized (DownLoadManager.class){
                if(instance == null){
                    instance = new DownLoadManager();
                }
            }
        }
        return instance;
    }

    /*真正下载的方法*/
    public void downLoad(DownLoadInfo downLoadInfo){
        //0 将当前下载的对象putMap,
        mCacheDownLoadInfoMap.put(downLoadInfo.packageName,downLoadInfo);
        //1 将当前下载的对象的状态参数等于等待中
        downLoadInfo.curState = STATE_WAITINGDOWNLOAD;
        //2 通知观察者，当前的app 的状态等于等待下载中
        notifyObserver(downLoadInfo);

        // The task is stored on the record so cancle can remove it from the pool queue. The state
        // was set to waiting beforehand so that run proceeds, unless the user pauses or cancels
        // while it is still queued.
        DownLoadTask downLoadTask = new DownLoadTask(downLoadInfo);
        ThreadPoolProxyFactory.getmDowloadThreadPoolProxy().submit(downLoadTask);
        //保存这个任务对象
        downLoadInfo.downladTask = downLoadTask;

    }

    /**获取的数据mDates是为了获取数据的相关的下载信息（下载名字 ，包名等等）*/
    //获取对象
    public DownLoadInfo getDownLoadInfo(AppInfo mDates) {
            //1 创建对象
        DownLoadInfo downLoadInfo = new DownLoadInfo();
        //2 获取当前的对象下载的地址
        downLoadInfo.downLoadUrl = mDates.downloadUrl;
        //3 app保存的路径
        String saveFileDir = FileUtils.getDir("apk");
        // The file name comes only from the package name, so every record for a package points at
        // the same file, and a partial file can be resumed.
        String saveFileName = mDates.packageName + ".apk";
        //3-1 app的保存的文件
        File saveApk = new File(saveFileDir, saveFileName);
        downLoadInfo.savePath = saveApk.getAbsolutePath();
        //5 包名
        downLoadInfo.packageName = mDates.packageName;
        //6 app总文件的大小
        downLoadInfo.max = mDates.size;
        // 7 当前下载进度
        downLoadInfo.progress = 0;

        //8 判断当前的下载状态
        //8-1 判断这个app 是否已经安装
        if (CommonUtils.isInstalled(UiUtils.getContext(), downLoadInfo.packageName)) {
            // Checks run in this order. Installed wins over a finished file, and a finished file
            // means its length equals the expected size; for example, 5000 bytes on disk with a
            // size of 5000 gives downloaded.
            downLoadInfo.curState = STATE_INSTALLED;
        }
        //8-2 判断是否下载成功
        else if (saveApk.exists()&&saveApk.length() == mDates.size) {
            downLoadInfo.curState = STATE_DOWNLOADED;
        }
        //8-3 判断是否有对应的downLoadInfo的对象
        else if (mCacheDownLoadInfoMap.containsKey(mDates.packageName)){
            // The cached record replaces the new one, so a paused or running download keeps its
            // state and progress instead of being reset.
            downLoadInfo  = mCacheDownLoadInfoMap.get(mDates.packageName);
        }
        /*其他(未下载)*/
        else {
            // A partial file with no cached record is reported as not downloaded, and the next
            // downloadTask resumes from that file's length.
            downLoadInfo.curState = STATE_UNDOWNLOAD;
        }

        return downLoadInfo;
    }

    /*暂停下载*/

    public void pause(DownLoadInfo downLoadInfo) {
        //1 将当前的下载状态改成STATE_PAUSEDOWNLOAD
        downLoadInfo.curState = STATE_PAUSEDOWNLOAD;
        // 2 通知观察者
        notifyObserver(downLoadInfo);
    }

    /**
     * Sets the state to undownload, notifies, and removes the queued task. A task that is already
     * running sees the state at its next chunk and stops, and the partial file stays on disk.
     */
    public void cancle(DownLoadInfo downLoadInfo) {
        //1 将当前状态修改成初状态
        downLoadInfo.curState = STATE_UNDOWNLOAD;
        // 2 通知观察者
        notifyObserver(downLoadInfo);

        ThreadPoolProxyFactory.getmDowloadThreadPoolProxy().remove(downLoadInfo.downladTask);
    }

    /*1 定义一个APP下载信息监听的接口,保持实例对通知*/
    public interface DownLoadInfoObserver{
        //当apk的下载状态发生变化之后会调用该方法
        void onDownLoadInfoChanged(DownLoadInfo downLoadInfo);
    }

    /*3 以后添加实例对象都调用当前方法*/
    public synchronized void addObserver(DownLoadInfoObserver observer){
        // A null observer is rejected and a duplicate is ignored, so each observer gets a change
        // only once.
        if (observer == null){
            throw new NullPointerException();
        }
        if(!observers.contains(observer)){
            observers.add(observer);
        }
    }

    /* 3 删除实例都调用这个实例*/
    public synchronized void  removeObserver(DownLoadInfoObserver observer){
        observers.remove(observer);
    }

    /*4 当app的下载状态发生变化的时候，主动通知观察者执行更新ui*/
    public void notifyObserver(DownLoadInfo downLoadInfo) {
        LogUtils.s("observers.size-->" + observers.size());
        // The copy-on-write list iterates over a snapshot, so an observer may add or remove
        // observers during a callback. Callbacks run on the calling thread, which is a pool thread
        // when a task calls this.
        for(DownLoadInfoObserver observer: observers){
            observer.onDownLoadInfoChanged(downLoadInfo);
        }
    }


    //下载任务,
    class DownLoadTask implements Runnable {
        private DownLoadInfo downLoadInfo;
        /**
         * The time of the last progress notification. It starts at 0, so the first chunk always
         * notifies.
         */
        private long times;


        public DownLoadTask(DownLoadInfo downLoadInfo) {
            this.downLoadInfo = downLoadInfo;
        }

        @Override
        public void run() {
            //在队列中等待时已被暂停或取消,不再下载
            if (this.downLoadInfo.curState != STATE_WAITINGDOWNLOAD) {
                return;
            }
            // This runs only if the state was still waiting. A record paused or cancelled while it
            // sat in the queue ends the task before any request is sent.
            this.downLoadInfo.curState = STATE_DOWNLOADING;//将当前下载状态设置成下载中的状态
            notifyObserver(this.downLoadInfo);


            InputStream in = null;
            FileOutputStream fos = null;
            // 1 记录下载总的进度 可以基于file文件的现有的长度
            File file = new File(downLoadInfo.savePath);
            // Resume offset: for example, an existing 3000-byte file gives progress 3000 and
            // requests "bytes=3000-".
            long start = 0;
            if (file.exists()) {
                start = file.length();
            }
            this.downLoadInfo.progress = start;//记录当前的下载进度

            //定义OkHttpClient的对象
            try {
                OkHttpClient okHttpClient = new OkHttpClient();

                //2 定义Request请求
                String url = "http://203.0.113.45:8080/ripple" + downLoadInfo.downLoadUrl;
                // The Range header asks the server for the bytes from start to the end, so only
                // the missing part is fetched.
                Request request = new Request.Builder()
                        .get()
                        .addHeader("Range", "bytes=" + start + "-")
                        .url(url)
                        .build();
                //3 开始请求返回结果
                Response response = okHttpClient.newCall(request).execute();
                // A response that is not successful marks the record failed and closes the body
                // without writing anything.
                if (!response.isSuccessful()) {
                    this.downLoadInfo.curState = STATE_DOWNLOADFAILED;
                    notifyObserver(this.downLoadInfo);
                    IOUtils.close(response.body());
                    return;
                }
                in = response.body().byteStream();
                // Append mode makes the resumed bytes follow the ones already in the file.
                fos = new FileOutputStream(file, true);
                byte[] bs = new byte[1024 << 3];//8k
                int len;
                boolean pause = false;
                while (((len = in.read(bs)) != -1)) {
                    //当前下载状态已经改成暂停或取消状态,不继续往下执行
                    if (this.downLoadInfo.curState == STATE_PAUSEDOWNLOAD || this.downLoadInfo.curState == STATE_UNDOWNLOAD) {
                        pause = true;
                        break;
                    }
                    fos.write(bs, 0, len);
                    this.downLoadInfo.progress += len;
                    this.downLoadInfo.curState = STATE_DOWNLOADING;//将当前下载状态设置成下载中的状态

                    long curTime = System.currentTimeMillis();//当前的时间
                    // Limits notifications. If the last one was at 10000 ms, chunks until 11001 ms
                    // only update progress silently.
                    if(curTime-times>1000){
                        notifyObserver(downLoadInfo);
                        times = curTime;

                    }

                    // The loop stops once the file reaches the expected size, even if the stream
                    // has more bytes.
                    if (file.length() == this.downLoadInfo.max)
                        break;
                }
                // Both ways the loop can end, at the end of the stream or at the expected size,
                // count as done. A pause or cancel break skips this step.
                if (!pause) {
                    //下载完成的状态修改
                    this.downLoadInfo.curState = STATE_DOWNLOADED;
                    notifyObserver(this.downLoadInfo);
                }
            } catch (IOException e) {
                // Any IO error during the request, read or write marks the record failed. The
                // bytes written so far stay in the file for a later resume.
                this.downLoadInfo.curState = STATE_DOWNLOADFAILED;
                notifyObserver(this.downLoadInfo);
                e.printStackTrace();
            } finally {
                // The file and the network stream are closed however the try block ends.
                IOUtils.close(fos);
                IOUtils.close(in);
            }
        }
    }
}
