/*
 * Binds ShopBean results to the shop visit action path and inherits all other request behaviour
 * from BaseProtocol.
 */
package cn.jalnofen.lianyi.client.protocol;

import cn.jalnofen.lianyi.client.base.BaseProtocol;
import cn.jalnofen.lianyi.client.bean.ShopBean;

public class ShopProtocol extends BaseProtocol<ShopBean> {
    @Override
    public String getInterfaceKey() {
        return "/shopAction!visit.action";
    }
}
