package com.garlario.tools.bean;

/** Token answer of the camera cloud's client-credentials call. */
public class AccessTokenResponse {
    private String access_token;

    public String getAccess_token() {
        return access_token;
    }
}
