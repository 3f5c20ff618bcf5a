package com.garlario.tools.activity.areamanagement.wylight;

/**
 * Gateway set-up over Bluetooth LE for a room (extra roomId): search for the "IoT Gateway", pick
 * wired or Wi-Fi mode (the Wi-Fi network and password come back from BlueWifiActivity) and send
 * the network command. The flow is the one of BlueReplaseActivity.
 */
public class BlueActivity extends BlueReplaseActivity {
}
