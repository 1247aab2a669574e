/*
 * Serializable village bean with an id, a name, a city id and a service flag, each stored by a
 * plain setter and returned by a plain getter.
 */
package cn.jalnofen.lianyi.client.model;

import java.io.Serializable;

public class Village implements Serializable {
	private String id;
	private String villagename;
	private String cityid;
	/**
	 * isonservice is a String rather than a boolean, and its values are not constrained here.
	 */
	private String isonservice;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getIsonservice() {
		return isonservice;
	}

	public void setIsonservice(String isonservice) {
		this.isonservice = isonservice;
	}

	public String getVillagename() {
		return villagename;
	}

	public void setVillagename(String villagename) {
		this.villagename = villagename;
	}

	public String getCityid() {
		return cityid;
	}

	public void setCityid(String cityid) {
		this.cityid = cityid;
	}

}
