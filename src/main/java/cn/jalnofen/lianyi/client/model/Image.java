package cn.jalnofen.lianyi.client.model;

import java.io.Serializable;

/**
 * A picture of a topic, an order or an appraise: imgurl is its address.
 */
public class Image implements Serializable {
    private String imgurl;

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }
}
