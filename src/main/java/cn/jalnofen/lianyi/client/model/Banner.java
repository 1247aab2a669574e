package cn.jalnofen.lianyi.client.model;

/**
 * A banner of a home page. filename is an image path under the server's /ripple; url, when not
 * empty, is a page to open; objectId and name (or objectName) name the item it shows.
 */
public class Banner {
    private String filename;
    private String url;
    private String objectId;
    private String name;
    private String objectName;

    public String getFilename() {
        return filename;
    }

    public String getUrl() {
        return url;
    }

    public String getObjectId() {
        return objectId;
    }

    public String getName() {
        return name;
    }

    public String getObjectName() {
        return objectName;
    }

    @Override
    public String toString() {
        return "Banner{filename='" + filename + "', url='" + url + "', objectId='" + objectId + "', name='" + name
                + "', objectName='" + objectName + "'}";
    }
}
