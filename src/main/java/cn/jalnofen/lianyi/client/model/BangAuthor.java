/*
 * Serializable holder of a nickname and a headurl string, both public mutable fields.
 */
package cn.jalnofen.lianyi.client.model;

import java.io.Serializable;

public class BangAuthor implements Serializable {
	
	public String nickname;
	
	public String headurl;

}
