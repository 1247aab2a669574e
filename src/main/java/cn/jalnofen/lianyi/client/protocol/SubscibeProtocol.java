/*
 * Binds SubscibeBean results to the subscribe visit action path, and unlike the sibling protocols
 * this path has no leading slash.
 */
package cn.jalnofen.lianyi.client.protocol;

import cn.jalnofen.lianyi.client.base.BaseProtocol;
import cn.jalnofen.lianyi.client.bean.SubscibeBean;

public class SubscibeProtocol extends BaseProtocol<SubscibeBean> {
    @Override
    public String getInterfaceKey() {
        return "subscribeAction!visit.action";
    }
}
