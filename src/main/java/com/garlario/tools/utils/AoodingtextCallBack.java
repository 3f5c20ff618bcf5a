/*
 * Callback interface that delivers one string of text to its implementer.
 */
package com.garlario.tools.utils;

public interface AoodingtextCallBack {
    void getText(String text);
}
