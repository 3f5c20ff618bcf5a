package com.garlario.tools.bean;

import java.util.ArrayList;
import java.util.List;

/** The gateway's reply over Bluetooth to a Wi-Fi scan: result code (0 = done), sequence number and the network names it sees. */
public class WiFiData {
    private int ret;
    private int seq;
    private List<String> data = new ArrayList<>();

    public int getRet() {
        return ret;
    }

    public int getSeq() {
        return seq;
    }

    public List<String> getData() {
        return data;
    }
}
