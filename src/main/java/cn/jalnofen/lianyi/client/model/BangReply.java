/*
 * Reply record built from public String fields and a BangAuthor; it is not Serializable.
 */
package cn.jalnofen.lianyi.client.model;

public class BangReply {
	public String id;
	
	public String articleid;
	
	public String accountid;
	
	public String puttime;
	
	public String content;

	/**
	 * author is created along with the reply, so it is non-null until someone assigns null.
	 */
	public BangAuthor author = new BangAuthor();

}
