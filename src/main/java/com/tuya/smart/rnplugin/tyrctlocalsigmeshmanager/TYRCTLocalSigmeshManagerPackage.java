/*
 * Registers one native module, a TYRCTLocalSigmeshManager built on the React application context,
 * and no view managers. The package therefore adds only that module's methods to the bridge and no
 * native UI.
 */
package com.tuya.smart.rnplugin.tyrctlocalsigmeshmanager;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.uimanager.ViewManager;

import java.util.Collections;
import java.util.List;

/** The React Native package that gives panels the "TYRCTLocalSigmeshManager" module. */
public class TYRCTLocalSigmeshManagerPackage implements ReactPackage {
    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        return Collections.singletonList(new TYRCTLocalSigmeshManager(reactContext));
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }
}
