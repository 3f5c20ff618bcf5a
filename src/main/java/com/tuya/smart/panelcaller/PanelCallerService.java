package com.tuya.smart.panelcaller;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Pair;

import com.tuya.panel.launchoption.FamilyManager;

import com.tuya.smart.panelcaller.api.AbsPanelCallerService;
import com.tuya.smart.panelcaller.api.PanelLauncher;
import com.tuya.smart.panelcaller.manager.WaitForDevDataManager;
import com.tuya.smart.panelcaller.manager.WaitForGroupDataManager;
import com.tuya.smart.panelcaller.utils.DevUtils;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;
import com.tuya.smart.utils.ToastUtil;

/**
 * The panel caller: opens a device's panel, in the device's home and room, once the device is cached; a
 * group (whose id the lists carry as a numeric device id, see DevUtils) opens as a device made from the group.
 */
public class PanelCallerService extends AbsPanelCallerService {
    private static final String TIP_NOT_FOUND = "Device not found";

    @Override
    public void goPanelWithCheckAndTip(final Activity activity, String devId) {
        if (TextUtils.isEmpty(devId)) {
            ToastUtil.showToast(activity, TIP_NOT_FOUND);
            return;
        }
        final WaitForDevDataManager devManager = new WaitForDevDataManager(devId, this);
        if (devManager.isDataExist() || !TextUtils.isDigitsOnly(devId)) {
            devManager.waitAndGoPanel(activity, () -> ToastUtil.showToast(activity, TIP_NOT_FOUND));
            return;
        }
        new WaitForGroupDataManager(Long.parseLong(devId), this, true)
                .waitAndGoPanel(activity, () -> ToastUtil.showToast(activity, TIP_NOT_FOUND));
    }

    @Override
    public void goPanel(Activity activity, DeviceBean deviceBean) {
        if (deviceBean != null) {
            Pair<Long, Long> homeAndRoom = FamilyManager.getInstance().getHomeIdAndRoomId(deviceBean.getDevId());
            PanelLauncher.open(activity, deviceBean, homeAndRoom.first, homeAndRoom.second);
        }
    }

    @Override
    public void goPanel(Activity activity, GroupBean groupBean, boolean isAdmin) {
        if (groupBean != null) {
            goPanel(activity, DevUtils.getDeviceBeanIntance(groupBean));
        }
    }
}
