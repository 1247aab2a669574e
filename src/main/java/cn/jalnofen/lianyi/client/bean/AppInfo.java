package cn.jalnofen.lianyi.client.bean;

/**
 * App应用数据
 */
public class AppInfo {
    //归属分类ID
    public String catagoryId;
    //归属分类名称
    public String catagoryName;
    //应用名
    public String name;
    //应用描述
    public String des;
    //应用包名
    public String packageName;
    //应用头像
    public String iconUrl;
    //应用下载地址
    public String downloadUrl;
    //应用大小
    public long size;
}
