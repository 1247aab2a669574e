/*
 * Wraps a single Cartoon as the data of a response, alongside the inherited base response fields.
 */
package cn.jalnofen.lianyi.client.bean;

import cn.jalnofen.lianyi.client.model.Cartoon;

import com.joey.library.Entity.BaseResponseBean;

/**
 * 漫画详情
 */
public class CartoonInfoRes extends BaseResponseBean {
	Cartoon data;

	public Cartoon getData() {
		return data;
	}

	public void setData(Cartoon data) {
		this.data = data;
	}

	
	
}
