// This file stands in for the vendor cloud (the APIs of the other vendor pieces: location, evaluation, QR login, local mesh ids).
package com.tuya.smart.android.network;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Map;

import static com.tuya.smart.android.network.LightingCloud.register;

/** The cloud's APIs for the pieces beside the lighting kit. */
public final class VendorCloudApis {
    /** Coarse country boxes: code, phone code, south, north, west, east. */
    private static final Object[][] COUNTRY_BOXES = {
            {"CN", "86", 18.0, 53.6, 73.5, 134.8},
            {"DE", "49", 47.2, 55.1, 5.8, 15.1},
            {"GB", "44", 49.9, 58.7, -8.2, 1.8},
            {"FR", "33", 42.3, 51.1, -4.8, 8.2},
            {"US", "1", 24.5, 49.4, -124.8, -66.9},
    };

    /** The labels offered for each score: score, description, label names. */
    private static final String[][] LABELS = {
            {"1", "Very poor", "Unstable", "Hard to set up"},
            {"2", "Poor", "Unstable", "Slow response"},
            {"3", "Average", "Works as described", "Slow response"},
            {"4", "Good", "Easy to set up", "Stable"},
            {"5", "Excellent", "Easy to set up", "Stable", "Good looking"},
    };
    /** Login QR codes shown by other screens: token, then the name of the app that shows it. */
    public static final Map<String, String> QR_TOKENS = new HashMap<>();
    /** Signed-in QR codes: token, then "uid/projectId". */
    public static final Map<String, String> QR_LOGINS = new HashMap<>();
    /** Devices a mesh switch controls: switch devId, then the related devIds. */
    static final Map<String, java.util.Set<String>> RELATIONS = new HashMap<>();
    /** Evaluations by "uid/devId". */
    static final Map<String, JSONObject> EVALUATIONS = new HashMap<>();

    private VendorCloudApis() {
    }

    private static JSONArray labelCatalogue() {
        JSONArray catalogue = new JSONArray();
        for (String[] row : LABELS) {
            JSONObject entry = new JSONObject();
            entry.put("score", Integer.parseInt(row[0]));
            entry.put("scoreDesc", row[1]);
            JSONArray labels = new JSONArray();
            for (int i = 2; i < row.length; i++) {
                JSONObject label = new JSONObject();
                label.put("id", row[0] + "-" + (i - 1));
                label.put("name", row[i]);
                labels.add(label);
            }
            entry.put("labels", labels);
            catalogue.add(entry);
        }
        return catalogue;
    }

    private static JSONObject findLabel(String id) {
        for (Object entry : labelCatalogue()) {
            for (Object label : ((JSONObject) entry).getJSONArray("labels")) {
                if (((JSONObject) label).getString("id").equals(id)) {
                    return (JSONObject) label;
                }
            }
        }
        throw new LightingCloud.CloudError("LABEL_NOT_FOUND", "label " + id + " not found");
    }

    private static java.util.Set<String> relations(String devId) {
        LightingCloud.require(LightingCloud.DEVICES, devId, "device");
        return RELATIONS.computeIfAbsent(devId, k -> new java.util.LinkedHashSet<>());
    }

