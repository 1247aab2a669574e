/*
 * Serializable shop bean whose field names match the JSON keys in the block comment key for key,
 * including the spelling "catagories". Each field has one plain getter and setter that stores or
 * returns the value unchanged.
 */
package cn.jalnofen.lianyi.client.model;

import java.io.Serializable;
import java.util.ArrayList;

public class Shop implements Serializable {
	/**
	 * id is the only field with no inline comment that is set through a setter like the rest.
	 */
	private String id;

	/**
	 * "id": "", "shopname": "", "description": "", "deliveryprice": "",
	 * "deliverytime": "", "startdelivery": "", "imgurl": "",
	 * "firstcatagory": "", "secondcatagory": "", "address": "",
	 * "contact": "", "averageappraise": "", "catagories": []
	 */

	private String shopname;

	// 提供很服务的特色
	private String description;

	// 配送价格
	private String deliveryprice;

	// 配送时长
	private String deliverytime;

	// 不超过该金额免送货费
	private String startdelivery;

	// 服务封面图片地址
	private String imgurl;

	// 服务大类
	private String firstcatagory;

	// 服务维护类型
	private String secondcatagory;

	/**
	 * address and contact are plain text with no format checked here.
	 */
	private String address;

	private String contact;

	// 评论
	private String averageappraise;

	// 分类
	private ArrayList<Category> catagories;

	/**
	 * Returns whatever id was last set, or null if none was.
	 */
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getShopname() {
		return shopname;
	}

	public void setShopname(String shopname) {
		this.shopname = shopname;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * Returns the stored text unchanged, and no parsing or unit conversion happens in this class.
	 */
	public String getDeliveryprice() {
		return deliveryprice;
	}

	public void setDeliveryprice(String deliveryprice) {
		this.deliveryprice = deliveryprice;
	}

	public String getDeliverytime() {
		return deliverytime;
	}

	public void setDeliverytime(String deliverytime) {
		this.deliverytime = deliverytime;
	}

	/**
	 * Kept as a String, so comparing it with an order amount needs parsing by the caller.
	 */
	public String getStartdelivery() {
		return startdelivery;
	}

	public void setStartdelivery(String startdelivery) {
		this.startdelivery = startdelivery;
	}

	public String getImgurl() {
		return imgurl;
	}

	public void setImgurl(String imgurl) {
		this.imgurl = imgurl;
	}

	public String getFirstcatagory() {
		return firstcatagory;
	}

	public void setFirstcatagory(String firstcatagory) {
		this.firstcatagory = firstcatagory;
	}

	public String getSecondcatagory() {
		return secondcatagory;
	}

	public void setSecondcatagory(String secondcatagory) {
		this.secondcatagory = secondcatagory;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getContact() {
		return contact;
	}

	public void setContact(String contact) {
		this.contact = contact;
	}

	/**
	 * The average is stored as text, and nothing here computes or rounds it.
	 */
	public String getAverageappraise() {
		return averageappraise;
	}

	public void setAverageappraise(String averageappraise) {
		this.averageappraise = averageappraise;
	}

	/**
	 * Returns the live list reference, which is null until setCatagories runs.
	 */
	public ArrayList<Category> getCatagories() {
		return catagories;
	}

	/**
	 * Stores the list reference without copying it.
	 */
	public void setCatagories(ArrayList<Category> catagories) {
		this.catagories = catagories;
	}
}
