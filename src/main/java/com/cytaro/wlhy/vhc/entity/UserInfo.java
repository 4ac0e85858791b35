/*
 * User and vehicle fields that Gson fills by field name, so the underscored names must match the
 * keys in the JSON. MyUserManager stores the whole object as JSON, and userId 0 marks that no one
 * is logged in.
 */
package com.cytaro.wlhy.vhc.entity;

/**
 * 用户与其车辆
 */
public class UserInfo {
    /**
     * Left at 0 when the JSON lacks it, as with an empty or missing stored user.
     */
    private int userId;
    /**
     * Sent as vhcId by the list screens and the order fragments; also 0 when absent.
     */
    private int vhcId;
    private int status;
    private String plate;
    private String mt_name;
    private String driver_name;
    private String driver_mobile;
    private String name;
    private String mobile;
    /**
     * Stored along with the other fields, since setUserInfo serialises the whole object.
     */
    private String password;

    public int getUserId() {
        return userId;
    }

    public int getVhcId() {
        return vhcId;
    }

    public int getStatus() {
        return status;
    }

    public String getPlate() {
        return plate;
    }

    public String getMt_name() {
        return mt_name;
    }

    public String getDriverName() {
        return driver_name;
    }

    public String getDriver_mobile() {
        return driver_mobile;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
