/*
 * Wraps a single GoodsInfo item as the data of a response, next to the inherited base response
 * fields.
 */
package cn.jalnofen.lianyi.client.bean;

import cn.jalnofen.lianyi.client.shopmodel.GoodsInfo;

import com.joey.library.Entity.BaseResponseBean;

/**
 * 商品详情
 */
public class GoodsInfoRes extends BaseResponseBean {
	GoodsInfo data;

	public GoodsInfo getData() {
		return data;
	}

	public void setData(GoodsInfo data) {
		this.data = data;
	}

	
	
}
