// This file stands in for the vendor device activator kit (com.tuya.smart.activator.core.api.bean.TyDeviceActiveLogBean).
package com.tuya.smart.activator.core.api.bean;

import java.util.ArrayList;
import java.util.List;

/** What the cloud logged while a device tried to pair: the devices it refused. */
public class TyDeviceActiveLogBean {
    public List<TyDeviceActiveLimitBean> extra = new ArrayList<>();

    public int getTotal() {
        return extra.size();
    }

    public TyDeviceActiveLimitBean getExtraBean(int index) {
        return extra.get(index);
    }
}
