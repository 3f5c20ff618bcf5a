// This file stands in for the vendor lighting SDK (com.tuya.smart.lighting.sdk.bean.account.LightingUserDetailBean).
package com.tuya.smart.lighting.sdk.bean.account;

/** The lighting account's details. */
public class LightingUserDetailBean {
    public String email;
    public String username;
    public String mobile;
    public String nickname;
    public String companyName;
    public String roleName;
    public boolean canEditCompanyName;
    public boolean hasComboEntry;
    public String headPic;
}
