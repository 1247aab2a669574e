package cn.jalnofen.lianyi.client.model;

import java.io.Serializable;

/**
 * A goods item of a shop: "id", "itemname", "price", "rest", "img", "saled", "number". Prices and
 * stock are kept as Strings (read with BigDecimal and Integer.parseInt); number is the count the
 * user has chosen.
 */
public class Goods implements Serializable {
	private String id;

	private String itemname;

	// 价格
	private String price;

	// 库存
	private String rest;

	// 图片地址
	private String img;

	// 销量
	private String saled;

	// 选择的数量
	private int number;

	public String getId() {
		return id;
	}

	public String getItemname() {
		return itemname;
	}

	public String getPrice() {
		return price;
	}

	public String getRest() {
		return rest;
	}

	public String getImg() {
		return img;
	}

	public String getSaled() {
		return saled;
	}

	public int getNumber() {
		return number;
	}

	public void setNumber(int number) {
		this.number = number;
	}

}
