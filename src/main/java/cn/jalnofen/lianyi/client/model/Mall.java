/*
 * Holds an exchange item's title, price, count and pictures; price and num stay strings, and imgs
 * is not initialised, so it is null until set.
 */
package cn.jalnofen.lianyi.client.model;

import java.util.ArrayList;

/**
 * 兑换商品 (MallExchangeListAdapter rows).
 */
public class Mall {
	private String title;
	private String price;
	private String num;
	private ArrayList<Image> imgs;

	public String getTitle() {
		return title;
	}

	public String getPrice() {
		return price;
	}

	public String getNum() {
		return num;
	}

	public ArrayList<Image> getImgs() {
		return imgs;
	}
}
