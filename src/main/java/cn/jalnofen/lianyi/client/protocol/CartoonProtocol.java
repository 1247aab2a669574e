/*
 * BaseProtocol subclass typed to CartoonHomeRes that supplies the comic home-page action path and
 * adds a userId to the inherited request parameters.
 */
package cn.jalnofen.lianyi.client.protocol;

import android.support.annotation.NonNull;

import cn.jalnofen.lianyi.client.base.BaseProtocol;
import cn.jalnofen.lianyi.client.bean.CartoonHomeRes;
import cn.jalnofen.lianyi.client.config.Cache;

import java.util.Map;

/**
 * @description 动漫首页数据的请求入口类
 */

public class CartoonProtocol extends BaseProtocol<CartoonHomeRes> {

	@Override
	public String getInterfaceKey() {
		return "/comicAction!getComicHomePage.action";
	}

	@NonNull
	@Override
	public Map<String, Object> getParmarsMap() {
		// Builds on the superclass map so its entries stay, and put then replaces any existing
		// userId.
		Map<String, Object> map = super.getParmarsMap();
		// With no cached user, the literal "1" is sent in place of an id.
		map.put("userId",
				Cache.getUser() == null ? "1" : Cache.getUser().getId());
		return map;
	}

}
