// This file stands in for the vendor lighting SDK (com.tuya.smart.sdk.bean.SharkSmallGroupBean).
package com.tuya.smart.sdk.bean;

import java.util.List;

/** A local group of a mesh: its local id and the node ids in it. */
public class SharkSmallGroupBean {
    public String localId;
    public List<String> nodeIds;
}
