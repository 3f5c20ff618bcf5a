/*
 * Full-screen activity that finds an MQTT broker over UDP and keeps a client connected to it,
 * hosting three pager fragments. On create it opens a sending socket and a receiving socket on
 * port 9451, starts a thread that listens for replies, and sends an act 1 request. A reply with
 * act 2 overwrites HOST, PLACE and USERNAME and calls init, which replaces any earlier client and
 * starts connecting. Connect failures, lost connections and a missing network each lead to another
 * connect attempt while isruning holds. publish sends only after a successful connect has set
 * isconnect, and onDestroy clears isruning, releases the client and closes both sockets.
 */
package com.garlario.tools.activity.sample;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.garlario.tools.R;
import com.garlario.tools.bean.MqttData;
import com.garlario.tools.utils.Common;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.InetAddress;
import java.net.MulticastSocket;
import java.util.UUID;

import org.eclipse.paho.android.service.MqttAndroidClient;
import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.json.JSONException;
import org.json.JSONObject;

public class MqttActivity extends AppCompatActivity {

    private String TAG = getClass().getSimpleName();

    private ViewPager2 viewPager2;
    /**
     * Cleared only in onDestroy; every delayed or callback-driven reconnect checks it, so none
     * runs once the activity is gone.
     */
    private boolean isruning=true;
    /**
     * Overridable by a JVM system property, but init is reached only from a discovery reply that
     * overwrites HOST first, so this default is not the URI a client is built with.
     */
    public String HOST = System.getProperty("garlario.mqtt.host", "tcp://192.168.31.8:1883");//服务器地址（协议+地址+端口）
    public String PLACE = "4209";//主题（不能用中文）
    public   String USERNAME = "YOUR_MQTT_USERNAME";//接头密码
    public String PASSWORD = "YOUR_MQTT_PASSWORD";//认证密码

    /**
     * Fixed at construction from the initial PLACE; publish and init rebuild the same topic from
     * the current PLACE.
     */
    public String PUBLISH_TOPIC = "P/"+PLACE+"/center/q30";//发布主题
    public static String RESPONSE_TOPIC = "message_arrived";//响应主题
    /**
     * onCreate appends the per-install suffix; because cleanSession is false, the broker keys the
     * kept session on this full id.
     */
    public String CLIENTID = "Androidmeqq";   //客户端id

    /**
     * The client and its options are replaced together by init, and doClientConnection reuses both
     * for every retry.
     */
    private MqttAndroidClient mqttAndroidClient;
    private MqttConnectOptions mMqttConnectOptions;
    /**
     * socket1 only receives and socket2 only sends; both use the address field, which is resolved
     * once by whichever setup method runs first.
     */
    private MulticastSocket socket1=null;
    private MulticastSocket socket2=null;
    private InetAddress address=null;
    private RelativeLayout tae,tae1,tae2,tae3,tae4;


    /**
     * Set only by the connect success callback and cleared when init replaces the client; publish
     * does nothing while it is false.
     */
    private boolean isconnect=false;
    private ImageView btn,btn1,btn2,btn3,btn4;
    private ImageView center,cyc1,cyc2;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so the no-title and fullscreen
        // settings come first.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_mqtt1);
        // The client id takes a suffix drawn once per install (23 characters in all, MQTT 3.1's
        // limit), so two devices on one broker don't drop each other.
        if (Common.getUserAcountParam(this, "mqtt_client_id").isEmpty())
            Common.setUserAcountParam(this, "mqtt_client_id", UUID.randomUUID().toString().substring(24));
        CLIENTID += Common.getUserAcountParam(this, "mqtt_client_id");


