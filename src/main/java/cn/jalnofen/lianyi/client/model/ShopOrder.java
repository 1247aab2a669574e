/*
 * Carries a shop order in both directions. The client fills the account, delivery price, status,
 * contact fields, shop and goods through setters, and reads orderid, realprice, puttime and items,
 * which have getters only. All money values stay strings until a caller parses them.
 */
package cn.jalnofen.lianyi.client.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 口碑店订单. Every value is a String like model.Order; puttime is epoch milliseconds. goods is the
 * cart that is sent, items are the order lines the server sends back.
 */
public class ShopOrder implements Serializable {
	private String accountid;
	private String orderid;
	private String deliveryprice;
	private String realprice;
	/**
	 * Millisecond values lie far above Integer.MAX_VALUE, so parse this with Long.parseLong;
	 * Integer.parseInt would throw.
	 */
	private String puttime;
	/**
	 * Kept as a string, so compare it with equals, not ==.
	 */
	private String status;
	private String mastername;
	private String mastermobile;
	private String masteraddress;
	/**
	 * Serializing the order also serializes this field, so Shop must be Serializable as well;
	 * Goods already is.
	 */
	private Shop shop;
	/**
	 * Has the same element type as items but is a separate list: setting goods leaves items
	 * untouched.
	 */
	private ArrayList<Goods> goods;
	private ArrayList<Goods> items;

	public String getAccountid() {
		return accountid;
	}

	public void setAccountid(String accountid) {
		this.accountid = accountid;
	}

	public String getOrderid() {
		return orderid;
	}

	public String getDeliveryprice() {
		return deliveryprice;
	}

	public void setDeliveryprice(String deliveryprice) {
		this.deliveryprice = deliveryprice;
	}

	public String getRealprice() {
		return realprice;
	}

	public String getPuttime() {
		return puttime;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getMastername() {
		return mastername;
	}

	public void setMastername(String mastername) {
		this.mastername = mastername;
	}

	public String getMastermobile() {
		return mastermobile;
	}

	public void setMastermobile(String mastermobile) {
		this.mastermobile = mastermobile;
	}

	public String getMasteraddress() {
		return masteraddress;
	}

	public void setMasteraddress(String masteraddress) {
		this.masteraddress = masteraddress;
	}

	public Shop getShop() {
		return shop;
	}

	public void setShop(Shop shop) {
		this.shop = shop;
	}

	public ArrayList<Goods> getGoods() {
		return goods;
	}

	public void setGoods(ArrayList<Goods> goods) {
		this.goods = goods;
	}

	public ArrayList<Goods> getItems() {
		return items;
	}
}
