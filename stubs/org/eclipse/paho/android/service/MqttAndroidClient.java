/* Stand-in for Paho's Android service client (the served one needs the old support library and a bound service): the served Paho MQTT async client, with results handed to the main thread. */
package org.eclipse.paho.android.service;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

public class MqttAndroidClient {
    private final Handler main = new Handler(Looper.getMainLooper());
    /**
     * The context is kept but never used: Paho's Android client binds its MqttService and
     * registers a broadcast receiver through it, while this stub runs the MQTT connection in the
     * app's own process.
     */
    private final Context context;
    private final String serverURI;
    private final String clientId;
    private MqttAsyncClient client;
    private MqttCallback callback;

    public MqttAndroidClient(Context context, String serverURI, String clientId) {
        this.context = context;
        this.serverURI = serverURI;
        this.clientId = clientId;
    }

    private MqttAsyncClient client() throws MqttException {
        if (client == null) {
            // Unacknowledged QoS 1 and 2 messages are held only in memory and are lost with the
            // process. Paho's Android client falls back to file persistence in the app's files
            // directory when given none.
            client = new MqttAsyncClient(serverURI, clientId, new MemoryPersistence());
            client.setCallback(new MqttCallback() {
                @Override
                public void connectionLost(Throwable cause) {
                    main.post(() -> {
                        if (callback != null) callback.connectionLost(cause);
                    });
                }

                @Override
                public void messageArrived(String topic, MqttMessage message) {
                    main.post(() -> {
                        if (callback == null) return;
                        try {
                            callback.messageArrived(topic, message);
                        } catch (Exception e) {
                            callback.connectionLost(e);
                        }
                    });
                }

                @Override
                public void deliveryComplete(IMqttDeliveryToken token) {
                    main.post(() -> {
                        if (callback != null) callback.deliveryComplete(token);
                    });
                }
            });
        }
        return client;
    }

    public void setCallback(MqttCallback callback) {
        this.callback = callback;
    }

    /** Stops handing the connection's events to this client's callback. */
    public void unregisterResources() {
        // Only the callback is dropped, so the connection keeps running and later events are
        // ignored. Paho's Android client also unregisters its broadcast receiver and unbinds from
        // MqttService here.
        callback = null;
    }

    public boolean isConnected() {
        return client != null && client.isConnected();
    }

    public String getServerURI() {
        return serverURI;
    }

    public IMqttToken connect(MqttConnectOptions options, Object userContext, IMqttActionListener listener)
            throws MqttException {
        return client().connect(options, userContext, onMain(listener));
    }

    public IMqttToken disconnect() throws MqttException {
        return client().disconnect();
    }

    public IMqttDeliveryToken publish(String topic, byte[] payload, int qos, boolean retained) throws MqttException {
        return client().publish(topic, payload, qos, retained);
    }

    private IMqttActionListener onMain(IMqttActionListener listener) {
        if (listener == null) return null;
        return new IMqttActionListener() {
            @Override
            public void onSuccess(IMqttToken token) {
                main.post(() -> listener.onSuccess(token));
            }

            @Override
            public void onFailure(IMqttToken token, Throwable error) {
                main.post(() -> listener.onFailure(token, error));
            }
        };
    }
}
