/*
 * Wraps the VIP order reply: the base response fields come from BaseResponseBean, and the order
 * string sits one level down in the nested data object.
 */
package cn.jalnofen.lianyi.client.bean;

import com.joey.library.Entity.BaseResponseBean;

/**
 * 开通VIP下单返回 (aliPayAction!getAliOrder.action)
 */
public class OpenVipBean extends BaseResponseBean {
    /**
     * Left null until set, so getData can return null and callers must check before calling
     * getOrderString.
     */
    OrderData data;

    public OrderData getData() {
        return data;
    }

    public void setData(OrderData data) {
        this.data = data;
    }

    public class OrderData {
        //支付订单串
        private String orderString;

        public String getOrderString() {
            return orderString;
        }

        public void setOrderString(String orderString) {
            this.orderString = orderString;
        }
    }

}
