/*
 * Wraps a single Vedio as the data of a response, alongside the inherited base response fields.
 */
package cn.jalnofen.lianyi.client.bean;

import cn.jalnofen.lianyi.client.model.Vedio;

import com.joey.library.Entity.BaseResponseBean;

/**
 * 视频详情
 */
public class VedioInfoRes extends BaseResponseBean {
	Vedio data;

	public Vedio getData() {
		return data;
	}

	public void setData(Vedio data) {
		this.data = data;
	}

	
	
}