    static void registerAll() {
        register("tuya.m.cl.localmesh.relation.add", (post, gid) -> {
            relations(post.getString("devId")).add(LightingCloud.require(LightingCloud.DEVICES, post.getString("subDevId"), "device").getString("devId"));
            return true;
        });
        register("tuya.m.cl.localmesh.relation.remove", (post, gid) -> relations(post.getString("devId")).remove(post.getString("subDevId")));
        register("tuya.m.cl.localmesh.relation.all", (post, gid) -> {
            java.util.Set<String> set = relations(post.getString("devId"));
            set.clear();
            for (String id : post.getString("subDevId").split(",")) {
                if (!id.trim().isEmpty()) {
                    set.add(LightingCloud.require(LightingCloud.DEVICES, id.trim(), "device").getString("devId"));
                }
            }
            return true;
        });
        register("tuya.m.cl.localmesh.relation.list", (post, gid) -> {
            String search = post.getString("searchName");
            JSONArray all = new JSONArray();
            for (String id : relations(post.getString("devId"))) {
                JSONObject device = LightingCloud.DEVICES.get(id);
                if (device != null && (search == null || search.isEmpty() || device.getString("name").contains(search))) {
                    all.add(device);
                }
            }
            int pageSize = Math.max(1, post.getIntValue("pageSize"));
            int from = Math.max(0, (post.getIntValue("pageNo") - 1) * pageSize);
            JSONObject page = new JSONObject();
            page.put("totalCount", all.size());
            page.put("list", new JSONArray(all.subList(Math.min(from, all.size()), Math.min(from + pageSize, all.size()))));
            return page;
        });
        register("tuya.m.cl.group.get.localid", (post, gid) -> {
            JSONObject device = LightingCloud.require(LightingCloud.DEVICES, post.getString("devId"), "device");
            if (!String.valueOf(post.getString("meshId")).equals(device.getString("meshId"))) {
                throw new LightingCloud.CloudError("DEVICE_NOT_IN_MESH", "device not in mesh " + post.getString("meshId"));
            }
            return device.getString("nodeId");
        });
        register("tuya.m.user.qrcode.app.info", (post, gid) -> {
            String app = QR_TOKENS.get(post.getString("token"));
            if (app == null) {
                throw new LightingCloud.CloudError("QRCODE_INVALID", "unknown QR code");
            }
            return app;
        });
        register("tuya.m.user.qrcode.token.login", (post, gid) -> {
            String token = post.getString("token");
            if (!QR_TOKENS.containsKey(token)) {
                throw new LightingCloud.CloudError("QRCODE_INVALID", "unknown QR code");
            }
            QR_LOGINS.put(token, LightingCloud.USER.getString("uid") + "/" + gid);
            return true;
        });
        register("tuya.m.country.get", (post, gid) -> {
            double lat = post.getDoubleValue("lat");
            double lon = post.getDoubleValue("lon");
            for (Object[] box : COUNTRY_BOXES) {
                if (lat >= (double) box[2] && lat <= (double) box[3] && lon >= (double) box[4] && lon <= (double) box[5]) {
                    JSONObject location = new JSONObject();
                    location.put("lat", lat);
                    location.put("lon", lon);
                    location.put("countryCode", box[0]);
                    location.put("phoneCode", box[1]);
                    return location;
                }
            }
            throw new LightingCloud.CloudError("COUNTRY_NOT_FOUND", "no country at " + lat + "," + lon);
        });
        register("tuya.app.bach.evaluation.labels.query", (post, gid) -> labelCatalogue());
        register("tuya.app.bach.evaluation.query", (post, gid) -> {
            JSONObject input = JSON.parseObject(post.getString("inputJson"));
            return EVALUATIONS.get(input.getString("uid") + "/" + input.getString("targetId"));
        });
        register("tuya.m.app.dev.evaluate.update", (post, gid) -> {
            String devId = post.getString("devId");
            LightingCloud.require(LightingCloud.DEVICES, devId, "device");
            int score = post.getIntValue("score");
            if (score < 1 || score > 5) {
                throw new LightingCloud.CloudError("PARAM_ILLEGAL", "score must be 1 to 5");
            }
            JSONArray labels = new JSONArray();
            JSONArray ids = post.getJSONArray("labels");
            if (ids != null) {
                for (Object id : ids) {
                    labels.add(findLabel(String.valueOf(id)));
                }
            }
            JSONObject evaluation = new JSONObject();
            evaluation.put("score", score);
            evaluation.put("labels", labels);
            evaluation.put("recommend", post.getIntValue("recommend"));
            EVALUATIONS.put(LightingCloud.USER.getString("uid") + "/" + devId, evaluation);
            return true;
        });
    }
}
