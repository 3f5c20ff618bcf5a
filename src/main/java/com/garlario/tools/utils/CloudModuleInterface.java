/*
 * Declares six asynchronous cloud requests, each taking a request body, a target url and a handler
 * that later receives the result.
 */
package com.garlario.tools.utils;

public interface CloudModuleInterface
{
    void getAccessToken(String content, String url, BaseHandler handler);

    void getDeviceList(String content, String url, BaseHandler handler);

    void getCameraToken(String content, String url, BaseHandler handler);

    void getLocalRecord(String content, String url, BaseHandler handler);

    void getCloudRecord(String content, String url, BaseHandler handler);

    void getLCConfig(String content, String url, BaseHandler handler);
}
