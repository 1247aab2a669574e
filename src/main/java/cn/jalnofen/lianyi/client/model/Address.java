/*
 * Serializable bean for a contact address, holding a name, a mobile and the address text, each
 * with a getter and setter, plus a boolean flag read by ismoren() and written by setismoren().
 */
package cn.jalnofen.lianyi.client.model;

import java.io.Serializable;

public class Address implements Serializable {
	/**
	 * id has only a getter, and nothing in this class assigns it.
	 */
	private String id;
	private String mastername;
	private String mastermobile;
	private String masteraddress;
	private boolean ismoren;

	public String getId() {
		return id;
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

	public boolean ismoren() {
		return ismoren;
	}

	public void setismoren(boolean ismoren) {
		this.ismoren = ismoren;
	}

}
