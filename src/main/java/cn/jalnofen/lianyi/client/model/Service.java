package cn.jalnofen.lianyi.client.model;

import java.io.Serializable;

/**
 * A kind of repair service, with its price.
 */
public class Service implements Serializable {
    private String id;
    private String servicename;
    private String price;

    public String getId() {
        return id;
    }

    public String getServicename() {
        return servicename;
    }

    public String getPrice() {
        return price;
    }
}
