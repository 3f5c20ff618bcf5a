// This file stands in for the vendor lighting SDK (com.tuya.smart.sdk.bean.SchemaInfo).
package com.tuya.smart.sdk.bean;

import com.alibaba.fastjson.JSON;
import com.tuya.smart.android.device.bean.SchemaBean;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/** A product's data-point schema: the list of schema entries, also by dp id. */
public class SchemaInfo extends ArrayList<Object> {
    SchemaInfo(Collection<?> entries) {
        super(entries);
    }

    static SchemaInfo of(Object raw) {
        if (raw instanceof SchemaInfo) {
            return (SchemaInfo) raw;
        }
        if (raw instanceof Collection) {
            return new SchemaInfo((Collection<?>) raw);
        }
        return new SchemaInfo(JSON.parseArray(raw instanceof String ? (String) raw : JSON.toJSONString(raw)));
    }

    public Map<String, SchemaBean> getSchemaMap() {
        Map<String, SchemaBean> map = new LinkedHashMap<>();
        for (SchemaBean bean : JSON.parseArray(JSON.toJSONString(this), SchemaBean.class)) {
            map.put(bean.getId(), bean);
        }
        return map;
    }
}
