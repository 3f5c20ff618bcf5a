package com.garlario.tools.view;

/** Confirmation callbacks of the app's dialogs. */
public class LoginDialog {

    public interface LoginCallback {
        void callback();
    }
}
