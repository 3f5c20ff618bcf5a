/* Stand-in for the Hikvision cloud SDK (com.hikvision.cloud.sdk, not published; it drives cameras, so no video is played): player listeners. */
package com.hikvision.cloud.sdk.core;

public class CloudOpenSDKListener {
    public interface OnRealPlayListener {
        default void onVideoSizeChanged(int videoWidth, int videoHeight) {
        }

        default void onRealPlaySuccess() {
        }

        default void onStopRealPlaySuccess() {
        }

        default void onRealPlayFailed(int errorCode, String moduleCode, String description, String sulution) {
        }
    }

    public abstract static class OnBackPlayListener {
        public void onVideoSizeChanged(int videoWidth, int videoHeight) {
        }

        public void onBackPlaySuccess() {
        }

        public void onStopBackPlaySuccess() {
        }

        public void onBackPlayFailed(int errorCode, String moduleCode, String description, String sulution) {
        }

        public void onBackPlayFinish() {
        }
    }

    public interface OnVoiceTalkListener {
        default void onStartVoiceTalkSuccess() {
        }

        default void onStopVoiceTalkSuccess() {
        }

        default void onVoiceTalkFail(int errorCode, String moduleCode, String description, String sulution) {
        }
    }
}
