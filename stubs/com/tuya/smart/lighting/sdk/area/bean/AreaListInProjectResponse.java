// This file stands in for the vendor lighting SDK (com.tuya.smart.lighting.sdk.area.bean.AreaListInProjectResponse).
package com.tuya.smart.lighting.sdk.area.bean;

import com.tuya.smart.lighting.sdk.bean.AreaBean;

import java.util.ArrayList;
import java.util.List;

/** The area levels of a project with their areas. */
public class AreaListInProjectResponse {
    private List<AreaBean> list = new ArrayList<>();

    public List<AreaBean> getList() {
        return list;
    }

    public void setList(List<AreaBean> list) {
        this.list = list;
    }
}
