/*
 * Switches the SDK's shared OkHttp client according to MQTT connection state. While MQTT is
 * connected, requests use a client with 10-second timeouts; while it is not, they use one with
 * 1-second timeouts. Both clients are built once when the class loads and kept in a list whose
 * order fixes which is which. judgeMqttStatus must be called to register the status callback and
 * apply the initial choice. After that, the callback swaps the client only on a real change of
 * state, which is tracked in a shared flag.
 */
package com.tuya.smart.lighting.sdk.utils;

import com.tuya.sdk.core.PluginManager;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.network.TuyaSmartNetWork;
import com.tuya.smart.android.network.http.HttpEventListener;
import com.tuya.smart.android.network.http.dns.TuyaOKHttpDNS;
import com.tuya.smart.android.network.http.pin.TuyaCertificatePinner;
import com.tuya.smart.android.network.request.TuyaSmartNetWorkExecutorManager;
import com.tuya.smart.android.network.util.TLSSocketFactory;
import com.tuya.smart.interior.api.ITuyaMqttPlugin;
import com.tuya.smart.interior.mqtt.IMqttServer;
import com.tuya.smart.interior.mqtt.IMqttServerStatusCallback;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.CertificatePinner;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;

public final class NetworkMonitorHelper {

    private static final String TAG = "NetworkMonitorHelper";

    /**
     * Index 0 holds the 10-second client and index 1 the 1-second client, in the order the static
     * block adds them.
     */
    private static List<OkHttpClient> okHttpClients = new ArrayList<>();

    /**
     * Last known MQTT state, so the callback reacts only to transitions and repeated success or
     * error notifications do not reinstall the same client.
     */
    private static boolean isMqttConnecting = false;

    private static IMqttServerStatusCallback serverStatusCallback = new IMqttServerStatusCallback() {
        @Override
        public void onConnectSuccess() {
            if(!isMqttConnecting){
                L.i(TAG,"mqtt---connect");
                isMqttConnecting = true;
                onMqttConnect();
            }
        }

        @Override
        public void onConnectError(String errorCode, String errorMsg) {
            if(isMqttConnecting){
                L.i(TAG,"mqtt---disconnect");
                isMqttConnecting = false;
                onMqttDisconnect();
            }
        }
    };

    static {
        // Each entry becomes one client's read, connect and write timeout in seconds; the value 1
        // also turns off retries and selects HttpDns in newOkHttpClient.
        int[] requestTimeout = new int[]{10, 1};
        for (int i = 0; i < requestTimeout.length; i++) {
            okHttpClients.add(newOkHttpClient(requestTimeout[i]));
        }
    }

    public static boolean judgeMqttStatus() {
        ITuyaMqttPlugin mqttService = PluginManager.service(ITuyaMqttPlugin.class);
        if(mqttService != null){

            IMqttServer mqttServer = mqttService.getMqttServerInstance();
            // The callback is registered before the state is read, so connection changes after
            // this point still reach it.
            mqttServer.registerMqttCallback(serverStatusCallback);

            isMqttConnecting = mqttServer.isRealConnect();
            L.i(TAG, "isMqttConnecting:" + isMqttConnecting);

            if (isMqttConnecting) {
                onMqttConnect();
            } else {
                onMqttDisconnect();
            }
            // The returned value comes from a fresh isRealConnect call rather than from the flag
            // set above.
            return mqttServer.isRealConnect();
        }
        return false;
    }

    private static void onMqttConnect() {
        TuyaSmartNetWork.setOkHttpClient(okHttpClients.get(0));
        L.i(TAG, "onMqttConnect  connectionTimeout:" + TuyaSmartNetWork.getOkHttpClient().connectTimeoutMillis() / 1000);
    }

    private static void onMqttDisconnect() {
        TuyaSmartNetWork.setOkHttpClient(okHttpClients.get(1));
        L.i(TAG, "onMqttDisconnect" + TuyaSmartNetWork.getOkHttpClient().connectTimeoutMillis() / 1000);
    }


