/*
 * Wraps three asynchronous version-1.0 system-alarm API calls, each scoped to a group id set with
 * setGid: a paged alarm list, disabling one alarm by relation id, and alarm counts.
 */
package com.tuya.sdk.lighting_sdk;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.lighting.sdk.bean.SysAlarmCountsBean;
import com.tuya.smart.lighting.sdk.bean.SysAlarmListBean;

public class SysAlarmRequest extends Business {
    public static final String QUERY_SYS_ALARM_API = "tuya.m.cl.sysalarm.query";
    public static final String DISABLE_SYS_ALARM_API = "tuya.m.cl.sysalarm.disalarm";
    public static final String COUNT_SYS_ALARM_API = "tuya.m.cl.sysalarm.count";

    public void querySysAlarms(long gid, int offsetKey, int limit, int alertType, Business.ResultListener<SysAlarmListBean> listener) {
        ApiParams apiParams = new ApiParams(QUERY_SYS_ALARM_API, "1.0");
        apiParams.setGid(gid);
        // Paging is controlled by offsetKey and limit; the alertType argument is sent under the
        // key alarmType.
        apiParams.putPostData("offsetKey", offsetKey);
        apiParams.putPostData("limit", limit);
        apiParams.putPostData("alarmType", alertType);

        asyncRequest(apiParams, SysAlarmListBean.class, listener);
    }

    public void disableAlarm(long gid, String relationId, Business.ResultListener<Boolean> listener) {
        ApiParams apiParams = new ApiParams(DISABLE_SYS_ALARM_API, "1.0");
        apiParams.setGid(gid);
        apiParams.putPostData("relationId", relationId);

        // The response is parsed as a Boolean and passed to the listener.
        asyncRequest(apiParams, Boolean.class, listener);
    }

    public void countSysAlarms(long gid, Business.ResultListener<SysAlarmCountsBean> listener) {
        ApiParams apiParams = new ApiParams(COUNT_SYS_ALARM_API, "1.0");
        apiParams.setGid(gid);

        // Sends no post data beyond the group id.
        asyncRequest(apiParams, SysAlarmCountsBean.class, listener);
    }
}
