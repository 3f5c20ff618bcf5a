/*
 * Routes the "group_pack_panel" key to the group pack panel screen, passing it the bundle's
 * groupPackId.
 */
package com.tuya.smart.lighting.panel.panelmore;

import android.content.Context;
import android.os.Bundle;

import com.tuya.smart.api.module.ModuleApp;
import com.tuya.smart.lighting.panel.panelmore.activity.LightingGroupPackPanelActivity;

public class LightingPanelModuleApp extends ModuleApp {

    @Override
    public void route(Context context, String router, Bundle bundle, int requestCode) {
        // Any other router value does nothing.
        switch (router) {
            case "group_pack_panel":
                String groupPackId = bundle.getString("groupPackId");
                // The full bundle is passed along with the extracted id.
                LightingGroupPackPanelActivity.start(context, groupPackId, bundle);
                break;
        }
    }
}
