// This file stands in for the vendor lighting SDK (com.tuya.sdk.home.bean.TuyaListDataBean).
package com.tuya.sdk.home.bean;

import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.interior.device.bean.DeviceRespBean;

import java.util.List;

public class TuyaListDataBean {
    private List<DeviceRespBean> deviceRespBeen;
    private HomeBean homeBean;

    public List<DeviceRespBean> getDeviceRespBeen() {
        return deviceRespBeen;
    }

    public void setDeviceRespBeen(List<DeviceRespBean> deviceRespBeen) {
        this.deviceRespBeen = deviceRespBeen;
    }

    public HomeBean getHomeBean() {
        return homeBean;
    }

    public void setHomeBean(HomeBean homeBean) {
        this.homeBean = homeBean;
    }
}
