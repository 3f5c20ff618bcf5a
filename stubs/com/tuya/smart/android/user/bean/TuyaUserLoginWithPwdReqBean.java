// This file stands in for the vendor lighting SDK (com.tuya.smart.android.user.bean.TuyaUserLoginWithPwdReqBean).
package com.tuya.smart.android.user.bean;

public class TuyaUserLoginWithPwdReqBean {
    private String username;
    private String password;
    private String countryCode;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }
}
