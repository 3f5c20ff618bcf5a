// This file stands in for the BLE mesh network itself (the lamps that take local commands: devices, not rebuilt).
package com.tuya.smart.android.blemesh;

import com.tuya.smart.android.blemesh.bean.MeshClientStatusEnum;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.IResultCallback;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The mesh as the phone reaches it locally: each mesh's local groups (local id, then node ids) and the
 * commands sent into it. Commands need the mesh client connected, else they fail with "13006" (offline).
 */
public final class BleMeshNetwork {
    public static final String OFFLINE = "13006";
    private static final Map<String, Map<String, Set<String>>> GROUPS = new LinkedHashMap<>();
    private static final List<String> COMMANDS = new ArrayList<>();

    private BleMeshNetwork() {
    }

    private static boolean offline(IResultCallback callback) {
        if (TuyaHomeSdk.getTuyaSigMeshClient().getStatus() != MeshClientStatusEnum.CONNECTED) {
            callback.onError(OFFLINE, "mesh offline");
            return true;
        }
        return false;
    }

    public static synchronized Map<String, Set<String>> localGroups(String meshId) {
        Map<String, Set<String>> groups = GROUPS.get(meshId);
        if (groups == null) {
            groups = new LinkedHashMap<>();
            GROUPS.put(meshId, groups);
        }
        return groups;
    }

    public static void groupChange(String meshId, String localId, String nodeId, boolean add, IResultCallback callback) {
        if (offline(callback)) {
            return;
        }
        synchronized (BleMeshNetwork.class) {
            Set<String> nodes = localGroups(meshId).get(localId);
            if (nodes == null) {
                nodes = new LinkedHashSet<>();
                localGroups(meshId).put(localId, nodes);
            }
            if (add) {
                nodes.add(nodeId);
            } else {
                nodes.remove(nodeId);
            }
        }
        callback.onSuccess();
    }

    public static void command(String command, IResultCallback callback) {
        if (offline(callback)) {
            return;
        }
        synchronized (BleMeshNetwork.class) {
            COMMANDS.add(command);
        }
        callback.onSuccess();
    }

    /** The commands the mesh took, oldest first. */
    public static synchronized List<String> getCommands() {
        return new ArrayList<>(COMMANDS);
    }
}
