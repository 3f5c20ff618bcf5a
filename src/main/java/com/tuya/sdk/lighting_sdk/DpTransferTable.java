/*
 * Holds one value per device id in a process-wide map reached through a lazily created singleton.
 * put replaces any earlier value for the same id, and get returns null for an unknown id.
 */
package com.tuya.sdk.lighting_sdk;

import java.util.HashMap;
import java.util.Map;

public class DpTransferTable {

    public static final String DP_TRANSFER_TABLE = "dp_transfer_table";
    public static DpTransferTable instance;
    public final Map<String, Object> values;

    public static DpTransferTable getInstance() {
        if (null == instance) {
            synchronized (DpTransferTable.class) {
                if (null == instance) {
                    instance = new DpTransferTable();
                }
            }
        }
        return instance;
    }

    public DpTransferTable() {
        values = new HashMap<>();
    }

    public void put(String devId, Object dp128) {
        values.put(devId, dp128);
    }

    public Object get(String devId) {
        return values.get(devId);
    }

    public void clear() {
        values.clear();
    }
}
