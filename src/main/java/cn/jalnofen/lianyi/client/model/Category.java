/*
 * A Serializable holder of a category's id and name, both read-only here.
 */
package cn.jalnofen.lianyi.client.model;

import java.io.Serializable;

/**
 * 店铺商品分类 (Shop.catagories). JSON {"id":"","name":""}.
 */
public class Category implements Serializable {
	private String id;
	private String name;

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}
}
