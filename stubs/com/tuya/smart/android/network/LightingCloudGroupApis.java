// This file stands in for the vendor lighting SDK (com.tuya.smart.android.network.LightingCloudGroupApis).
package com.tuya.smart.android.network;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.tuya.smart.android.network.LightingCloud.AREAS;
import static com.tuya.smart.android.network.LightingCloud.DEVICES;
import static com.tuya.smart.android.network.LightingCloud.GROUPS;
import static com.tuya.smart.android.network.LightingCloud.PACKS;
import static com.tuya.smart.android.network.LightingCloud.PRODUCTS;
import static com.tuya.smart.android.network.LightingCloud.PROJECTS;
import static com.tuya.smart.android.network.LightingCloud.SETTINGS;
import static com.tuya.smart.android.network.LightingCloud.USER;
import static com.tuya.smart.android.network.LightingCloud.register;
import static com.tuya.smart.android.network.LightingCloud.require;
import static com.tuya.smart.android.network.LightingCloudApis.deferReport;
import static com.tuya.smart.android.network.LightingCloudApis.isEmpty;

/** The cloud's APIs for groups and group packs, devices by id or MAC, products, the account and its permissions. */
final class LightingCloudGroupApis {
    private static final Map<String, JSONObject> TASKS = new HashMap<>();

    private LightingCloudGroupApis() {
    }

    static void registerAll() {
        registerPacks();
        registerGroups();
        registerDevices();
        registerAccount();
        registerTicketsAndAlarms();
        LightingCloudEnergyApis.registerAll();
    }

