/*
 * Base for a project micro service: subclasses supply the current project id, and a project switch
 * goes to the relation service found through MicroContext, or is skipped if none is registered.
 */
package com.tuya.commerciallighting.commonbiz.bizbundle.project.api;

import com.tuya.smart.api.MicroContext;
import com.tuya.smart.api.service.MicroService;
import com.tuya.smart.commonbiz.relation.api.AbsRelationService;

public abstract class AbsBizBundleProjectService extends MicroService {

    public abstract long getCurrentProjectId();

    public void shiftCurrentProject(long projectId, String name) {
        AbsRelationService absFamilyService =
                MicroContext.findServiceByInterface(AbsRelationService.class.getName());
        if(absFamilyService!=null){
            absFamilyService.shiftCurrentRelation(projectId,name);
        }
    }
}
