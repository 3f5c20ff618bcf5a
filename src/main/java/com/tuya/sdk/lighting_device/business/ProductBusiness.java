/*
 * Fetches product records for a list of product ids from the cloud API and delivers them, parsed
 * as ProductBean items, to the listener asynchronously.
 */
package com.tuya.sdk.lighting_device.business;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.sdk.bean.ProductBean;

import java.util.ArrayList;
import java.util.List;

public class ProductBusiness extends Business {

    public static final String TUYA_M_DEVICE_REF_INFO_LIST = "tuya.m.device.ref.info.list";

    public void getSchema(List<String> productIds, ResultListener<ArrayList<ProductBean>> listener) {
        // The request needs a logged-in session and sends zigbeeGroup=true alongside the product
        // id list.
        ApiParams apiParams = new ApiParams(TUYA_M_DEVICE_REF_INFO_LIST, "5.4");
        apiParams.putPostData("productIds", productIds);
        apiParams.setSessionRequire(true);
        apiParams.putPostData("zigbeeGroup", true);
        asyncArrayList(apiParams, ProductBean.class, listener);
    }
}
