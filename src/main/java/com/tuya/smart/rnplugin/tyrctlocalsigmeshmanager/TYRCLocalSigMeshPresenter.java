/*
 * Relays local SIG mesh scene events from the SDK event bus to JavaScript. Construction subscribes
 * the object, each LocalSigMeshSceneModel event becomes a createSceneWithoutMesh event carrying
 * three string fields, and onDestroy unsubscribes it.
 */
package com.tuya.smart.rnplugin.tyrctlocalsigmeshmanager;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.WritableMap;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.panel.reactnative.utils.TYRCTCommonUtil;
import com.tuya.smart.rnplugin.tyrctlocalsigmeshmanager.bean.LocalSigMeshSceneModel;
import com.tuya.smart.sdk.TuyaSdk;

public class TYRCLocalSigMeshPresenter
        extends BasePresenter
        implements LocalSigMeshSceneEvent {
    private ReactApplicationContext mContext;

    public TYRCLocalSigMeshPresenter(ReactApplicationContext context) {
        this.mContext = context;
        // Registering here means events arrive as soon as the presenter exists; onDestroy must be
        // called, or the bus keeps delivering to it.
        TuyaSdk.getEventBus().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        TuyaSdk.getEventBus().unregister(this);
    }

    @Override
    public void onEvent(LocalSigMeshSceneModel data) {
        WritableMap params = Arguments.createMap();
        params.putString("sceneId", data.getSceneId());
        params.putString("localId", data.getLocalId());
        params.putString("sceneName", data.getSceneName());
        TYRCTCommonUtil.sendEvent(mContext, "createSceneWithoutMesh", params);
    }
}
