/*
 * Keeps two static maps keyed by project id and shared by every instance: the area config list,
 * and the validation configs indexed by tag. put replaces both entries for a project together
 * under one lock, and the getters read under that same lock.
 */
package com.tuya.sdk.lighting_sdk;

import com.tuya.smart.lighting.sdk.bean.AreaConfig;
import com.tuya.smart.lighting.sdk.bean.ValidationConfig;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Area configs and name validations of each project, as last loaded. */
public class LocalConfigStore {
    private static final Map<Long, List<AreaConfig>> AREA_CONFIGS = new HashMap<>();
    /**
     * Guarded by the AREA_CONFIGS monitor like the other map, for both reads and writes.
     */
    private static final Map<Long, HashMap<String, ValidationConfig>> VALIDATIONS = new HashMap<>();

    public List<AreaConfig> getAreaConfig(long homeId) {
        synchronized (AREA_CONFIGS) {
            return AREA_CONFIGS.get(homeId);
        }
    }

    public HashMap<String, ValidationConfig> getValidationConfig(long homeId) {
        synchronized (AREA_CONFIGS) {
            return VALIDATIONS.get(homeId);
        }
    }

    public ValidationConfig findValidationConfigByTag(long homeId, String tag) {
        HashMap<String, ValidationConfig> configs = getValidationConfig(homeId);
        // Null when the project has nothing stored or when no config has that tag.
        return configs == null ? null : configs.get(tag);
    }

    public void put(long homeId, List<AreaConfig> areaConfigs, List<ValidationConfig> validations) {
        HashMap<String, ValidationConfig> byTag = new HashMap<>();
        // If two configs share a tag, the later one wins. The index is built before the lock is
        // taken, so only the two puts happen under it.
        for (ValidationConfig config : validations) {
            byTag.put(config.getTag(), config);
        }
        synchronized (AREA_CONFIGS) {
            // The caller's list itself is stored, not a copy.
            AREA_CONFIGS.put(homeId, areaConfigs);
            VALIDATIONS.put(homeId, byTag);
        }
    }
}
