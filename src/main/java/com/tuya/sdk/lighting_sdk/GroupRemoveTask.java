/*
 * Works through a list of filter groups and, for each mesh group id a group maps to devices, calls
 * setGroupPackEnabled with false for that group's pending device ids. When every group is done, it
 * hands the original list to the next task. The work is strictly sequential: processNextGroup
 * takes the head of a copied list, and removeGroupDevices takes the first entry of a copied map.
 * Each callback removes what it handled and continues, so at most one request is in flight.
 * Outcomes are written onto the ComplexDeviceBean objects themselves, which the copies share with
 * the list passed on.
 */
package com.tuya.sdk.lighting_sdk;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.lighting.sdk.bean.ComplexDeviceBean;
import com.tuya.smart.lighting.sdk.bean.FilterGroup;
import com.tuya.smart.lighting.sdk.impl.DefaultDeviceTransferListener;
import com.tuya.smart.lighting.sdk.util.LightingLoggerHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class GroupRemoveTask extends GroupTransferTask<List<FilterGroup>> {

    public GroupRemoveTask(long homeId, long areaId, List<String> list, DefaultDeviceTransferListener listener) {
        super(homeId, areaId, list, listener);
    }

    /**
     * Returns 0 when removal has started; in that case the next task is called later from the
     * processing path. Returns 2 when the list was null or empty, after the next task has already
     * run synchronously.
     */
    public int transferFilterGroups(List<FilterGroup> filterGroups) {
        LightingLoggerHelper.input(TAG, filterGroups);
        // State 60 is reported before the list is checked, so it is sent even when there is
        // nothing to remove.
        transferListener.onTransferStateChanged(60);
        this.filterGroups = filterGroups;
        if(filterGroups != null && filterGroups.size() > 0){
            // A shallow copy is consumed so that dropping finished groups never shrinks the list
            // stored in filterGroups, which the next task receives.
            ArrayList<FilterGroup> copyFilterList = new ArrayList<>(filterGroups);
            processNextGroup(copyFilterList);
            return 0;
        } else {
            getNext().execute(filterGroups);
        }
        return 2;

    }

    @Override
    public int execute(List<FilterGroup> data) {
        return transferFilterGroups(data);
    }

    @Override
    public void release() {

    }

    /**
     * Base case: an empty working list means every group is finished, so the stored original list
     * goes to the next task.
     */
    private void processNextGroup(ArrayList<FilterGroup> groups) {
        if (groups.size() <= 0) {
            getNext().execute(filterGroups);
            return;
        }
        FilterGroup filterGroup = groups.get(0);
        // Null groups, and groups with no device map or an empty one, are dropped without any
        // request.
        if (filterGroup == null
                || filterGroup.getRemoveSuccessDeviceBeans() == null
                || filterGroup.getRemoveSuccessDeviceBeans().size() <= 0) {

            groups.remove(filterGroup);
            processNextGroup(groups);

        } else {
            // The map is copied because entries are removed as each group id finishes. The
            // FilterGroup's own map stays intact.
            Map<Long, List<ComplexDeviceBean>> beanMap = new HashMap<>(filterGroup.getRemoveSuccessDeviceBeans());
            removeGroupDevices(groups,filterGroup,beanMap);
        }
    }

    /**
     * Handles one group id per call. The map's first entry is sent, removed once its request ends,
     * and the method calls itself until the map is empty, then moves on to the next FilterGroup.
     */
    private void removeGroupDevices(final ArrayList<FilterGroup> groups,final FilterGroup filterGroup, final Map<Long, List<ComplexDeviceBean>> beanMap) {
        if (beanMap == null || beanMap.isEmpty()) {
            groups.remove(filterGroup);
            processNextGroup(groups);
            return;
        }

        Iterator<Map.Entry<Long, List<ComplexDeviceBean>>> iterator = beanMap.entrySet().iterator();
        if (!iterator.hasNext()) {
            groups.remove(filterGroup);
            processNextGroup(groups);
            return;
        }

        final Map.Entry<Long, List<ComplexDeviceBean>> next = iterator.next();
        final Long groupId = next.getKey();
        final List<ComplexDeviceBean> devices = next.getValue();
        // An entry whose device list yields no pending ids is removed without sending a request.
        final List<String> devicesToRemove = filterPendingDevices(devices);
        if (devicesToRemove.isEmpty()) {
            beanMap.remove(groupId);
            removeGroupDevices(groups, filterGroup, beanMap);
            return;
        }

        // Both outcomes remove the entry and continue, so a failed group does not stop the groups
        // after it. Only the failure path notifies the listener, passing the group id, the ids
        // that were sent and the server's error message and code.
        new GroupPackModel(business).setGroupPackEnabled(groupId, false, devicesToRemove, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, Boolean bean, String s) {
                List<ComplexDeviceBean> devices = next.getValue();
                Long groupId = next.getKey();
                for (ComplexDeviceBean bean1:devices){
                    if (bean1 == null){
                        continue;
                    }
                    // Every non-null device of a failed group is tagged with error type 60.
                    bean1.setErrorType(60);
                }
                beanMap.remove(groupId);
                transferListener.bindDeviceToGroupByGroupError(groupId, devicesToRemove,businessResponse.getErrorMsg(), businessResponse.getErrorCode());
                removeGroupDevices(groups, filterGroup, beanMap);
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, Boolean bean, String s) {
                List<ComplexDeviceBean> devices = next.getValue();
                Long groupId = next.getKey();
                for (ComplexDeviceBean bean1:devices){
                    if (bean1 == null){
                        continue;
                    }
                    // Every non-null device in the entry is tagged 100, including any that
                    // filterPendingDevices left out of the request.
                    bean1.setErrorType(100);
                }
                beanMap.remove(groupId);
                removeGroupDevices(groups, filterGroup, beanMap);
            }
        });

    }
}
