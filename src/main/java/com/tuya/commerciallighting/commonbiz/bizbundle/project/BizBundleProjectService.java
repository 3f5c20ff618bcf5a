/*
 * Gets the current project id by asking the relation service, found by its interface name, for its
 * current gid.
 */
package com.tuya.commerciallighting.commonbiz.bizbundle.project;

import com.tuya.commerciallighting.commonbiz.bizbundle.project.api.AbsBizBundleProjectService;
import com.tuya.smart.api.MicroContext;
import com.tuya.smart.commonbiz.relation.api.AbsRelationService;

/** The app's current project: the current relation's id (0 when none is chosen). */
public class BizBundleProjectService extends AbsBizBundleProjectService {
    @Override
    public long getCurrentProjectId() {
        AbsRelationService relationService = MicroContext.findServiceByInterface(AbsRelationService.class.getName());
        // If no relation service is registered, the id is 0.
        return relationService == null ? 0 : relationService.getCurrentGid();
    }
}
