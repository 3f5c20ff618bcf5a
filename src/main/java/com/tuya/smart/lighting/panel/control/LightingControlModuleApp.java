/*
 * Routes the "multiSwitchDevList" key to the multi-switch device list screen. It reads devId,
 * seletedDevIds and sendSwitchName from the bundle and passes them on with the request code.
 */
package com.tuya.smart.lighting.panel.control;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.tuya.smart.api.module.ModuleApp;
import com.tuya.smart.lighting.panel.control.activity.LightingMultiSwitchDevListActivity;

import java.util.ArrayList;

public class LightingControlModuleApp extends ModuleApp {

    @Override
    public void route(Context context, String router, Bundle bundle, int requestCode) {
        // Any other router value does nothing. A null router throws NullPointerException from the
        // string switch.
        switch (router) {
            case "multiSwitchDevList":
                String devId = bundle.getString("devId");
                ArrayList<String> seletedDevIds = bundle.getStringArrayList("seletedDevIds");
                String sendSwitchName = bundle.getString("sendSwitchName");
                // The screen is started for a result, so the result can return to the calling
                // Activity. Any other context opens nothing.
                if (context instanceof Activity) {
                    LightingMultiSwitchDevListActivity.Companion.startForResult((Activity) context, devId, seletedDevIds, sendSwitchName, requestCode);
                }
                break;
        }
    }
}
