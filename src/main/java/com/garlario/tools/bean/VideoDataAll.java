/*
 * Holds one storeName with pass, enter and leave counts in three int forms: the plain count, a Hb
 * variant and a Tb variant. It also holds String companions such as passHb and enterTb and three
 * enterRate strings. flows holds a list of FlowsBean rows that repeat the plain and Hb figures per
 * time value but drop the Tb ones. All fields are plain getter and setter pairs. No method
 * computes a rate or keeps the rows consistent with the totals, so the code that fills the object
 * must set every figure itself.
 */
package com.garlario.tools.bean;

import java.util.List;

public class VideoDataAll {

    /**
     * storeName is the only naming field; a new instance has it null and every int count at 0.
     */
    private String storeName;
    private int passNum;
    private int enterNum;
    private int leaveNum;
    /**
     * The int fields passNumHb through leaveNumTb are counts, while the String fields from passHb
     * onward are separate values with no conversion between them, so setting passNumHb does not
     * change passHb.
     */
    private int passNumHb;
    private int enterNumHb;
    private int leaveNumHb;
    private int passNumTb;
    private int enterNumTb;
    private int leaveNumTb;
    private String passHb;
    private String enterHb;
    private String leaveHb;
    private String passTb;
    private String enterTb;
    private String leaveTb;
    /**
     * enterRate and its Hb and Tb forms are Strings at this level, yet FlowsBean stores enterRate
     * and enterRateHb as doubles, so moving a value between levels needs an explicit parse or
     * format.
     */
    private String enterRate;
    private String enterRateHb;
    private String enterRateTb;
    /**
     * flows starts null until setFlows is called, so a reader must check it before iterating.
     */
    private List<FlowsBean> flows;

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public int getPassNum() {
        return passNum;
    }

    public void setPassNum(int passNum) {
        this.passNum = passNum;
    }

    public int getEnterNum() {
        return enterNum;
    }

    public void setEnterNum(int enterNum) {
        this.enterNum = enterNum;
    }

    public int getLeaveNum() {
        return leaveNum;
    }

    public void setLeaveNum(int leaveNum) {
        this.leaveNum = leaveNum;
    }

    public int getPassNumHb() {
        return passNumHb;
    }

    public void setPassNumHb(int passNumHb) {
        this.passNumHb = passNumHb;
    }

    public int getEnterNumHb() {
        return enterNumHb;
    }

    public void setEnterNumHb(int enterNumHb) {
        this.enterNumHb = enterNumHb;
    }

    public int getLeaveNumHb() {
        return leaveNumHb;
    }

    public void setLeaveNumHb(int leaveNumHb) {
        this.leaveNumHb = leaveNumHb;
    }

    public int getPassNumTb() {
        return passNumTb;
    }

    public void setPassNumTb(int passNumTb) {
        this.passNumTb = passNumTb;
    }

    public int getEnterNumTb() {
        return enterNumTb;
    }

    public void setEnterNumTb(int enterNumTb) {
        this.enterNumTb = enterNumTb;
    }

    public int getLeaveNumTb() {
        return leaveNumTb;
    }

    public void setLeaveNumTb(int leaveNumTb) {
        this.leaveNumTb = leaveNumTb;
    }

    public String getPassHb() {
        return passHb;
    }

    public void setPassHb(String passHb) {
        this.passHb = passHb;
    }

    public String getEnterHb() {
        return enterHb;
    }

    public void setEnterHb(String enterHb) {
        this.enterHb = enterHb;
    }

    public String getLeaveHb() {
        return leaveHb;
    }

    public void setLeaveHb(String leaveHb) {
        this.leaveHb = leaveHb;
    }

    public String getPassTb() {
        return passTb;
    }

    public void setPassTb(String passTb) {
        this.passTb = passTb;
    }

    public String getEnterTb() {
        return enterTb;
    }

    public void setEnterTb(String enterTb) {
        this.enterTb = enterTb;
    }

    public String getLeaveTb() {
        return leaveTb;
    }

    public void setLeaveTb(String leaveTb) {
        this.leaveTb = leaveTb;
    }

    public String getEnterRate() {
        return enterRate;
    }

    public void setEnterRate(String enterRate) {
        this.enterRate = enterRate;
    }

    public String getEnterRateHb() {
        return enterRateHb;
    }

    public void setEnterRateHb(String enterRateHb) {
        this.enterRateHb = enterRateHb;
    }

    public String getEnterRateTb() {
        return enterRateTb;
    }

    public void setEnterRateTb(String enterRateTb) {
        this.enterRateTb = enterRateTb;
    }

    public List<FlowsBean> getFlows() {
        return flows;
    }

    public void setFlows(List<FlowsBean> flows) {
        this.flows = flows;
    }

    /**
     * FlowsBean is one row of flows, keyed by its time String; it has no Tb fields and no
     * storeName, so those figures exist only on the parent.
     */
    public static class FlowsBean {

        private int enterNum;
        private int enterNumHb;
        /**
         * enterRate and enterRateHb are doubles here, so an unset rate reads as 0.0 rather than
         * null.
         */
        private double enterRate;
        private double enterRateHb;
        private int leaveNum;
        private int leaveNumHb;
        private int passNum;
        private int passNumHb;
        /**
         * time is a String stored as given; no parsing or ordering happens here, so rows keep the
         * order of the list they arrived in.
         */
        private String time;

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public int getPassNum() {
            return passNum;
        }

        public void setPassNum(int passNum) {
            this.passNum = passNum;
        }

        public int getEnterNum() {
            return enterNum;
        }

        public void setEnterNum(int enterNum) {
            this.enterNum = enterNum;
        }

        public int getLeaveNum() {
            return leaveNum;
        }

        public void setLeaveNum(int leaveNum) {
            this.leaveNum = leaveNum;
        }

        public int getPassNumHb() {
            return passNumHb;
        }

        public void setPassNumHb(int passNumHb) {
            this.passNumHb = passNumHb;
        }

        public int getEnterNumHb() {
            return enterNumHb;
        }

        public void setEnterNumHb(int enterNumHb) {
            this.enterNumHb = enterNumHb;
        }

        public int getLeaveNumHb() {
            return leaveNumHb;
        }

        public void setLeaveNumHb(int leaveNumHb) {
            this.leaveNumHb = leaveNumHb;
        }

        public double getEnterRate() {
            return enterRate;
        }

        public void setEnterRate(double enterRate) {
            this.enterRate = enterRate;
        }

        public double getEnterRateHb() {
            return enterRateHb;
        }

        public void setEnterRateHb(double enterRateHb) {
            this.enterRateHb = enterRateHb;
        }
    }
}
