// This file stands in for the vendor lighting SDK (com.tuya.smart.lighting.sdk.repair.bean.RepairFinishResultBean).
package com.tuya.smart.lighting.sdk.repair.bean;

/** A finished repair ticket. */
public class RepairFinishResultBean {
    private String ticketNo;
    private int ticketStatus;

    public String getTicketNo() {
        return ticketNo;
    }

    public void setTicketNo(String ticketNo) {
        this.ticketNo = ticketNo;
    }

    public int getTicketStatus() {
        return ticketStatus;
    }

    public void setTicketStatus(int ticketStatus) {
        this.ticketStatus = ticketStatus;
    }
}
