// This file stands in for the vendor lighting SDK (com.tuya.smart.android.user.bean.TuyaUserLoginPwdRespBean).
package com.tuya.smart.android.user.bean;

/** One account a password login may choose from before it completes. */
public class TuyaUserLoginPwdRespBean {
    private String uid;
    private String username;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
