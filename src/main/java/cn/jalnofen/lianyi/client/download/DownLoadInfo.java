package cn.jalnofen.lianyi.client.download;

/**下载对象的信息
 *   当前的下载状态
 下载地址
 当前下载进度
 文件保存的路径
 app总文件的大小
 apk包名*/
public class DownLoadInfo {
    //当前下载状态
    public int curState = DownLoadManager.STATE_UNDOWNLOAD;
    //下载地址
    public String downLoadUrl;
    //当前下载进度
    public long progress;
    //文件保存的路径
    public String savePath;
    //app总文件的大小
    public long max;
    //apk包名
    public String packageName;
    public Runnable downladTask;

}
