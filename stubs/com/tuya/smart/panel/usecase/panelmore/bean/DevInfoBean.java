// This file stands in for the vendor lighting SDK (com.tuya.smart.panel.usecase.panelmore.bean.DevInfoBean).
package com.tuya.smart.panel.usecase.panelmore.bean;

import java.util.Map;

/** Device details; meta holds extra fields such as "lan_ip". */
public class DevInfoBean {
    public Map<String, Object> meta;

    public Map<String, Object> getMeta() {
        return meta;
    }

    public void setMeta(Map<String, Object> meta) {
        this.meta = meta;
    }
}
