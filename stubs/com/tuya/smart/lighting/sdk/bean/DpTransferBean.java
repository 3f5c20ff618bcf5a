// This file stands in for the vendor lighting SDK (com.tuya.smart.lighting.sdk.bean.DpTransferBean).
package com.tuya.smart.lighting.sdk.bean;

import java.util.HashMap;

public class DpTransferBean {
    private HashMap<String, Object> table = new HashMap<>();

    public HashMap<String, Object> getTable() {
        return table;
    }

    public void setTable(HashMap<String, Object> table) {
        this.table = table;
    }
}
