package com.garlario.tools.bean;

/** A LAN device's UDP reply; act 2 names the MQTT broker (host, port), the topic place and the user. */
public class MqttData {
    private int act;
    private String host;
    private String port;
    private String place;
    private String username;

    public int getAct() { return act; }
    public String getHost() { return host; }
    public String getPort() { return port; }
    public String getPlace() { return place; }
    public String getUsername() { return username; }
}