    /**
     * All three timeouts take the same value, and retry on connection failure stays on for every
     * timeout except exactly 1 second. Requests run on the SDK's network executor when one exists,
     * otherwise on OkHttp's default dispatcher.
     */
    private static OkHttpClient newOkHttpClient(int connectionTimeout) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.readTimeout(connectionTimeout, TimeUnit.SECONDS);
        builder.connectTimeout(connectionTimeout, TimeUnit.SECONDS);
        builder.writeTimeout(connectionTimeout, TimeUnit.SECONDS);
        builder.eventListenerFactory(HttpEventListener.FACTORY);
        builder.retryOnConnectionFailure(connectionTimeout!=1);
        ExecutorService excuter = TuyaSmartNetWorkExecutorManager.getNetWorkExcuter();
        if(excuter!=null) {
            builder.dispatcher(new Dispatcher(excuter));
        }
        boolean isSSLPinning = isSupportSSLPinning();
        if (isSSLPinning) {
            L.d(TAG, "isSupportSSLPinning: " + isSSLPinning);
            // If the pinner cannot be built, the client goes ahead without pinning even though
            // pinning is enabled in the config.
            CertificatePinner certificatePinner = new TuyaCertificatePinner().createPinner();
            if (certificatePinner != null) {
                L.d(TAG, "builder.certificatePinner");
                builder.certificatePinner(certificatePinner);
            } else {
                L.i(TAG, "builder do not set certificatePinner!");
            }
        }

        //1.配置dns builder.dns(xxx);
        if (connectionTimeout == 1) {
            // The 1-second client resolves through the system resolver via HttpDns; any other
            // timeout uses TuyaOKHttpDNS.
            builder.dns(new HttpDns());
            L.i(TAG,"HttpDns");
        } else {
            builder.dns(TuyaOKHttpDNS.getInstance());
            L.i(TAG,"TuyaOKHttpDNS");
        }

        //2.http1.x协议
        if (!TuyaSmartNetWork.mSdk) {
            // The client is restricted to HTTP/1.1 only when TuyaSmartNetWork.mSdk is false.
            List<Protocol> protocols = new ArrayList<>();
            protocols.add(Protocol.HTTP_1_1);
            builder.protocols(protocols);
            L.d(TAG, "enable protocol 1.1");
        }

        //使用系统默认信任管理器，并用 TLSSocketFactory 包装
        try {
            X509TrustManager trustManager = systemDefaultTrustManager();
            SSLSocketFactory sslSocketFactory = systemDefaultSslSocketFactory(trustManager);
            builder.sslSocketFactory(new TLSSocketFactory(sslSocketFactory), trustManager);
            L.d(TAG, "enable support protocols");
        } catch (Throwable e) {
            // On any failure here, including the AssertionError or IllegalStateException thrown by
            // the helpers below, the client keeps OkHttp's default socket factory.
            L.e(TAG, "enable support protocols error" + e.getMessage());
        }

        return builder.build();
    }


    private static boolean isSupportSSLPinning() {
        return TuyaSmartNetWork.getSyteNoNetWorkConfig().isSupportSSLPinning();
    }

    /**
     * Initialising with a null KeyStore makes the factory use the platform's default trusted
     * certificates. Exactly one X509TrustManager is accepted; anything else throws
     * IllegalStateException.
     */
    private static X509TrustManager systemDefaultTrustManager() {
        try {
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init((KeyStore) null);
            TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
            if (trustManagers.length == 1 && trustManagers[0] instanceof X509TrustManager) {
                return (X509TrustManager) trustManagers[0];
            } else {
                throw new IllegalStateException("Unexpected default trust managers:" + Arrays.toString(trustManagers));
            }
        } catch (GeneralSecurityException exception) {
            L.e(TAG, "The system has no X509TrustManager");
            throw new AssertionError();
        }
    }

    /**
     * Builds a TLS context with no client key managers, the given trust manager and the default
     * random source, and returns its socket factory for TLSSocketFactory to wrap.
     */
    private static SSLSocketFactory systemDefaultSslSocketFactory(X509TrustManager trustManager) {
        try {
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, new TrustManager[]{trustManager}, null);
            return sslContext.getSocketFactory();
        } catch (GeneralSecurityException exception) {
            L.e(TAG, "The system has no SSLSocketFactory");
            throw new AssertionError();
        }
    }

}
