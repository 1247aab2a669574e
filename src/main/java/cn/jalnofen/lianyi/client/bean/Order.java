/*
 * Holds one order: address, contact, phone, creation time, credit cost, item name, a numeric state
 * with its display name, and numbered value ids and names, each behind a plain getter and setter.
 */
package cn.jalnofen.lianyi.client.bean;

import java.io.Serializable;

/**
 * Every field is a String or int, so the whole object serializes; with no serialVersionUID
 * declared, the JVM derives one from the class shape, and adding, removing or renaming a member
 * changes it, so older serialized copies stop reading back.
 */
public class Order implements Serializable {
    private String address;

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddress() {
        return address;
    }

    private String contact;

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getContact() {
        return contact;
    }

    /**
     * Kept as the raw String passed to the setter; no parsing or format check is done.
     */
    private String createTime;

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    private int credit;

    public void setCredit(int credit) {
        this.credit = credit;
    }

    public int getCredit() {
        return credit;
    }

    private String itemName;

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getItemName() {
        return itemName;
    }

    private String mobilephone;

    public void setMobilephone(String mobilephone) {
        this.mobilephone = mobilephone;
    }

    public String getMobilephone() {
        return mobilephone;
    }

    /**
     * state and stateName are set independently; nothing keeps the name matching the number.
     */
    private int state;

    public void setState(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }

    private String stateName;

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }

    public String getStateName() {
        return stateName;
    }

    /**
     * Three value ids exist but only two value names; valueId3 has no paired name field in this
     * class.
     */
    private String valueId1;

    public void setValueId1(String valueId1) {
        this.valueId1 = valueId1;
    }

    public String getValueId1() {
        return valueId1;
    }

    private String valueId2;

    public void setValueId2(String valueId2) {
        this.valueId2 = valueId2;
    }

    public String getValueId2() {
        return valueId2;
    }

    private String valueId3;

    public void setValueId3(String valueId3) {
        this.valueId3 = valueId3;
    }

    public String getValueId3() {
        return valueId3;
    }

    private String valueName1;

    public void setValueName1(String valueName1) {
        this.valueName1 = valueName1;
    }

    public String getValueName1() {
        return valueName1;
    }

    private String valueName2;

    public void setValueName2(String valueName2) {
        this.valueName2 = valueName2;
    }

    public String getValueName2() {
        return valueName2;
    }

}
