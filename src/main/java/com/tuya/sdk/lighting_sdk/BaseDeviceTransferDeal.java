package com.tuya.sdk.lighting_sdk;

import com.tuya.smart.lighting.sdk.bean.ComplexDeviceBean;
import com.tuya.smart.lighting.sdk.bean.FilterGroup;
import com.tuya.smart.lighting.sdk.impl.DefaultDeviceTransferListener;

import java.util.ArrayList;
import java.util.List;

/**
 * One step of a device transfer chain. A step does its work in startTransfer/execute and hands its result to
 * the next step (getTransferListener().startTransfer(..)); by default a step passes its input on unchanged.
 * Return codes: 0 = started, 2 = nothing to do.
 */
public class BaseDeviceTransferDeal<T> {
    public static final String TAG = "BaseDeviceTransferDeal";
    private static final BaseDeviceTransferDeal<Object> END = new BaseDeviceTransferDeal<>(0, 0, null, null);

    public final long homeId;
    public final long groupId;
    public String tag;
    public final List<String> resultList = new ArrayList<>();
    public final List<String> resultDevices;
    public final DefaultDeviceTransferListener listener;
    public final DefaultDeviceTransferListener transferListener;
    public final GroupPackageApi business = new GroupPackageApi();
    public List<FilterGroup> filterGroups;
    private BaseDeviceTransferDeal<?> next;
    private boolean finished;

    public BaseDeviceTransferDeal(long homeId, long groupId, List<String> devIds, DefaultDeviceTransferListener listener) {
        this.homeId = homeId;
        this.groupId = groupId;
        this.resultDevices = devIds == null ? new ArrayList<>() : new ArrayList<>(devIds);
        this.listener = listener == null ? new DefaultDeviceTransferListener() : listener;
        this.transferListener = this.listener;
    }

    public BaseDeviceTransferDeal<T> setTag(String tag) {
        this.tag = tag;
        return this;
    }

    /** Appends a step at the end of the chain. */
    public BaseDeviceTransferDeal<T> addDeal(BaseDeviceTransferDeal<?> deal) {
        BaseDeviceTransferDeal<?> last = this;
        while (last.next != null) {
            last = last.next;
        }
        last.next = deal;
        return this;
    }

    @SuppressWarnings("rawtypes")
    public BaseDeviceTransferDeal getNext() {
        return next;
    }

    /** The step that receives this step's result: the next one, or the end of the chain. */
    @SuppressWarnings("rawtypes")
    public BaseDeviceTransferDeal getTransferListener() {
        return next != null ? next : END;
    }

    /** Runs the chain from this step. */
    public int start(Object data) {
        return startTransfer(data);
    }

    @SuppressWarnings("unchecked")
    public int startTransfer(Object data) {
        return execute((T) data);
    }

    public int execute(T data) {
        if (this == END) {
            return 2;
        }
        int code = getTransferListener().startTransfer(data);
        finishTransfer(tag);
        return code;
    }

    public void finishTransfer(String key) {
        if (!finished) {
            finished = true;
            onTransferEnd();
        }
    }

    public void onTransferEnd() {
        release();
    }

    public void release() {
    }

    /** Ids of the devices not yet handled (error type 0). */
    public List<String> filterPendingDevices(List<ComplexDeviceBean> devices) {
        List<String> ids = new ArrayList<>();
        if (devices != null) {
            for (ComplexDeviceBean device : devices) {
                if (device != null && device.getErrorType() == 0) {
                    ids.add(device.getDevId());
                }
            }
        }
        return ids;
    }
}
