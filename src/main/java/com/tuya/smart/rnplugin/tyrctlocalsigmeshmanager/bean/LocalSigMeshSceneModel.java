package com.tuya.smart.rnplugin.tyrctlocalsigmeshmanager.bean;

/** A scene created without the mesh gateway: its id, the local group it runs on and its name. */
public class LocalSigMeshSceneModel {
    private final String sceneId;
    private final String localId;
    private final String sceneName;

    public LocalSigMeshSceneModel(String sceneId, String localId, String sceneName) {
        this.sceneId = sceneId;
        this.localId = localId;
        this.sceneName = sceneName;
    }

    public String getSceneId() {
        return sceneId;
    }

    public String getLocalId() {
        return localId;
    }

    public String getSceneName() {
        return sceneName;
    }
}
