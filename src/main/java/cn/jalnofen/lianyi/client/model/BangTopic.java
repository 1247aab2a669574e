/*
 * Serializable topic record with public fields: ids, time, title, content, counters, an author and
 * an image list.
 */
package cn.jalnofen.lianyi.client.model;

import java.io.Serializable;
import java.util.ArrayList;

public class BangTopic implements Serializable {

	/**
	 * key repeats serialVersionUID's digits as a String, including the trailing L as text.
	 */
	public static final String key = "8288995022859834213L";
	private static final long serialVersionUID = 8288995022859834213L;

	public String id;

	public String villageid;

	public String authorid;

	public String puttime;

	public String title;

	public String content;

	/**
	 * replynum and zan start as the string "0" rather than null.
	 */
	public String replynum = "0";

	public String zan = "0";

	public BangAuthor author = new BangAuthor();

	/**
	 * imgs starts as an empty list, so it can be iterated without a null check.
	 */
	public ArrayList<Image> imgs = new ArrayList<Image>();

	public String isZan;
}
