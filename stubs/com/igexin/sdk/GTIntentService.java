// This file stands in for the Getui push SDK (com.igexin.sdk.GTIntentService): the service through which the
// SDK hands the app its client id, pass-through messages and notification events. The SDK's server is not
// here: PushManager hands over the client id; whatever delivers a message calls these callbacks on the app's subclass.
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

public abstract class GTIntentService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** The SDK's hand-over: a client id from PushManager reaches onReceiveClientId. */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String clientId = intent == null ? null : intent.getStringExtra(PushManager.EXTRA_CLIENT_ID);
        if (clientId != null) onReceiveClientId(this, clientId);
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    public abstract void onReceiveServicePid(Context context, int pid);

    public abstract void onReceiveClientId(Context context, String clientId);

    public abstract void onReceiveMessageData(Context context, GTTransmitMessage msg);

    public abstract void onReceiveOnlineState(Context context, boolean online);

    public abstract void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage);

    public abstract void onNotificationMessageArrived(Context context, GTNotificationMessage msg);

    public abstract void onNotificationMessageClicked(Context context, GTNotificationMessage msg);
}
