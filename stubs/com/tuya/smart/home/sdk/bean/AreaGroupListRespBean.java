// This file stands in for the vendor lighting SDK (com.tuya.smart.home.sdk.bean.AreaGroupListRespBean).
package com.tuya.smart.home.sdk.bean;

import com.tuya.smart.interior.device.bean.GroupRespBean;
import java.util.ArrayList;
import java.util.List;

public class AreaGroupListRespBean {
    private List<GroupRespBean> groups = new ArrayList<>();

    public List<GroupRespBean> getGroups() {
        return groups;
    }

    public void setGroups(List<GroupRespBean> groups) {
        this.groups = groups;
    }
}
