// This file stands in for the vendor lighting SDK (com.tuya.smart.home.sdk.bean.scene.SceneBean).
package com.tuya.smart.home.sdk.bean.scene;

public class SceneBean {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
