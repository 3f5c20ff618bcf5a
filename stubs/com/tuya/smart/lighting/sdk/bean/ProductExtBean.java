// This file stands in for the vendor lighting SDK (com.tuya.smart.lighting.sdk.bean.ProductExtBean).
package com.tuya.smart.lighting.sdk.bean;

/** Extra product data answered beside a device search: schema, shortcut, standard flag. */
public class ProductExtBean {
    public Object schemaInfo;
    public Object shortcut;
    public Object sSchema;
    public boolean standard;
}
