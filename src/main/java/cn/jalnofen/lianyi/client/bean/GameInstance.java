package cn.jalnofen.lianyi.client.bean;

import java.io.Serializable;

/**
 * A game (app) of the game pages. Serializable because GameDetailActivity reads it as the extra
 * "game_info". The apk path goes to the file server, the image path to the API server.
 */
public class GameInstance implements Serializable {
    private String name;
    private String des;
    private String imgFilename;
    private String apkFilename;
    private String packageName;
    // APK length in bytes; a download is complete when the file has this length
    private long size;
    private String categoryId;
    private String category;
    private String classification;

    public String getName() {
        return name;
    }

    public String getDes() {
        return des;
    }

    public String getImgFilename() {
        return imgFilename;
    }

    public String getApkFilename() {
        return apkFilename;
    }

    public String getPackageName() {
        return packageName;
    }

    public long getSize() {
        return size;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategory() {
        return category;
    }

    public String getClassification() {
        return classification;
    }
}
