/*
 * Bundles data for one home that is loaded together: the cloud mesh and SIG mesh lists, the area
 * beans and area levels, the home itself, the project area list response and the collected areas.
 * Each field is read and written only through its getter and setter with no copying, so callers
 * share the lists they pass in.
 */
package com.tuya.smart.lighting.sdk.bean;

import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.bean.SimpleAreaBean;
import com.tuya.smart.lighting.sdk.area.bean.AreaListInProjectResponse;
import com.tuya.smart.sdk.bean.BlueMeshBean;
import com.tuya.smart.sdk.bean.SigMeshBean;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class HomeBatchData {

    /**
     * 云端Mesh
     */
    private List<BlueMeshBean> mMeshBeans;
    private List<SigMeshBean> mSigMeshBeans;
    private List<AreaBean> areaBeans;
    private List<SimpleAreaBean> areaLevels;
    private HomeBean homeBean;
    private AreaListInProjectResponse areaListInProjectResponse;
    /**
     * Starts as an empty CopyOnWriteArrayList, so getCollectionList is non-null and can be
     * iterated while another thread adds, because each iterator reads a snapshot.
     * setCollectionList replaces it with whatever list is passed, including null, which drops both
     * guarantees.
     */
    private List<AreaBean> collectionList = new CopyOnWriteArrayList<>();


    public List<BlueMeshBean> getMeshBeans() {
        return mMeshBeans;
    }

    public void setMeshBeans(List<BlueMeshBean> meshBeans) {
        mMeshBeans = meshBeans;
    }

    public List<SigMeshBean> getSigMeshBeans() {
        return mSigMeshBeans;
    }

    public void setSigMeshBeans(List<SigMeshBean> sigMeshBeans) {
        mSigMeshBeans = sigMeshBeans;
    }

    public List<AreaBean> getAreaBeans() {
        return areaBeans;
    }

    public void setAreaBeans(List<AreaBean> areaBeans) {
        this.areaBeans = areaBeans;
    }

    public List<SimpleAreaBean> getAreaLevels() {
        return areaLevels;
    }

    public void setAreaLevels(List<SimpleAreaBean> areaLevels) {
        this.areaLevels = areaLevels;
    }

    public HomeBean getHomeBean() {
        return homeBean;
    }

    public void setHomeBean(HomeBean homeBean) {
        this.homeBean = homeBean;
    }


    public AreaListInProjectResponse getAreaListInProjectResponse() {
        return areaListInProjectResponse;
    }

    public void setAreaListInProjectResponse(AreaListInProjectResponse areaListInProjectResponse) {
        this.areaListInProjectResponse = areaListInProjectResponse;
    }

    public void setCollectionList(List<AreaBean> collectionList) {
        this.collectionList = collectionList;
    }

    public List<AreaBean> getCollectionList() {
        return collectionList;
    }
}
