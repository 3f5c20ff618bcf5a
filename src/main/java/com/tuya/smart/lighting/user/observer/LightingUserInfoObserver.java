/*
 * A process-wide list of Runnable observers. Register and unregister change it under the instance
 * lock, and saveSuccess runs the observers registered at that moment.
 */
package com.tuya.smart.lighting.user.observer;

import com.tuya.smart.lighting.sdk.api.ILightingUserInfoManager;

import java.util.ArrayList;
import java.util.List;

/** Tells the registered observers when the user's details were saved. */
public class LightingUserInfoObserver implements ILightingUserInfoManager {
    private static final LightingUserInfoObserver INSTANCE = new LightingUserInfoObserver();
    private final List<Runnable> observers = new ArrayList<>();

    public static LightingUserInfoObserver getInstance() {
        return INSTANCE;
    }

    @Override
    public synchronized void registerObserver(Runnable observer) {
        observers.add(observer);
    }

    @Override
    public synchronized void unRegisterObserver(Runnable observer) {
        observers.remove(observer);
    }

    public void saveSuccess() {
        // The copy is taken under the lock and run outside it, so an observer may register or
        // unregister during the run without a ConcurrentModificationException.
        List<Runnable> targets;
        synchronized (this) {
            targets = new ArrayList<>(observers);
        }
        for (Runnable observer : targets) {
            observer.run();
        }
    }
}
