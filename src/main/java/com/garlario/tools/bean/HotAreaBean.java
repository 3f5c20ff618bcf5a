/*
 * Models a result with a returnSuccess flag, two loosely typed error fields and two collections: a
 * flat list of ListBean entries and a list of DetailsBean lists. Every field is a mutable value
 * behind a plain getter and setter. No method checks or links the two collections, so any match
 * between a ListBean entry and an inner details list rests on the code that fills them. A new
 * instance has returnSuccess false and both lists null.
 */
package com.garlario.tools.bean;

import java.util.List;

public class HotAreaBean {

    private boolean returnSuccess;
    /**
     * returnErrCode and returnErrMsg are typed Object, so they accept a value of any type, and a
     * caller must cast them or call toString before treating them as text or numbers.
     */
    private Object returnErrCode;
    private Object returnErrMsg;
    private List<ListBean> list;
    /**
     * details nests lists two deep: getDetails().get(i) yields one inner list, and its size is
     * independent of every other inner list.
     */
    private List<List<DetailsBean>> details;

    public boolean isReturnSuccess() {
        return returnSuccess;
    }

    public void setReturnSuccess(boolean returnSuccess) {
        this.returnSuccess = returnSuccess;
    }

    public Object getReturnErrCode() {
        return returnErrCode;
    }

    public void setReturnErrCode(Object returnErrCode) {
        this.returnErrCode = returnErrCode;
    }

    public Object getReturnErrMsg() {
        return returnErrMsg;
    }

    public void setReturnErrMsg(Object returnErrMsg) {
        this.returnErrMsg = returnErrMsg;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public List<List<DetailsBean>> getDetails() {
        return details;
    }

    public void setDetails(List<List<DetailsBean>> details) {
        this.details = details;
    }

    /**
     * ListBean is one entry of list; remainRate is kept as a String while the other figures are
     * ints, so no arithmetic is done on it here.
     */
    public static class ListBean {

        private String areaName;
        private int enterNum;
        private int avaTime;
        private int remainNum;
        private String remainRate;

        public String getAreaName() {
            return areaName;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        public int getEnterNum() {
            return enterNum;
        }

        public void setEnterNum(int enterNum) {
            this.enterNum = enterNum;
        }

        public int getAvaTime() {
            return avaTime;
        }

        public void setAvaTime(int avaTime) {
            this.avaTime = avaTime;
        }

        public int getRemainNum() {
            return remainNum;
        }

        public void setRemainNum(int remainNum) {
            this.remainNum = remainNum;
        }

        public String getRemainRate() {
            return remainRate;
        }

        public void setRemainRate(String remainRate) {
            this.remainRate = remainRate;
        }
    }

    /**
     * DetailsBean is one row of an inner details list; its time is a String stored as given, with
     * no parsing, and num, allnum, averageQueueTime and ruleid are plain ints with no range check.
     */
    public static class DetailsBean {

        private String time;
        private String deviceSerial;
        private int num;
        private int ruleid;
        private int averageQueueTime;
        private int allnum;
        private String channelName;

        public String getDeviceSerial() {
            return deviceSerial;
        }

        public void setDeviceSerial(String deviceSerial) {
            this.deviceSerial = deviceSerial;
        }

        public int getRuleid() {
            return ruleid;
        }

        public void setRuleid(int ruleid) {
            this.ruleid = ruleid;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public String getChannelName() {
            return channelName;
        }

        public void setChannelName(String channelName) {
            this.channelName = channelName;
        }

        public int getAverageQueueTime() {
            return averageQueueTime;
        }

        public void setAverageQueueTime(int averageQueueTime) {
            this.averageQueueTime = averageQueueTime;
        }

        public int getAllnum() {
            return allnum;
        }

        public void setAllnum(int allnum) {
            this.allnum = allnum;
        }
    }
}
