// This file stands in for the vendor lighting SDK (com.tuya.smart.android.network.LightingCloudApis).
package com.tuya.smart.android.network;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.tuya.smart.android.network.LightingCloud.AREAS;
import static com.tuya.smart.android.network.LightingCloud.DEVICES;
import static com.tuya.smart.android.network.LightingCloud.PROJECTS;
import static com.tuya.smart.android.network.LightingCloud.SCENES;
import static com.tuya.smart.android.network.LightingCloud.USER;
import static com.tuya.smart.android.network.LightingCloud.register;
import static com.tuya.smart.android.network.LightingCloud.require;

/** The cloud's APIs for users, projects, areas, devices and scenes. */
final class LightingCloudApis {
    private LightingCloudApis() {
    }

    static void registerAll() {
        // Any non-empty username and password log in here, and the uid is just "uid_" followed by
        // the username, whereas the vendor cloud checks the credentials against an existing
        // account and rejects wrong ones.
        register("tuya.m.cl.user.login", (post, gid) -> {
            String username = post.getString("username");
            if (isEmpty(username) || isEmpty(post.getString("password"))) {
                throw new LightingCloud.CloudError("USER_PASSWD_WRONG", "username or password is empty");
            }
            USER.put("uid", "uid_" + username);
            USER.put("username", username);
            return USER;
        });
        // Every stored project is listed whoever is logged in, while the vendor cloud lists only
        // the projects of the current account.
        register("tuya.m.cl.project.list", (post, gid) -> new ArrayList<>(PROJECTS.values()));
        register("tuya.m.cl.project.detail", (post, gid) -> {
            JSONObject project = require(PROJECTS, String.valueOf(gid), "project").clone();
            project.put("deviceList", devicesWhere("homeId", gid));
            return project;
        });
        register("tuya.m.cl.project.update", (post, gid) -> {
            JSONObject project = require(PROJECTS, String.valueOf(gid), "project");
            for (String key : new String[]{"name", "description", "iconUrl", "geoName"}) {
                if (post.get(key) != null) {
                    project.put(key, post.get(key));
                }
            }
            return true;
        });
        register("tuya.m.cl.project.delete", (post, gid) -> {
            require(PROJECTS, String.valueOf(gid), "project");
            PROJECTS.remove(String.valueOf(gid));
            AREAS.values().removeIf(area -> area.getLongValue("homeId") == gid);
            DEVICES.values().removeIf(device -> device.getLongValue("homeId") == gid);
            return true;
        });
        register("tuya.m.cl.area.list", (post, gid) -> areaTree(gid, post.getLongValue("areaId")));
        register("tuya.m.cl.area.device.list", (post, gid) -> {
            long areaId = post.getLongValue("subAreaId") != 0 ? post.getLongValue("subAreaId") : post.getLongValue("areaId");
            List<JSONObject> all = new ArrayList<>();
            for (JSONObject device : DEVICES.values()) {
                if (device.getLongValue("homeId") == gid && device.getLongValue("areaId") == areaId) {
                    all.add(device);
                }
            }
            int size = post.getIntValue("pageSize") > 0 ? post.getIntValue("pageSize") : all.size();
            int page = isEmpty(post.getString("pageToken")) ? 1 : Integer.parseInt(post.getString("pageToken"));
            int from = Math.min((page - 1) * size, all.size());
            int to = Math.min(from + size, all.size());
            JSONObject result = new JSONObject();
            result.put("devices", all.subList(from, to));
            result.put("hasMore", to < all.size());
            result.put("pageToken", String.valueOf(page + 1));
            return result;
        });
        register("tuya.m.cl.area.device.transfer", (post, gid) -> {
            JSONObject area = require(AREAS, post.getString("areaId"), "area");
            JSONObject summary = new JSONObject();
            JSONArray moved = new JSONArray();
            JSONArray failed = new JSONArray();
            for (Object devId : post.getJSONArray("devIds")) {
                JSONObject device = DEVICES.get(String.valueOf(devId));
                if (device == null || device.getLongValue("homeId") != area.getLongValue("homeId")) {
                    failed.add(devId);
                } else {
                    device.put("areaId", area.getLongValue("areaId"));
                    moved.add(devId);
                }
            }
            summary.put("successDevIds", moved);
            summary.put("failedDevIds", failed);
            return summary;
        });
        register("tuya.m.cl.area.dp.publish", (post, gid) -> {
            JSONObject area = require(AREAS, post.getString("areaId"), "area");
            JSONObject dps = JSON.parseObject(post.getString("dps"));
            JSONObject stored = isEmpty(area.getString("dps")) ? new JSONObject() : JSON.parseObject(area.getString("dps"));
            stored.putAll(dps);
            area.put("dps", stored.toJSONString());
            for (String devId : devicesInSubtree(area.getLongValue("areaId"))) {
                deferReport(devId, dps);
            }
            return true;
        });
        register("tuya.m.cl.area.dp.get", (post, gid) -> {
            String dps = require(AREAS, post.getString("areaId"), "area").getString("dps");
            return isEmpty(dps) ? new JSONObject() : JSON.parseObject(dps);
        });
        register("tuya.m.device.get", (post, gid) -> require(DEVICES, post.getString("devId"), "device"));
        register("tuya.m.device.rename", (post, gid) -> {
            require(DEVICES, post.getString("devId"), "device").put("name", post.getString("name"));
            return true;
        });
        // No device is reached: the dps go straight into the stored record and out to the
        // listeners as a report, while with the vendor cloud the command goes to the device and
        // the state changes when the device reports.
        register("tuya.m.device.dp.publish", (post, gid) -> {
            require(DEVICES, post.getString("devId"), "device");
            deferReport(post.getString("devId"), JSON.parseObject(post.getString("dps")));
            return true;
        });
        register("tuya.m.cl.scene.execute", (post, gid) -> {
            JSONObject scene = require(SCENES, post.getString("sceneId"), "scene");
            JSONArray actions = scene.getJSONArray("actions");
            for (int i = 0; actions != null && i < actions.size(); i++) {
                JSONObject action = actions.getJSONObject(i);
                List<String> targets = new ArrayList<>();
                if (action.getString("devId") != null) {
                    targets.add(action.getString("devId"));
                } else {
                    targets.addAll(devicesInSubtree(action.getLongValue("areaId")));
                }
                for (String devId : targets) {
                    deferReport(devId, action.getJSONObject("dps"));
                }
            }
            return true;
        });
        register("tuya.m.cl.activator.bind", (post, gid) -> {
            List<String> bound = new ArrayList<>();
            JSONArray only = post.getJSONArray("devIds");
            for (JSONObject device : DEVICES.values()) {
                if (device.getLongValue("homeId") == gid && device.getBooleanValue("pending")
                        && (only == null || only.contains(device.getString("devId")))
                        && (post.getString("uuid") == null || post.getString("uuid").equals(device.getString("uuid")))) {
                    device.put("pending", false);
                    bound.add(device.getString("devId"));
                }
            }
            return bound;
        });
        // The token is built here from the project id and a random UUID and is never stored or
        // checked; bind then takes the project's pending devices at once (narrowed by devIds and
        // uuid when given), whereas the vendor cloud binds devices that pair using an issued
        // token.
        register("tuya.m.device.token.create", (post, gid) -> gid + "-" + java.util.UUID.randomUUID());
        register("tuya.m.device.reset", (post, gid) -> {
            for (Object devId : post.getJSONArray("devIds")) {
                require(DEVICES, (String) devId, "device").put("pending", true);
            }
            return true;
        });
        register("tuya.m.app.common.config", (post, gid) -> LightingCloud.SETTINGS.getJSONObject("commonConfig"));
        register("tuya.m.app.domain.query", (post, gid) -> {
            JSONObject domains = LightingCloud.SETTINGS.getJSONObject("domains");
            String url = domains == null ? null : domains.getString(post.getString("bizCode") + "." + post.getString("key"));
            if (url == null) {
                throw new LightingCloud.CloudError("DOMAIN_NOT_FOUND", "no domain for " + post.getString("bizCode"));
            }
            return url;
        });
        LightingCloudGroupApis.registerAll();
    }

