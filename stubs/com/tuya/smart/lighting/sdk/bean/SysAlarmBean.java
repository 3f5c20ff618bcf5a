// This file stands in for the vendor lighting SDK (com.tuya.smart.lighting.sdk.bean.SysAlarmBean).
package com.tuya.smart.lighting.sdk.bean;

/** One system alarm. */
public class SysAlarmBean {
    private String relationId;
    private int alarmType;
    private String content;

    public String getRelationId() {
        return relationId;
    }

    public void setRelationId(String relationId) {
        this.relationId = relationId;
    }

    public int getAlarmType() {
        return alarmType;
    }

    public void setAlarmType(int alarmType) {
        this.alarmType = alarmType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
