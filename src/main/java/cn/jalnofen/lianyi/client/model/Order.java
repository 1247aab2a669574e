/*
 * Serializable order record that carries ids for the account, manager and worker, along with
 * prices, times, status, appraisal text and a user-delete flag, all as Strings, plus a nested
 * Service, an Appraise and an image list. Each field has one plain getter and setter with no
 * checks, defaults or conversion, so nulls and unparsed text pass straight through to callers.
 */
package cn.jalnofen.lianyi.client.model;

import java.io.Serializable;
import java.util.ArrayList;

public class Order implements Serializable {
	private String accountid;
	private String orderid;
	private String servicetype;
	/**
	 * preprice and realprice are both Strings, so any arithmetic or comparison needs the caller to
	 * parse them first.
	 */
	private String preprice;
	private String gotime;
	private String realprice;
	private String description;
	private String puttime;
	/**
	 * status is free text, and this class does not restrict it to any set of values.
	 */
	private String status;
	private String managerappraise;
	private String workerappraise;
	private String userdelete;
	private String managerid;
	private String workerid;
	private Service service;
	/**
	 * imgs starts null, not empty, so callers must check it before iterating.
	 */
	private ArrayList<Image> imgs;
	/**
	 * appraise and service are nested objects that also start null until their setters run.
	 */
	private Appraise appraise;

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getOrderid() {
		return orderid;
	}

	public void setOrderid(String orderid) {
		this.orderid = orderid;
	}

	public String getAccountid() {
		return accountid;
	}

	public void setAccountid(String accountid) {
		this.accountid = accountid;
	}

	public String getManagerid() {
		return managerid;
	}

	public void setManagerid(String managerid) {
		this.managerid = managerid;
	}

	public String getWorkerid() {
		return workerid;
	}

	public void setWorkerid(String workerid) {
		this.workerid = workerid;
	}

	public String getServicetype() {
		return servicetype;
	}

	public void setServicetype(String servicetype) {
		this.servicetype = servicetype;
	}

	public String getPreprice() {
		return preprice;
	}

	public void setPreprice(String preprice) {
		this.preprice = preprice;
	}

	public String getGotime() {
		return gotime;
	}

	public void setGotime(String gotime) {
		this.gotime = gotime;
	}

	public String getRealprice() {
		return realprice;
	}

	public void setRealprice(String realprice) {
		this.realprice = realprice;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getPuttime() {
		return puttime;
	}

	public void setPuttime(String puttime) {
		this.puttime = puttime;
	}

	public String getManagerappraise() {
		return managerappraise;
	}

	public void setManagerappraise(String managerappraise) {
		this.managerappraise = managerappraise;
	}

	public String getWorkerappraise() {
		return workerappraise;
	}

	public void setWorkerappraise(String workerappraise) {
		this.workerappraise = workerappraise;
	}

	public String getUserdelete() {
		return userdelete;
	}

	public void setUserdelete(String userdelete) {
		this.userdelete = userdelete;
	}

	public Service getService() {
		return service;
	}

	public void setService(Service service) {
		this.service = service;
	}

	/**
	 * Returns the stored list reference itself, so changes made through it alter this order's
	 * images.
	 */
	public ArrayList<Image> getImgs() {
		return imgs;
	}

	/**
	 * Stores the given list reference without copying, so the caller and this order share one
	 * list.
	 */
	public void setImgs(ArrayList<Image> imgs) {
		this.imgs = imgs;
	}

	public Appraise getAppraise() {
		return appraise;
	}

	public void setAppraise(Appraise appraise) {
		this.appraise = appraise;
	}

}
