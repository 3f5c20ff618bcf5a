/* Stand-in for the EZVIZ SDK (com.videogo, not served; it drives cameras, so no video is played): a recorded file to play back. */
package com.videogo.openapi.bean;

public class EZDeviceRecordFile {
}
