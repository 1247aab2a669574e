/*
 * Wraps a single GameInstance as the data of a response, alongside the inherited base response
 * fields.
 */
package cn.jalnofen.lianyi.client.bean;

import com.joey.library.Entity.BaseResponseBean;

/**
 * 游戏详情
 */
public class GameInfoRes extends BaseResponseBean {
	GameInstance data;

	public GameInstance getData() {
		return data;
	}

	public void setData(GameInstance data) {
		this.data = data;
	}

	
	
}
