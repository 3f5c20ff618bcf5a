// This file stands in for the vendor lighting SDK (com.tuya.smart.lighting.sdk.bean.AreaConfig).
package com.tuya.smart.lighting.sdk.bean;

/** One level of a project's area tree (its tag, name and depth). */
public class AreaConfig {
    private String tag;
    private String name;
    private int level;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
