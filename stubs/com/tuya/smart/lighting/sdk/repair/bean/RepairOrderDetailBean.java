// This file stands in for the vendor lighting SDK (com.tuya.smart.lighting.sdk.repair.bean.RepairOrderDetailBean).
package com.tuya.smart.lighting.sdk.repair.bean;

/** One repair ticket. */
public class RepairOrderDetailBean {
    private String ticketNo;
    private String devId;
    private String ticketContent;
    private String problemClassification;
    private int ticketStatus;
    private String feedbackContent;

    public String getTicketNo() {
        return ticketNo;
    }

    public void setTicketNo(String ticketNo) {
        this.ticketNo = ticketNo;
    }

    public String getDevId() {
        return devId;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public String getTicketContent() {
        return ticketContent;
    }

    public void setTicketContent(String ticketContent) {
        this.ticketContent = ticketContent;
    }

    public String getProblemClassification() {
        return problemClassification;
    }

    public void setProblemClassification(String problemClassification) {
        this.problemClassification = problemClassification;
    }

    public int getTicketStatus() {
        return ticketStatus;
    }

    public void setTicketStatus(int ticketStatus) {
        this.ticketStatus = ticketStatus;
    }

    public String getFeedbackContent() {
        return feedbackContent;
    }

    public void setFeedbackContent(String feedbackContent) {
        this.feedbackContent = feedbackContent;
    }
}
