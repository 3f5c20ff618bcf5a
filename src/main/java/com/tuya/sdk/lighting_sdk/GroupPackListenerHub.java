/*
 * One process-wide relay that fans group-pack events out to the listeners registered on it.
 * Registration and the snapshot are synchronized, while the events themselves are delivered
 * outside the lock.
 */
package com.tuya.sdk.lighting_sdk;

import com.tuya.smart.lighting.sdk.api.ILightingGroupPackListener;
import com.tuya.smart.lighting.sdk.bean.GroupPackBean;

import java.util.ArrayList;
import java.util.List;

/** Hands each group-pack event to every registered listener. */
public class GroupPackListenerHub implements ILightingGroupPackListener {
    private static final GroupPackListenerHub INSTANCE = new GroupPackListenerHub();
    /**
     * Holds no null and no duplicate entries, in registration order.
     */
    private final List<ILightingGroupPackListener> listeners = new ArrayList<>();

    public static GroupPackListenerHub getInstance() {
        return INSTANCE;
    }

    public synchronized void addListener(ILightingGroupPackListener listener) {
        // Null and already-registered listeners are ignored.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public synchronized void removeListener(ILightingGroupPackListener listener) {
        // Removing an unknown listener does nothing.
        listeners.remove(listener);
    }

    public synchronized void clearListeners() {
        listeners.clear();
    }

    private synchronized List<ILightingGroupPackListener> targets() {
        // Delivery loops over this copy, so a listener may add or remove listeners during an event
        // without disturbing the loop; listeners added then get only later events.
        return new ArrayList<>(listeners);
    }

    @Override
    public void onGroupPackAdded(GroupPackBean groupPack) {
        for (ILightingGroupPackListener listener : targets()) {
            listener.onGroupPackAdded(groupPack);
        }
    }

    @Override
    public void onGroupPackDeleted(String groupPackId) {
        for (ILightingGroupPackListener listener : targets()) {
            listener.onGroupPackDeleted(groupPackId);
        }
    }

    @Override
    public void onGroupPackInfoChanged(String groupPackId, String name) {
        for (ILightingGroupPackListener listener : targets()) {
            listener.onGroupPackInfoChanged(groupPackId, name);
        }
    }
}
