/*
 * Wraps a reply whose data is a list of Order items, next to the base response fields.
 */
package cn.jalnofen.lianyi.client.bean;

import com.joey.library.Entity.BaseResponseBean;

import java.util.List;

public class OrderBaseBean extends BaseResponseBean {
    private List<Order> data;

    public List<Order> getData() {
        return data;
    }
}
