package com.garlario.tools.bean;

/** The gateway's reply over Bluetooth to a network-mode command: result code (0 = done) and the request's sequence number. */
public class GetwayData {
    private int ret;
    private int seq;

    public int getRet() {
        return ret;
    }

    public int getSeq() {
        return seq;
    }
}