    private static List<JSONObject> where(Map<String, JSONObject> table, String key, Object value) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject record : table.values()) {
            if (String.valueOf(value).equals(record.getString(key))) {
                list.add(record);
            }
        }
        return list;
    }

    private static List<String> strings(Object value) {
        if (value == null) {
            return new ArrayList<>();
        }
        JSONArray array = JSON.parseArray(value instanceof String ? (String) value : JSON.toJSONString(value));
        return array.toJavaList(String.class);
    }

    /** The page of the list that starts at offsetKey (an index) with at most limit entries. */
    private static <T> List<T> page(List<T> all, int limit, String offsetKey) {
        int from = isEmpty(offsetKey) ? 0 : Math.min(Integer.parseInt(offsetKey), all.size());
        int to = limit > 0 ? Math.min(from + limit, all.size()) : all.size();
        return all.subList(from, to);
    }

    private static JSONObject pack(JSONObject post) {
        return require(PACKS, post.getString("groupPackageId"), "group pack");
    }

    /** The pack as answered: its record with the joined groups as group records. */
    private static JSONObject packView(JSONObject pack) {
        JSONObject view = pack.clone();
        JSONArray joined = new JSONArray();
        for (String groupId : strings(pack.get("joinedGroupIds"))) {
            JSONObject group = GROUPS.get(groupId);
            if (group != null) {
                joined.add(group);
            }
        }
        view.put("joinedGroups", joined);
        view.put("deviceNum", strings(pack.get("devIds")).size());
        return view;
    }

    /** Filter groups naming, per group outside the pack, the given devices that must leave it. */
    private static List<JSONObject> groupsToLeave(List<String> devIds, List<String> keepGroupIds) {
        JSONObject remove = new JSONObject();
        for (JSONObject group : GROUPS.values()) {
            if (keepGroupIds.contains(group.getString("id"))) {
                continue;
            }
            JSONArray devices = new JSONArray();
            for (String devId : strings(group.get("devIds"))) {
                if (devIds.contains(devId)) {
                    JSONObject device = new JSONObject();
                    device.put("devId", devId);
                    devices.add(device);
                }
            }
            if (!devices.isEmpty()) {
                remove.put(group.getString("id"), devices);
            }
        }
        List<JSONObject> filterGroups = new ArrayList<>();
        if (!remove.isEmpty()) {
            JSONObject filterGroup = new JSONObject();
            filterGroup.put("removeSuccessDeviceBeans", remove);
            filterGroups.add(filterGroup);
        }
        return filterGroups;
    }

    private static void registerPacks() {
        register("tuya.m.cl.group.package.add", (post, gid) -> {
            JSONObject area = require(AREAS, post.getString("areaId"), "area");
            JSONObject pack = new JSONObject();
            pack.put("groupPackageId", String.valueOf(LightingCloud.newId()));
            pack.put("name", post.getString("name"));
            pack.put("areaId", area.getLongValue("areaId"));
            pack.put("homeId", area.getLongValue("homeId"));
            pack.put("topCategory", post.getString("topCategory"));
            pack.put("type", 2);
            pack.put("devIds", new JSONArray());
            pack.put("joinedGroupIds", new JSONArray());
            PACKS.put(pack.getString("groupPackageId"), pack);
            return packView(pack);
        });
        register("tuya.m.cl.group.package.get", (post, gid) -> packView(pack(post)));
        register("tuya.m.cl.group.package.update", (post, gid) -> {
            pack(post).put("name", post.getString("name"));
            return true;
        });
        register("tuya.m.cl.group.package.delete", (post, gid) -> {
            pack(post);
            PACKS.remove(post.getString("groupPackageId"));
            return true;
        });
        register("tuya.m.cl.group.package.list", (post, gid) -> {
            List<JSONObject> all = new ArrayList<>();
            for (JSONObject pack : where(PACKS, "areaId", post.getLongValue("areaId"))) {
                all.add(packView(pack));
            }
            JSONObject result = new JSONObject();
            result.put("total", all.size());
            result.put("list", page(all, post.getIntValue("limit"), post.getString("offsetKey")));
            return result;
        });
        register("tuya.m.cl.device.group.package.save", (post, gid) -> {
            JSONObject pack = pack(post);
            List<String> members = strings(pack.get("devIds"));
            JSONArray done = new JSONArray();
            JSONArray failed = new JSONArray();
            for (String devId : strings(post.get("addDevIds"))) {
                JSONObject device = DEVICES.get(devId);
                if (device == null || device.getLongValue("homeId") != pack.getLongValue("homeId")) {
                    failed.add(devId);
                } else {
                    members.remove(devId);
                    members.add(devId);
                    done.add(devId);
                }
            }
            for (String devId : strings(post.get("deleteDevIds"))) {
                (members.remove(devId) ? done : failed).add(devId);
            }
            pack.put("devIds", members);
            // The task is already finished when it is returned, with status 1 when nothing failed
            // and 2 otherwise, and task.result.get answers the same record; no device is changed,
            // whereas the vendor cloud gives back a task id to poll while the devices are updated.
            JSONObject task = new JSONObject();
            task.put("taskId", String.valueOf(LightingCloud.newId()));
            task.put("status", failed.isEmpty() ? 1 : 2);
            task.put("successDevIds", done);
            task.put("failedDevIds", failed);
            TASKS.put(task.getString("taskId"), task);
            return task;
        });
        register("tuya.m.cl.device.task.result.get", (post, gid) -> require(TASKS, post.getString("taskId"), "task"));
        register("tuya.m.cl.device.group.package.join.or.no.list", (post, gid) -> {
            JSONObject pack = pack(post);
            List<String> members = strings(pack.get("devIds"));
            List<JSONObject> devices = new ArrayList<>();
            for (JSONObject device : where(DEVICES, "areaId", post.getLongValue("areaId"))) {
                if (isEmpty(post.getString("topCategory")) || post.getString("topCategory").equals(device.getString("category"))) {
                    JSONObject view = device.clone();
                    view.put("joined", members.contains(device.getString("devId")));
                    devices.add(view);
                }
            }
            JSONObject result = new JSONObject();
            result.put("devices", page(devices, post.getIntValue("limit"), post.getString("offsetKey")));
            return result;
        });
        register("tuya.m.cl.group.package.device.list", (post, gid) -> {
            List<JSONObject> devices = new ArrayList<>();
            for (String devId : strings(pack(post).get("devIds"))) {
                if (DEVICES.containsKey(devId)) {
                    devices.add(DEVICES.get(devId));
                }
            }
            JSONObject result = new JSONObject();
            result.put("devices", page(devices, post.getIntValue("limit"), post.getString("offsetKey")));
            return result;
        });
        register("tuya.m.cl.device.group.package.mesh.filter.list",
                (post, gid) -> groupsToLeave(strings(post.get("devIds")), strings(pack(post).get("joinedGroupIds"))));
        register("tuya.m.cl.device.mesh.filter.list", (post, gid) -> {
            List<String> keep = new ArrayList<>();
            for (JSONObject group : where(GROUPS, "areaId", post.getLongValue("areaId"))) {
                keep.add(group.getString("id"));
            }
            return groupsToLeave(strings(post.get("devIds")), keep);
        });
        register("tuya.m.cl.group.package.dp.publish", (post, gid) -> {
            JSONObject pack = pack(post);
            JSONObject dps = JSON.parseObject(post.getString("dps"));
            JSONObject stored = isEmpty(pack.getString("dps")) ? new JSONObject() : JSON.parseObject(pack.getString("dps"));
            stored.putAll(dps);
            pack.put("dps", stored.toJSONString());
            for (String devId : strings(pack.get("devIds"))) {
                deferReport(devId, dps);
            }
            return true;
        });
        register("tuya.m.cl.product.topcategory.list", (post, gid) -> {
            Map<String, JSONObject> byCategory = new HashMap<>();
            for (JSONObject device : where(DEVICES, "areaId", post.getLongValue("areaId"))) {
                String category = device.getString("category");
                JSONObject type = byCategory.get(category);
                if (type == null) {
                    type = new JSONObject();
                    type.put("topCategory", category);
                    type.put("name", category);
                    byCategory.put(category, type);
                }
                type.put("count", type.getIntValue("count") + 1);
            }
            return new ArrayList<>(byCategory.values());
        });
    }

    private static void registerGroups() {
        register("tuya.m.cl.group.get", (post, gid) -> require(GROUPS, post.getString("groupId"), "group"));
        register("tuya.m.cl.group.add", (post, gid) -> {
            JSONObject group = new JSONObject();
            group.put("id", LightingCloud.newId());
            group.put("homeId", gid);
            group.put("areaId", post.getLongValue("areaId"));
            group.put("name", post.getString("name"));
            group.put("productId", post.getString("productId"));
            group.put("groupType", post.getIntValue("meshGroupType"));
            group.put("devIds", strings(post.get("devIds")));
            GROUPS.put(group.getString("id"), group);
            return group;
        });
        register("tuya.m.cl.group.device.save", (post, gid) -> {
            JSONObject group = require(GROUPS, post.getString("groupId"), "group");
            List<String> members = strings(group.get("devIds"));
            for (String devId : strings(post.getString("devIds"))) {
                members.remove(devId);
                if (post.getIntValue("action") == 0) {
                    members.add(devId);
                }
            }
            group.put("devIds", members);
            return true;
        });
        register("tuya.m.cl.group.move.sort.list", (post, gid) -> sort(GROUPS, post.getString("groupSortIndexList"), "groupId"));
        register("tuya.m.cl.device.move.sort.list", (post, gid) -> sort(DEVICES, post.getString("deviceSortIndexList"), "devId"));
        register("tuya.m.cl.area.group.list", (post, gid) -> {
            JSONObject result = new JSONObject();
            result.put("groups", where(GROUPS, "areaId", post.getLongValue("areaId")));
            return result;
        });
    }

    private static boolean sort(Map<String, JSONObject> table, String items, String idKey) {
        JSONArray list = JSON.parseArray(items);
        for (int i = 0; i < list.size(); i++) {
            JSONObject item = list.getJSONObject(i);
            require(table, item.getString(idKey), idKey).put("sort", item.getIntValue("index"));
        }
        return true;
    }

    private static void registerDevices() {
        register("tuya.m.device.list.by.ids", (post, gid) -> {
            List<JSONObject> devices = new ArrayList<>();
            for (String devId : strings(post.get("devIds"))) {
                if (DEVICES.containsKey(devId)) {
                    devices.add(DEVICES.get(devId));
                }
            }
            return devices;
        });
        register("tuya.m.cl.device.mac.list", (post, gid) -> {
            require(PROJECTS, String.valueOf(gid), "project");
            List<String> macs = strings(post.getString("macs"));
            JSONObject result = new JSONObject();
            JSONArray devices = new JSONArray();
            JSONObject products = new JSONObject();
            for (JSONObject device : where(DEVICES, "homeId", gid)) {
                if (device.getString("mac") != null && macs.contains(device.getString("mac"))) {
                    devices.add(device);
                    JSONObject product = PRODUCTS.get(device.getString("productId"));
                    if (product != null) {
                        products.put(product.getString("id"), product);
                    }
                }
            }
            result.put("devices", devices);
            result.put("productBaseInfo", products);
            result.put("productExtInfo", new JSONObject());
            return result;
        });
        register("tuya.m.device.ref.info.list", (post, gid) -> {
            List<JSONObject> products = new ArrayList<>();
            for (String productId : strings(post.get("productIds"))) {
                if (PRODUCTS.containsKey(productId)) {
                    products.add(PRODUCTS.get(productId));
                }
            }
            return products;
        });
        register("tuya.m.cl.device.count", (post, gid) -> {
            JSONObject count = new JSONObject();
            List<JSONObject> devices = where(DEVICES, "homeId", gid);
            int online = 0;
            for (JSONObject device : devices) {
                online += device.getBooleanValue("isOnline") ? 1 : 0;
            }
            count.put("total", devices.size());
            count.put("online", online);
            count.put("offline", devices.size() - online);
            return count;
        });
        register("tuya.m.cl.area.device.summary", (post, gid) -> {
            Map<String, JSONObject> byCategory = new HashMap<>();
            for (JSONObject device : where(DEVICES, "areaId", post.getLongValue("areaId"))) {
                JSONObject summary = byCategory.get(device.getString("category"));
                if (summary == null) {
                    summary = new JSONObject();
                    summary.put("category", device.getString("category"));
                    byCategory.put(device.getString("category"), summary);
                }
                summary.put("count", summary.getIntValue("count") + 1);
            }
            return new ArrayList<>(byCategory.values());
        });
        register("tuya.m.cl.device.position.save", (post, gid) -> {
            JSONObject device = require(DEVICES, post.getString("devId"), "device");
            device.put("longitude", post.getDoubleValue("longitude"));
            device.put("latitude", post.getDoubleValue("latitude"));
            device.put("modeCode", post.getString("modeCode"));
            return true;
        });
        register("tuya.m.cl.device.position.get", (post, gid) -> require(DEVICES, post.getString("devId"), "device"));
        register("tuya.m.cl.device.feature.list", (post, gid) -> {
            List<JSONObject> features = new ArrayList<>();
            for (JSONObject device : where(DEVICES, "homeId", gid)) {
                JSONObject feature = new JSONObject();
                JSONObject area = AREAS.get(device.getString("areaId"));
                feature.put("devId", device.getString("devId"));
                feature.put("areaId", device.getLongValue("areaId"));
                feature.put("areaName", area == null ? null : area.getString("name"));
                features.add(feature);
            }
            return features;
        });
        register("tuya.m.cl.area.collection.list", (post, gid) -> {
            List<JSONObject> areas = new ArrayList<>();
            for (JSONObject area : where(AREAS, "homeId", gid)) {
                if (area.getIntValue("collectionStatus") == 1) {
                    areas.add(area);
                }
            }
            return areas;
        });
        register("tuya.m.cl.area.level.list", (post, gid) -> {
            JSONObject result = new JSONObject();
            result.put("list", LightingCloudApis.areaTree(gid, 0));
            return result;
        });
        register("tuya.m.cl.area.config.list", (post, gid) -> {
            JSONObject project = require(PROJECTS, String.valueOf(gid), "project");
            JSONObject result = new JSONObject();
            result.put("areaConfigs", project.getJSONArray("areaConfigs") == null ? new JSONArray() : project.getJSONArray("areaConfigs"));
            result.put("validationConfigs", project.getJSONArray("validationConfigs") == null ? new JSONArray() : project.getJSONArray("validationConfigs"));
            return result;
        });
        register("tuya.m.cl.project.limit", (post, gid) -> {
            JSONObject limit = require(PROJECTS, String.valueOf(gid), "project").getJSONObject("limitInfo");
            return limit == null ? new JSONObject() : limit;
        });
        register("tuya.m.cl.dp.transfer.get", (post, gid) -> {
            JSONObject table = new JSONObject();
            table.put("table", new JSONObject());
            return table;
        });
    }

    private static void registerAccount() {
        register("tuya.m.cl.user.permissions", (post, gid) -> {
            JSONObject data = new JSONObject();
            JSONArray resources = new JSONArray();
            for (String code : strings(USER.get("permissions"))) {
                JSONObject resource = new JSONObject();
                resource.put("resourceCode", code);
                resources.add(resource);
            }
            data.put("resources", resources);
            data.put("mainAccount", USER.getBooleanValue("mainAccount"));
            return data;
        });
        register("tuya.m.cl.user.pwd.check", (post, gid) -> {
            if (isEmpty(USER.getString("password")) || !digest(USER.getString("password")).equals(post.getString("password"))) {
                throw new LightingCloud.CloudError("PASSWORD_WRONG", "password is wrong");
            }
            JSONObject key = new JSONObject();
            key.put("key", "key_" + USER.getString("uid"));
            return key;
        });
        register("tuya.m.cl.user.withdraw", (post, gid) -> {
            if (!("key_" + USER.getString("uid")).equals(post.getString("key"))) {
                throw new LightingCloud.CloudError("KEY_INVALID", "key is invalid");
            }
            USER.clear();
            return true;
        });
        register("tuya.m.cl.project.validate", (post, gid) -> validation(USER.getString("validateMessage")));
        register("tuya.m.cl.device.validate", (post, gid) ->
                validation(require(PROJECTS, String.valueOf(gid), "project").getString("validateMessage")));
        register("tuya.m.cl.company.check", (post, gid) -> !isEmpty(post.getString("companyName"))
                && !post.getString("companyName").equals(USER.getString("companyName")));
        register("tuya.m.cl.company.update", (post, gid) -> {
            if (!USER.containsKey("canEditCompanyName") || !USER.getBooleanValue("canEditCompanyName")) {
                throw new LightingCloud.CloudError("NO_PERMISSION", "company name cannot be edited");
            }
            USER.put("companyName", post.getString("companyName"));
            return true;
        });
        register("tuya.m.cl.user.detail", (post, gid) -> USER);
        // Removing a member always fails with NOT_FOUND whatever the id, since no members are
        // stored here; the vendor cloud removes an existing member.
        register("tuya.m.cl.member.remove", (post, gid) -> {
            throw new LightingCloud.CloudError("NOT_FOUND", "member " + post.getString("memberId") + " not found");
        });
        // Every invitation is likewise reported as not found, so processing one never succeeds
        // here, unlike with the vendor cloud.
        register("tuya.m.cl.invitation.process", (post, gid) -> {
            throw new LightingCloud.CloudError("NOT_FOUND", "invitation " + post.getString("messageId") + " not found");
        });
    }

    /** How the SDK sends a password: its MD5, Base64-encoded. */
    private static String digest(String password) {
        try {
            byte[] md5 = java.security.MessageDigest.getInstance("MD5").digest(password.getBytes(java.nio.charset.StandardCharsets.UTF_8));
            return java.util.Base64.getEncoder().encodeToString(md5);
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JSONArray projectArray(long gid, String key) {
        JSONObject project = require(PROJECTS, String.valueOf(gid), "project");
        if (project.getJSONArray(key) == null) {
            project.put(key, new JSONArray());
        }
        return project.getJSONArray(key);
    }

    private static JSONObject find(JSONArray records, String key, String value, String what) {
        for (int i = 0; i < records.size(); i++) {
            if (value != null && value.equals(records.getJSONObject(i).getString(key))) {
                return records.getJSONObject(i);
            }
        }
        throw new LightingCloud.CloudError("NOT_FOUND", what + " " + value + " not found");
    }

    private static JSONObject pageOf(JSONArray records, JSONObject post) {
        List<Object> all = new ArrayList<>(records);
        JSONObject result = new JSONObject();
        result.put("total", all.size());
        result.put("list", page(all, post.getIntValue("limit"), post.getString("offsetKey")));
        return result;
    }

    /** Repair tickets and system alarms of a project, and the region list. */
    private static void registerTicketsAndAlarms() {
        register("tuya.m.cl.region.list", (post, gid) -> regions());
        register("tuya.m.cl.ticket.create", (post, gid) -> {
            require(DEVICES, post.getString("devId"), "device");
            JSONObject ticket = new JSONObject();
            ticket.putAll(post);
            ticket.put("ticketNo", String.valueOf(LightingCloud.newId()));
            ticket.put("ticketStatus", 0);
            projectArray(gid, "tickets").add(ticket);
            return ticket.getString("ticketNo");
        });
        register("tuya.m.cl.ticket.list", (post, gid) -> {
            JSONArray selected = new JSONArray();
            for (Object ticket : projectArray(gid, "tickets")) {
                if (((JSONObject) ticket).getIntValue("ticketStatus") == post.getIntValue("ticketStatus")) {
                    selected.add(ticket);
                }
            }
            return pageOf(selected, post);
        });
        register("tuya.m.cl.ticket.detail", (post, gid) -> find(projectArray(gid, "tickets"), "ticketNo", post.getString("ticketNo"), "ticket"));
        register("tuya.m.cl.ticket.finish", (post, gid) -> {
            JSONObject ticket = find(projectArray(gid, "tickets"), "ticketNo", post.getString("ticketNo"), "ticket");
            ticket.put("ticketStatus", 1);
            ticket.put("feedbackContent", post.getString("feedbackContent"));
            ticket.put("feedbackPic", post.getString("feedbackPic"));
            return ticket;
        });
        register("tuya.m.cl.ticket.problem.list", (post, gid) -> SETTINGS.getJSONArray("faultTypes") == null ? new JSONArray() : SETTINGS.getJSONArray("faultTypes"));
        register("tuya.m.cl.device.detail", (post, gid) -> require(DEVICES, post.getString("devId"), "device"));
        register("tuya.m.cl.sysalarm.query", (post, gid) -> {
            JSONArray selected = new JSONArray();
            for (Object alarm : projectArray(gid, "alarms")) {
                if (((JSONObject) alarm).getIntValue("alarmType") == post.getIntValue("alarmType")) {
                    selected.add(alarm);
                }
            }
            return pageOf(selected, post);
        });
        register("tuya.m.cl.sysalarm.disalarm", (post, gid) -> projectArray(gid, "alarms")
                .remove(find(projectArray(gid, "alarms"), "relationId", post.getString("relationId"), "alarm")));
        register("tuya.m.cl.sysalarm.count", (post, gid) -> {
            JSONObject count = new JSONObject();
            count.put("count", projectArray(gid, "alarms").size());
            return count;
        });
    }

    private static JSONArray regions() {
        return SETTINGS.getJSONArray("regions") == null ? new JSONArray() : SETTINGS.getJSONArray("regions");
    }

    private static JSONObject validation(String message) {
        JSONObject info = new JSONObject();
        info.put("needAlert", !isEmpty(message));
        info.put("message", message);
        return info;
    }
}
