/*
 * Holds one cartoon's fields, all strings, read through getters only; nothing here checks the url
 * or builds a full image address.
 */
package cn.jalnofen.lianyi.client.model;

/**
 * A cartoon (comic). A non-empty source shows the watch button, which opens url.
 */
public class Cartoon {
    private String id;
    private String name;
    private String imgFilename;
    private String source;
    private String url;
    private String des;
    private String categoryId;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImgFilename() {
        return imgFilename;
    }

    public String getSource() {
        return source;
    }

    public String getUrl() {
        return url;
    }

    public String getDes() {
        return des;
    }

    public String getCategoryId() {
        return categoryId;
    }
}
