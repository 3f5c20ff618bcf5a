package com.tuya.smart.lighting.sdk.identity.bean;

import android.view.View;

/** A view waiting for the permissions to load: where it is, which code it needs and what to do without it. */
public class IdentityBean {
    private final View sourceView;
    private final String tag;
    private final String key;
    private final String action;
    private final boolean isInstance;

    public IdentityBean(View sourceView, String tag, String key, String action, boolean isInstance) {
        this.sourceView = sourceView;
        this.tag = tag;
        this.key = key;
        this.action = action;
        this.isInstance = isInstance;
    }

    public View getSourceView() {
        return sourceView;
    }

    public String getTag() {
        return tag;
    }

    public String getKey() {
        return key;
    }

    public String getAction() {
        return action;
    }

    public boolean isInstance() {
        return isInstance;
    }
}
