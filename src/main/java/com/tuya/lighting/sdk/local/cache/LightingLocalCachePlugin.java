/*
 * Publishes the local cache factory as a component service under ILightingLocalCachePlugin,
 * registered through the annotation. Each getLocalCacheInstance call hands back a new cache
 * manager for the key, or null for an unknown key. The lifecycle hooks do nothing.
 */
package com.tuya.lighting.sdk.local.cache;

import android.app.Application;

import com.tuya.sdk.core.AbstractComponentService;
import com.tuya.smart.components.annotation.TuyaComponentsService;
import com.tuya.smart.interior.api.ILightingLocalCachePlugin;
import com.tuya.smart.lighting.sdk.api.ILocalCache;

@TuyaComponentsService(ILightingLocalCachePlugin.class)
public class LightingLocalCachePlugin<T> extends AbstractComponentService implements ILightingLocalCachePlugin<T> {

    @Override
    public ILocalCache<T> getLocalCacheInstance(String cacheKey) {
        return LocalCacheFactory.getLocalCache(cacheKey);
    }

    @Override
    public void dependencies() {

    }

    @Override
    public void init(Application application) {

    }
}
