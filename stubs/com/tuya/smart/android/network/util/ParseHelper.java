// This file stands in for the vendor lighting SDK (com.tuya.smart.android.network.util.ParseHelper).
package com.tuya.smart.android.network.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.network.http.BusinessResponse;

import java.util.ArrayList;
import java.util.List;

/** Re-reads a response's result JSON as another type. */
public class ParseHelper {
    public static <E> ArrayList<E> parse2ArrayList(BusinessResponse response, Class<E> type, String field) {
        Object node = field == null ? JSON.parse(response.getResult()) : JSON.parseObject(response.getResult()).get(field);
        List<E> list = node == null ? null : JSON.parseArray(JSON.toJSONString(node), type);
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    public static <T> T parser(BusinessResponse response, Class<T> type, String field) {
        if (field == null) {
            return JSON.parseObject(response.getResult(), type);
        }
        JSONObject object = JSON.parseObject(response.getResult());
        return object == null ? null : object.getObject(field, type);
    }
}
