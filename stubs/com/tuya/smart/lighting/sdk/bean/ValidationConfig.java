// This file stands in for the vendor lighting SDK (com.tuya.smart.lighting.sdk.bean.ValidationConfig).
package com.tuya.smart.lighting.sdk.bean;

/** Name rules of one area level: length range and allowed pattern. */
public class ValidationConfig {
    private String tag;
    private int minLength;
    private int maxLength;
    private String regex;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public int getMinLength() {
        return minLength;
    }

    public void setMinLength(int minLength) {
        this.minLength = minLength;
    }

    public int getMaxLength() {
        return maxLength;
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }

    public String getRegex() {
        return regex;
    }

    public void setRegex(String regex) {
        this.regex = regex;
    }
}
