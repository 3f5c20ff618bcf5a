// This file stands in for the Getui push SDK (com.igexin.sdk.PushService): the SDK's long-lived connection
// service, which the app subclasses and declares in its manifest. The push server is not here, so it holds
// no connection.
package com.igexin.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class PushService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
