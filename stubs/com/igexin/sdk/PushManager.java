// This file stands in for the Getui push SDK (com.igexin.sdk.PushManager), with the calls the app makes:
// starting push with the app's push service, registering the service the SDK hands the client id to, and the
// feedback that acknowledges a pass-through message. There is no push server: the client id is made here once
// per installation, and the feedback is kept here and reported as sent.
package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class PushManager {
    /** The extra of the intent that hands the client id to the app's GTIntentService. */
    static final String EXTRA_CLIENT_ID = "clientId";
    private static final PushManager INSTANCE = new PushManager();
    private final List<String> feedback = new ArrayList<>();
    private String clientId;
    private Class<?> intentService;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    /** Starts the app's push service and takes the installation's client id, which goes to the registered intent service. */
    public void initialize(Context context, Class<?> pushService) {
        context.startService(new Intent(context, pushService));
        SharedPreferences prefs = context.getSharedPreferences("igexin_push", Context.MODE_PRIVATE);
        clientId = prefs.getString(EXTRA_CLIENT_ID, null);
        if (clientId == null) {
            clientId = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(EXTRA_CLIENT_ID, clientId).apply();
        }
        handOver(context);
    }

    /** The app's GTIntentService, which gets the client id (now, once push is started) and the messages. */
    public void registerPushIntentService(Context context, Class<? extends GTIntentService> service) {
        intentService = service;
        handOver(context);
    }

    private void handOver(Context context) {
        if (clientId != null && intentService != null) {
            context.startService(new Intent(context, intentService).putExtra(EXTRA_CLIENT_ID, clientId));
        }
    }

    public boolean sendFeedbackMessage(Context context, String taskId, String messageId, int actionId) {
        if (taskId == null || messageId == null) {
            return false;
        }
        feedback.add(taskId + "/" + messageId + "/" + actionId);
        return true;
    }
}
