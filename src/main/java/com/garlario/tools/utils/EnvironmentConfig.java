package com.garlario.tools.utils;

/** The camera cloud's host, held by Business. */
public class EnvironmentConfig {
    private String host;

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }
}
