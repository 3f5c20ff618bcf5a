// This file stands in for the vendor lighting SDK (com.tuya.smart.lighting.sdk.impl.DefaultGroupChangeObserver).
package com.tuya.smart.lighting.sdk.impl;

/** Observer of group changes; the default does nothing. */
public class DefaultGroupChangeObserver {
    public void onGroupInfoChanged(long groupId) {
    }
}
