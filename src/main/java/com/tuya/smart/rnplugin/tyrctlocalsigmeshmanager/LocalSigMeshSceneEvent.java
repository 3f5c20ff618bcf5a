package com.tuya.smart.rnplugin.tyrctlocalsigmeshmanager;

import com.tuya.smart.rnplugin.tyrctlocalsigmeshmanager.bean.LocalSigMeshSceneModel;

/** Subscriber of the SDK event bus for scenes created in a mesh's local groups. */
public interface LocalSigMeshSceneEvent {
    void onEvent(LocalSigMeshSceneModel data);
}