        // The sending socket is set up first, then the receiving socket, whose setup also starts
        // the listener thread, so replies are already being read before the discovery request at
        // the end of onCreate goes out.
        initudpsocket2();
        initudpsocket1();
        viewPager2 = findViewById(R.id.viewpager_mqtt);
        // -1 is ViewPager2's default offscreen limit, so no extra pages are kept beyond its own
        // caching.
        viewPager2.setOffscreenPageLimit(-1);
        viewPager2.setAdapter(new FragmentStateAdapter(getSupportFragmentManager(), getLifecycle()) {
            @Override
            public Fragment createFragment(int position) {
                // Position 0 is the LCD page, 1 the control page and any other position the music
                // page; each fragment receives this activity.
                if (position == 0) {
                    return MqttLcdFragment.newInstance(MqttActivity.this);
                }else if (position==1){
                    return ConcrolMQttFragment.newInstance(MqttActivity.this);
                }else
                    return MqttMusicFragment.newInstance(MqttActivity.this);

            }

            @Override
            public int getItemCount() {
                return 3;
            }
        });
        RelativeLayout.LayoutParams layoutParams=
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        // The pager opens on the control page, the middle of the three.
        viewPager2.setCurrentItem(1);
        // The discovery request is sent on a worker thread because Android rejects network I/O on
        // the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                sendMultiBroadcast("a","a","a");
            }
        }).start();
    }

    /**
     * Blocks on socket1 in an endless loop; it ends only when receive throws an IOException, which
     * happens for example when onDestroy closes the socket.
     */
    void receiveMultiBroadcast(){
        try {
            while (true){
                // A new 1024-byte buffer is used for each packet; a longer datagram is cut to 1024
                // bytes.
                byte []bys=new byte[1024];
                DatagramPacket packet=new DatagramPacket(bys,bys.length);
                socket1.receive(packet);
                // Decodes the whole buffer, not just the received length, and trim drops the
                // trailing zero bytes: a 60-byte reply leaves 964 NULs, all below space, so trim
                // strips them.
                String msg=new String(packet.getData()).trim();
                Gson gson=new Gson();
                MqttData data;
                try {
                    // A packet that is not valid JSON is skipped with continue, so one bad
                    // datagram does not end the listener.
                    data=gson.fromJson(msg,MqttData.class);
                } catch (JsonParseException e) {
                    e.printStackTrace();
                    continue;
                }
                // Only act 2 replies are used; the act 1 and act 100 messages this class sends
                // itself are ignored if they come back on the shared port.
                if (data!=null && data.getAct()==2){
                     HOST="tcp://"+data.getHost()+":"+data.getPort();//服务器地址（协议+地址+端口）
                     PLACE=data.getPlace();//主题（不能用中文）
                     USERNAME=data.getUsername();//接头密码
                     // init runs on this listener thread, so every later act 2 reply tears down
                     // the current client and connects again.
                     init();
                }
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * Index "a" builds a discovery request carrying act 1 and the index, and sn and value are
     * ignored; any other index builds act 100 with index, sn and value, e.g. ("3","x","1") sends
     * index 3, sn x, value 1.
     */
    void sendMultiBroadcast(String index,String sn,String value)  {
        String mMsg="";
        try {
            if (index.equals("a")){
                JSONObject jsonObject=new JSONObject();

                jsonObject.put("act",1);
                jsonObject.put("index",index);
                mMsg=jsonObject.toString();
            }else {
                JSONObject jsonObject=new JSONObject();
                jsonObject.put("act",100);
                jsonObject.put("index",index);
                jsonObject.put("sn",sn);
                jsonObject.put("value",value);
                mMsg=jsonObject.toString();
            }

            // If creating socket2 failed, the message is silently dropped.
            if (socket2 != null){
                byte[] data =mMsg. getBytes();
                // Goes to the shared address on port 9451, the same port socket1 listens on.
                DatagramPacket packet = new DatagramPacket(data,data.length,address,9451);
                socket2.send(packet);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * Can be called again: any previous receiving socket is closed first so the port is released
     * before rebinding.
     */
    void initudpsocket1(){
        try {
            if (socket1 != null) {
                socket1.close();
                socket1 = null;
            }
            socket1 = new MulticastSocket(9451);
            if (address==null)
                address = InetAddress.getByName(System.getProperty("garlario.udp.address", "255.255.255.255"));
            socket1.joinGroup(address);

        } catch (IOException e) {
            e.printStackTrace();
        }
        // The listener is started after setup so receiveMultiBroadcast reads from the socket just
        // created.
        new Thread(new Runnable() {
            @Override
            public void run() {
                receiveMultiBroadcast();
            }
        }).start();
    }

    void initudpsocket2(){
        try {
            if (socket2 != null) {
                socket2.close();
                socket2 = null;
            }
            socket2 = new MulticastSocket(9451);
            if (address==null)
                address = InetAddress.getByName(System.getProperty("garlario.udp.address", "255.255.255.255"));
            // Allows sending to a broadcast address, and TTL 2 limits multicast packets to two
            // router hops.
            socket2.setBroadcast(true);
            socket2.setReuseAddress(true);
            socket2.setTimeToLive(2);
            socket2.joinGroup(address);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    //初始化
    private void init() {
        // 服务器地址（协议+地址+端口号）
        String uri = HOST;
        // The previous client is disconnected if connected and its Android service resources
        // released before a new one is created, and isconnect is reset so publish waits for the
        // new connection.
        if (mqttAndroidClient != null) {
            try {
                if (mqttAndroidClient.isConnected())
                    mqttAndroidClient.disconnect();
            } catch (MqttException e) {
                e.printStackTrace();
            }
            mqttAndroidClient.unregisterResources();
            isconnect=false;
        }
        // The same CLIENTID is reused, so with cleanSession false the broker resumes that client's
        // kept session.
        mqttAndroidClient = new MqttAndroidClient(this, uri, CLIENTID);
        // 设置MQTT监听并且接受消息
        mqttAndroidClient.setCallback(mqttCallback);

        mMqttConnectOptions = new MqttConnectOptions();
        // 保留会话
        mMqttConnectOptions.setCleanSession(false);
        //3.1 或 3.1.1
        mMqttConnectOptions.setMqttVersion(3);
        // 禁止自动重连，false:不需要；true:实现自动重连发送
        mMqttConnectOptions.setAutomaticReconnect(false);
        // 设置连接超时
        mMqttConnectOptions.setConnectionTimeout(10);
        // 心跳包发送间隔，单位：秒
        mMqttConnectOptions.setKeepAliveInterval(10);
        //接头密码
         mMqttConnectOptions.setUserName(USERNAME);
        // 认证密码
         mMqttConnectOptions.setPassword(PASSWORD.toCharArray());

            // Will payload names this client, e.g. {"terminal_uid":"Androidmeqq<suffix>"}.
            String PUBLISH_MESSAGE = "{\"terminal_uid\":\"" + CLIENTID + "\"}";//发布消息
            String PUBLISH_T = "P/"+PLACE+"/center/q30";
            if (!PUBLISH_MESSAGE.equals("") || !PUBLISH_T.equals("")) {
                // 最后的遗嘱
                // MQTT本身就是为信号不稳定的网络设计的，所以难免一些客户端会无故的和Broker断开连接。
                //当客户端连接到Broker时，可以指定LWT，Broker会定期检测客户端是否有异常。
                //当客户端异常掉线时，Broker就往连接时指定的topic里推送当时指定的LWT消息。

                boolean willSet = false;
                try {
                    //遗嘱
                    mMqttConnectOptions.setWill(PUBLISH_T, PUBLISH_MESSAGE.getBytes(), 2, false);
                    willSet = true;
                } catch (Exception e) {
                    Log.i(TAG, "Exception Occured", e);

                    // A setWill failure is passed to the failure listener, whose 3-second retry
                    // still calls doClientConnection with the options built so far.
                    iMqttActionListener.onFailure(null, e);
                }
                if (willSet)
                    doClientConnection();
            }else
                doClientConnection();

    }

    //发布 （模拟其他客户端发布消息）
    public void publish(String msg ) {
        // Messages are dropped without notice until a connect succeeds.
        if (isconnect) {
            String topic =  "P/"+PLACE+"/center/q30";
            Integer qos = 2;
            Boolean retained = false;
            try {
                //参数分别为：主题、消息的字节数组、服务质量、是否在服务器保留断开连接后的最后一条消息
                Log.i(TAG, "发送消息 ");
                // QoS 2 asks for exactly-once delivery, and retained false means the broker keeps
                // no copy for later subscribers.
                mqttAndroidClient.publish(topic, msg.getBytes(), qos.intValue(), retained.booleanValue());

            } catch (MqttException e) {
                e.printStackTrace();
            }
        }
    }

    // MQTT是否连接成功
    private IMqttActionListener iMqttActionListener = new IMqttActionListener() {

        @Override
        public void onSuccess(IMqttToken token) {
            Log.i(TAG, "连接成功 ");
            isconnect=true;
        }

        @Override
        public void onFailure(IMqttToken token, Throwable error) {
            error.printStackTrace();
            Log.i(TAG, "连接失败 ");
            // Each failed attempt schedules the next one 3 seconds later on the main looper,
            // giving a retry loop until one succeeds or the activity is destroyed.
            if (isruning)
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Checked again because the activity may have been destroyed during the
                        // delay.
                        if (isruning)
                            doClientConnection();
                    }
                },3000);
        }
    };

    // MQTT监听并且接受消息
    private MqttCallback mqttCallback = new MqttCallback() {

        @Override
        public void connectionLost(Throwable cause) {

            Log.i(TAG, "连接断开 ");
            // Reconnects at once, with no delay, while the activity is running.
            if (isruning)
            doClientConnection();
        }

        //publish后会执行到这里
        @Override
        public void deliveryComplete(IMqttDeliveryToken token) {
            // Called after a published message completes delivery; it only logs.
            Log.i(TAG, "11111 ");
        }

        @Override
        public void messageArrived(String topicName, MqttMessage message) throws Exception {
            // The payload is only decoded and logged; no state changes.
            String str1 = new String(message.getPayload());
            Log.i(TAG, "收到消息： " + str1);

        }
    };

    // 连接MQTT服务器
    private void doClientConnection() {
        // Skips the attempt when already connected; isConnectIsNomarl also schedules its own retry
        // when there is no network, so an offline start keeps retrying.
        if (!mqttAndroidClient.isConnected() && isConnectIsNomarl()) {
            try {
                // Asynchronous: the result arrives later in iMqttActionListener.
                mqttAndroidClient.connect(mMqttConnectOptions, null, iMqttActionListener);
            } catch (MqttException e) {
                e.printStackTrace();
            }
        }
    }

    // 判断网络是否连接
    private boolean isConnectIsNomarl() {
        ConnectivityManager connectivityManager = (ConnectivityManager) this.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no default network, which counts as
        // offline here.
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        if (info != null && info.isAvailable()) {
            String name = info.getTypeName();
            Log.i(TAG, "当前网络名称：" + name);
            return true;
        } else {
            Log.i(TAG, "没有可用网络");
            // While offline, doClientConnection is retried every 3 seconds until a network is
            // available or isruning is cleared.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isruning)
                        doClientConnection();
                }
            },3000);
           return false;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // Cleared first, so pending delayed retries find it false and do nothing.
            isruning=false;
            if (mqttAndroidClient != null)
                mqttAndroidClient.disconnect();
        } catch (MqttException e) {
            e.printStackTrace();
        }
        if (mqttAndroidClient != null) {
            // Released and nulled so the client's service resources are not held by a destroyed
            // activity.
            mqttAndroidClient.unregisterResources();
            mqttAndroidClient = null;
        }
        if (socket2 != null) {
            socket2.close();
            socket2=null;
        }
        // Closing socket1 makes the blocked receive throw, which ends the listener thread.
        if (socket1 != null) {
            socket1.close();
            socket1=null;
        }
    }


}
