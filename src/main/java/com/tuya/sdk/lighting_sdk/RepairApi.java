/*
 * Builds request parameters for repair-ticket endpoints and sends them asynchronously through the
 * request methods inherited from Business. Each method names an API with version "1.0", sets the
 * group id where one is given, and adds its post fields. It also names the class the response is
 * parsed into, and the result or error goes to the ResultListener. The fault-type list uses
 * asyncArrayList to parse an array reply. The file-token and temp-URL requests carry no group id,
 * and their API names are written inline rather than taken from the constants.
 */
package com.tuya.sdk.lighting_sdk;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.lighting.sdk.repair.bean.DeviceConfigInfoBean;
import com.tuya.smart.lighting.sdk.repair.bean.FileUploadResult;
import com.tuya.smart.lighting.sdk.repair.bean.RepairFaultTypeBean;
import com.tuya.smart.lighting.sdk.repair.bean.RepairFinishResultBean;
import com.tuya.smart.lighting.sdk.repair.bean.RepairListBean;
import com.tuya.smart.lighting.sdk.repair.bean.RepairOrderDetailBean;
import com.tuya.smart.lighting.sdk.repair.bean.StorageSign;

import java.util.ArrayList;

/**
 * 报修相关api
 */
public class RepairApi extends Business {

    /**
     * API names used by the request methods below.
     */
    public static final String TICKET_LIST = "tuya.m.cl.ticket.list";
    public static final String TICKET_CREATE = "tuya.m.cl.ticket.create";
    public static final String DEVICE_DETAIL = "tuya.m.cl.device.detail";
    public static final String TICKET_PROBLEM_LIST = "tuya.m.cl.ticket.problem.list";
    public static final String TICKET_FINISH = "tuya.m.cl.ticket.finish";
    public static final String TICKET_DETAIL = "tuya.m.cl.ticket.detail";

    /**
     * 获取报修列表
     */
    public void getRepairList(long gid, int offsetKey, int limit, int ticketStatus, ResultListener<RepairListBean> resultListener) {
        // offsetKey and limit are sent as given, with no paging arithmetic here. ticketStatus
        // selects which tickets the server returns.
        ApiParams params = new ApiParams(TICKET_LIST, "1.0");
        params.setGid(gid);
        params.putPostData("offsetKey", offsetKey);
        params.putPostData("limit", limit);
        params.putPostData("ticketStatus", ticketStatus);
        asyncRequest(params, RepairListBean.class, resultListener);
    }

    /**
     * 获取报修单详情
     *
     * @param ticketNo 工单no
     */
    public void getRepairOrderDetail(long gid, String ticketNo, ResultListener<RepairOrderDetailBean> resultListener) {
        // The ticket number is sent as the only post field, scoped to the group id.
        ApiParams params = new ApiParams(TICKET_DETAIL, "1.0");
        params.setGid(gid);
        params.putPostData("ticketNo", ticketNo);
        asyncRequest(params, RepairOrderDetailBean.class, resultListener);
    }

    /**
     * 维修完成接口
     *
     * @param ticketNo 工单no
     */
    public void finishRepair(long gid,
                             String ticketNo,
                             String devId,
                             String feedbackContent,
                             String feedbackPic,
                             ResultListener<RepairFinishResultBean> resultListener) {
        // Every feedback field is sent exactly as passed, including null values. The picture
        // travels as a single string field.
        ApiParams params = new ApiParams(TICKET_FINISH, "1.0");
        params.setGid(gid);
        params.putPostData("ticketNo", ticketNo);
        params.putPostData("devId", devId);
        params.putPostData("feedbackContent", feedbackContent);
        params.putPostData("feedbackPic", feedbackPic);

        asyncRequest(params, RepairFinishResultBean.class, resultListener);
    }

    /**
     * 获取故障类型列表
     */
    public void getFaultTypes(long gid, ResultListener<ArrayList<RepairFaultTypeBean>> resultListener) {
        ApiParams params = new ApiParams(TICKET_PROBLEM_LIST, "1.0");
        params.setGid(gid);
        // asyncArrayList parses the reply as a JSON array into an ArrayList of
        // RepairFaultTypeBean.
        asyncArrayList(params, RepairFaultTypeBean.class, resultListener);
    }

    /**
     * 创建报修工单
     */
    public void createRepairTicket(long gid,
                                   String devId,
                                   String ticketContent,
                                   String ticketPic,
                                   String problemClassification,
                                   ResultListener<String> resultListener) {
        // Creates a ticket for one device, with text content, a picture string and a problem
        // classification.
        ApiParams params = new ApiParams(TICKET_CREATE, "1.0");
        params.setGid(gid);
        params.putPostData("devId", devId);
        params.putPostData("ticketContent", ticketContent);
        params.putPostData("ticketPic", ticketPic);
        params.putPostData("problemClassification", problemClassification);

        // The response is parsed as a plain String, which is delivered to the listener unchanged.
        asyncRequest(params, String.class, resultListener);
    }

    /**
     * 获取设备信息
     */
    public void getDeviceConfigInfo(long gid,
                                    String devId,
                                    ResultListener<DeviceConfigInfoBean> resultListener) {
        // Asks for the configuration of one device, identified by devId, within the group.
        ApiParams params = new ApiParams(DEVICE_DETAIL, "1.0");
        params.setGid(gid);
        params.putPostData("devId", devId);

        asyncRequest(params, DeviceConfigInfoBean.class, resultListener);
    }

    /**
     * 获取文件上传的签名
     */
    public void getFileUploadToken(ResultListener<StorageSign> resultListener) {
        // Sends no group id and no post data. The reply is parsed into StorageSign.
        ApiParams params = new ApiParams("tuya.m.cl.ticket.file.token", "1.0");
        asyncRequest(params, StorageSign.class, resultListener);
    }

    /**
     * 上传文件获取网络路径
     */
    public void uploadTempFile(String tmpFileId,
                                    ResultListener<FileUploadResult> resultListener) {
        // Sends only the temporary file id and returns the server's FileUploadResult.
        ApiParams params = new ApiParams("tuya.m.cl.common.file.temp.url", "1.0");
        params.putPostData("tmpFileId", tmpFileId);
        asyncRequest(params, FileUploadResult.class, resultListener);
    }
}
