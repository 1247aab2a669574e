/*
 * Models the account with integer codes for sex, VIP state and grade. Setters exist only for id,
 * mobilephone, password, isVip and vipGrade, so every other field keeps the value it was filled
 * with.
 */
package cn.jalnofen.lianyi.client.model;

/**
 * The signed-in account, as the server sends it and as Cache keeps it.
 */
public class User {
    private String id;
    private String mobilephone;
    /**
     * Kept with the account, but toString leaves it out, so printing a User does not show it.
     */
    private String password;
    private String nickname;
    /**
     * 0 保密, 1 男, 2 女
     */
    private int sex;
    private String sign;
    private String headFilename;
    /**
     * 1 = VIP
     */
    private int isVip;
    /**
     * 1..3
     */
    private int vipGrade;
    private int credit;
    /**
     * the village the user lives in (the board lists its topics)
     */
    private String villageid;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMobilephone() {
        return mobilephone;
    }

    public void setMobilephone(String mobilephone) {
        this.mobilephone = mobilephone;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getNickname() {
        return nickname;
    }

    public int getSex() {
        return sex;
    }

    public String getSign() {
        return sign;
    }

    public String getHeadFilename() {
        return headFilename;
    }

    public int getIsVip() {
        return isVip;
    }

    /**
     * Independent of vipGrade: setting one leaves the other as it was.
     */
    public void setIsVip(int isVip) {
        this.isVip = isVip;
    }

    public int getVipGrade() {
        return vipGrade;
    }

    public void setVipGrade(int vipGrade) {
        this.vipGrade = vipGrade;
    }

    public int getCredit() {
        return credit;
    }

    public String getVillageid() {
        return villageid;
    }

    @Override
    public String toString() {
        // Includes every field except password and villageid.
        return "User{id='" + id + "', mobilephone='" + mobilephone + "', nickname='" + nickname + "', sex=" + sex
                + ", sign='" + sign + "', headFilename='" + headFilename + "', isVip=" + isVip + ", vipGrade="
                + vipGrade + ", credit=" + credit + "}";
    }
}
