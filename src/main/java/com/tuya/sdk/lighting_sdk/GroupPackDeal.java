/*
 * Calls GroupPackModel for the home to create the pack, then continues the chain once the cloud
 * returns it.
 */
package com.tuya.sdk.lighting_sdk;

import com.alibaba.fastjson.JSON;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.lighting.sdk.bean.GroupPackBean;
import com.tuya.smart.lighting.sdk.bean.GroupPackBeanExt;
import com.tuya.smart.lighting.sdk.impl.DefaultDeviceTransferListener;

import java.util.List;

/** Head of the create-pack chain: creates the pack in the area, then hands it to the following steps. */
public class GroupPackDeal extends GroupTransferTask<Object> {
    private final String packName;
    private final String iconUrl;
    private final String theme;

    public GroupPackDeal(long homeId, long areaId, List<String> devIds, String name, String iconUrl, String theme,
                         DefaultDeviceTransferListener listener) {
        super(homeId, areaId, devIds, listener);
        this.packName = name;
        this.iconUrl = iconUrl;
        this.theme = theme;
    }

    @Override
    public int execute(final Object data) {
        // groupId here is the area id passed to the constructor; theme is passed before iconUrl.
        new GroupPackModel(homeId).createGroupPack(groupId, packName, theme, iconUrl, new ITuyaResultCallback<GroupPackBean>() {
            @Override
            public void onSuccess(GroupPackBean result) {
                // A JSON round trip copies the result's fields by name into a GroupPackBeanExt.
                GroupPackBeanExt pack = JSON.parseObject(JSON.toJSONString(result), GroupPackBeanExt.class);
                setGroupPackage(pack);
                // Both calls come before startTransfer, because later steps read groupPackage and
                // skip their work while it is null.
                propagateGroupPackage(pack);
                getTransferListener().startTransfer(data);
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                // On error no pack is set and the chain stops; the listener gets the message, then
                // the code.
                listener.onError(errorMessage, errorCode);
            }
        });
        // Returning 0 means the step has started; the result comes later.
        return 0;
    }
}
