package cn.jalnofen.lianyi.client.model;

import java.io.Serializable;

/**
 * 系统消息 (a notice), as NoticeDetailActivity reads it from the extra "notice".
 */
public class SystemMessage implements Serializable {
	private String title;
	private String content;

	public String getTitle() {
		return title;
	}

	public String getContent() {
		return content;
	}
}
