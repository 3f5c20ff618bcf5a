/*
 * Callback interface that passes a string together with an int position.
 */
package com.garlario.tools.utils;

public interface GarlarioWYCallBack {
    void getText(String text,int position);
}
