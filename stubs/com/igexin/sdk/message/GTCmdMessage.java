// This file stands in for the Getui push SDK (com.igexin.sdk.message.GTCmdMessage); the app reads none of its fields.
package com.igexin.sdk.message;

public class GTCmdMessage {
}
