package cn.jalnofen.lianyi.client.bean;

/**
 * 话费开通VIP下单返回 (mobilePayAction!getOrder.action)，data.orderString 为 k=v&... 形式的参数串
 */
public class MiGuOpenBean extends OpenVipBean {
}
