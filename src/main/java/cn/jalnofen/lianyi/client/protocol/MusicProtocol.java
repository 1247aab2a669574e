/*
 * BaseProtocol subclass typed to MusicDataBean that supplies the music home-page action path and
 * adds a userId to the inherited request parameters.
 */
package cn.jalnofen.lianyi.client.protocol;

import android.support.annotation.NonNull;

import cn.jalnofen.lianyi.client.base.BaseProtocol;
import cn.jalnofen.lianyi.client.bean.MusicDataBean;
import cn.jalnofen.lianyi.client.config.Cache;

import java.util.Map;

public class MusicProtocol extends BaseProtocol<MusicDataBean> {

    @Override
    public String getInterfaceKey() {
        return "/musicAction!getMusicHomePage.action";
    }

    @NonNull
    @Override
    public Map<String, Object> getParmarsMap() {
        // Builds on the superclass map so its entries stay, and put then replaces any existing
        // userId.
        Map<String, Object> map = super.getParmarsMap();
        // With no cached user, the literal "1" is sent in place of an id.
        map.put("userId", Cache.getUser() == null ? "1" : Cache.getUser().getId());
        return map;
    }
}