    /** Areas of a project under the parent (0 = the top level), each with its sub-areas nested in "areas". */
    static List<JSONObject> areaTree(long gid, long parentId) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject area : AREAS.values()) {
            if (area.getLongValue("homeId") == gid && area.getLongValue("parentAreaId") == parentId) {
                JSONObject copy = area.clone();
                copy.put("areas", areaTree(gid, area.getLongValue("areaId")));
                list.add(copy);
            }
        }
        return list;
    }

    /** Ids of the devices in the area and in all its sub-areas. */
    static List<String> devicesInSubtree(long areaId) {
        List<Long> areaIds = new ArrayList<>();
        areaIds.add(areaId);
        for (int i = 0; i < areaIds.size(); i++) {
            for (JSONObject area : AREAS.values()) {
                if (area.getLongValue("parentAreaId") == areaIds.get(i)) {
                    areaIds.add(area.getLongValue("areaId"));
                }
            }
        }
        List<String> ids = new ArrayList<>();
        for (JSONObject device : DEVICES.values()) {
            if (areaIds.contains(device.getLongValue("areaId"))) {
                ids.add(device.getString("devId"));
            }
        }
        return ids;
    }

    static List<JSONObject> devicesWhere(String key, long value) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject device : DEVICES.values()) {
            if (device.getLongValue(key) == value) {
                list.add(device);
            }
        }
        return list;
    }

    /** The device applies the dps and reports them; the report reaches listeners after this request. */
    @SuppressWarnings("unchecked")
    static void deferReport(String devId, Map<String, ?> dps) {
        JSONObject device = DEVICES.get(devId);
        if (device == null || dps == null) {
            return;
        }
        JSONObject stored = device.getJSONObject("dps");
        if (stored == null) {
            stored = new JSONObject();
            device.put("dps", stored);
        }
        stored.putAll(dps);
        com.tuya.smart.interior.device.DeviceCoreCache.getInstance().onReport(devId, null, (Map<String, Object>) dps);
    }

    static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }
}
