/*
 * Base for chain steps that work on a group package: it adds a package reference and an optional
 * device id list to BaseDeviceTransferDeal. propagateGroupPackage follows getNext down the chain
 * and sets the package on each later GroupTransferTask, skipping other step types. Later steps see
 * the package only after that call.
 */
package com.tuya.sdk.lighting_sdk;

import com.tuya.smart.lighting.sdk.bean.GroupPackBeanExt;
import com.tuya.smart.lighting.sdk.impl.DefaultDeviceTransferListener;

import java.util.List;

public abstract class GroupTransferTask<T> extends BaseDeviceTransferDeal<T> {

    public GroupPackBeanExt groupPackage;
    public String name;
    public List<String> devIds;

    public GroupTransferTask(long areaId, long gId, List<String> devIds, DefaultDeviceTransferListener listener) {
        super(areaId, gId, devIds, listener);
    }

    /**
     * The second list is stored in this class's devIds field, while the first list goes to the
     * superclass.
     */
    public GroupTransferTask(long areaId, long gId, List<String> devIds, List<String> deviceIds, DefaultDeviceTransferListener listener) {
        super(areaId, gId, devIds, listener);
        this.devIds = deviceIds;
    }

    public void propagateGroupPackage(GroupPackBeanExt groupPackage) {
        BaseDeviceTransferDeal<?> next = getNext();
        while(next != null){
            if (next instanceof GroupTransferTask){
                ((GroupTransferTask<?>) next).setGroupPackage(groupPackage);
            }
            next = next.getNext();
        }
    }

    public void setGroupPackage(GroupPackBeanExt groupPackage) {
        this.groupPackage = groupPackage;
    }

    public GroupPackBeanExt getGroupPackage(){
        return groupPackage;
    }
}
