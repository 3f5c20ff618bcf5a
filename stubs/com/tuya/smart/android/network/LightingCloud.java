// This file stands in for the vendor lighting SDK (com.tuya.smart.android.network.LightingCloud).
package com.tuya.smart.android.network;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.interior.device.DeviceCoreCache;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The vendor cloud, stood in by an in-process store. Tables of JSON records (projects, areas, devices,
 * products, groups, group packs, scenes, energy, user, settings; a project also holds its tickets and alarms) answer the API names the SDK pieces call, so a
 * change made by one request is seen by the next. Seed data: the JSON file named by the system property
 * "garlario.tuya.seed", else stubs/com/tuya/smart/android/network/lighting_cloud_seed.json when present.
 */
public final class LightingCloud {
    /** One API: reads the post data (and the project id) and answers the result, or throws a CloudError. */
    public interface Api {
        Object call(JSONObject post, long gid);
    }

    public static class CloudError extends RuntimeException {
        final String code;

        public CloudError(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    public static final Map<String, JSONObject> PROJECTS = new LinkedHashMap<>();
    public static final Map<String, JSONObject> AREAS = new LinkedHashMap<>();
    public static final Map<String, JSONObject> DEVICES = new LinkedHashMap<>();
    public static final Map<String, JSONObject> PRODUCTS = new LinkedHashMap<>();
    public static final Map<String, JSONObject> GROUPS = new LinkedHashMap<>();
    public static final Map<String, JSONObject> PACKS = new LinkedHashMap<>();
    public static final Map<String, JSONObject> SCENES = new LinkedHashMap<>();
    public static final Map<String, JSONObject> ENERGY = new LinkedHashMap<>();
    public static final JSONObject USER = new JSONObject();
    /** Settings of the whole cloud, such as the region list. */
    public static final JSONObject SETTINGS = new JSONObject();

    private static final Map<String, Api> APIS = new HashMap<>();
    private static long nextId = 100000;

    static {
        LightingCloudApis.registerAll();
        VendorCloudApis.registerAll();
        reset();
    }

    private LightingCloud() {
    }

    public static void register(String apiName, Api api) {
        APIS.put(apiName, api);
    }

    /** Empties every table and loads the seed file when there is one. */
    public static synchronized void reset() {
        for (Map<String, JSONObject> table : tables()) {
            table.clear();
        }
        USER.clear();
        SETTINGS.clear();
        String path = System.getProperty("garlario.tuya.seed", "stubs/com/tuya/smart/android/network/lighting_cloud_seed.json");
        File file = new File(path);
        if (file.isFile()) {
            try {
                seed(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            } catch (java.io.IOException e) {
                throw new IllegalStateException("cannot read " + path, e);
            }
        }
    }

    /** Adds the records of a seed document: {"projects":[..],"areas":[..],"devices":[..],...,"user":{..}}. */
    public static synchronized void seed(String json) {
        JSONObject seed = JSON.parseObject(json);
        put(PROJECTS, seed.getJSONArray("projects"), "homeId");
        put(AREAS, seed.getJSONArray("areas"), "areaId");
        put(DEVICES, seed.getJSONArray("devices"), "devId");
        put(PRODUCTS, seed.getJSONArray("products"), "id");
        put(GROUPS, seed.getJSONArray("groups"), "id");
        put(PACKS, seed.getJSONArray("groupPacks"), "groupPackageId");
        put(SCENES, seed.getJSONArray("scenes"), "id");
        put(ENERGY, seed.getJSONArray("energy"), "homeId");
        if (seed.getJSONObject("settings") != null) {
            SETTINGS.putAll(seed.getJSONObject("settings"));
        }
        if (seed.getJSONObject("user") != null) {
            USER.putAll(seed.getJSONObject("user"));
        }
    }

    private static void put(Map<String, JSONObject> table, JSONArray records, String key) {
        if (records == null) {
            return;
        }
        for (int i = 0; i < records.size(); i++) {
            JSONObject record = records.getJSONObject(i);
            table.put(record.getString(key), record);
        }
    }

    private static List<Map<String, JSONObject>> tables() {
        List<Map<String, JSONObject>> tables = new ArrayList<>();
        tables.add(PROJECTS);
        tables.add(AREAS);
        tables.add(DEVICES);
        tables.add(PRODUCTS);
        tables.add(GROUPS);
        tables.add(PACKS);
        tables.add(SCENES);
        tables.add(ENERGY);
        return tables;
    }

    public static synchronized long newId() {
        return ++nextId;
    }

    /** Answers one request. */
    public static synchronized BusinessResponse request(ApiParams params) {
        BusinessResponse response = new BusinessResponse();
        response.apiName = params.getApiName();
        Api api = APIS.get(params.getApiName());
        try {
            if (api == null) {
                throw new CloudError("API_NOT_FOUND", "unknown api " + params.getApiName());
            }
            if (params.isSessionRequire() && USER.getString("uid") == null) {
                throw new CloudError("USER_SESSION_INVALID", "not logged in");
            }
            JSONObject post = JSON.parseObject(JSON.toJSONString(params.getPostData()));
            Object result = api.call(post, params.getGid());
            response.success = true;
            response.result = JSON.toJSONString(result);
        } catch (CloudError e) {
            response.success = false;
            response.errorCode = e.code;
            response.errorMsg = e.getMessage();
        }
        return response;
    }

    /** A device reports its state: the stored record changes and the SDK's listeners hear of it. */
    public static void report(String devId, Boolean online, Map<String, Object> dps) {
        JSONObject device;
        synchronized (LightingCloud.class) {
            device = DEVICES.get(devId);
            if (device == null) {
                return;
            }
            if (online != null) {
                device.put("isOnline", online);
            }
            if (dps != null) {
                JSONObject stored = device.getJSONObject("dps");
                if (stored == null) {
                    stored = new JSONObject();
                    device.put("dps", stored);
                }
                stored.putAll(dps);
            }
        }
        DeviceCoreCache.getInstance().onReport(devId, online, dps);
    }

    static JSONObject require(Map<String, JSONObject> table, String id, String what) {
        JSONObject record = id == null ? null : table.get(id);
        if (record == null) {
            throw new CloudError("NOT_FOUND", what + " " + id + " not found");
        }
        return record;
    }
}
