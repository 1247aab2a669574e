/*
 * A plain holder of the billing gateway's two string fields, read and written through getters and
 * setters; nothing here checks or converts either value.
 */
package cn.jalnofen.lianyi.client.bean;

/**
 * 话费计费网关返回 (spfee/channel/getSms)，resultCode 为"0"时 url 为订购页面
 */
public class MiGuBean {
    private String resultCode;
    private String url;

    public String getResultCode() {
        return resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
