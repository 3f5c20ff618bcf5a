/*
 * Lets the user pick a Wi-Fi network from the list reported by a Bluetooth LE device, and returns
 * that network name and a typed password to the calling activity. Tapping the search control
 * starts an unfiltered LE scan. The first result whose name equals mTargetDeviceName gets a GATT
 * connection, followed in order by an MTU request, service discovery, enabling notifications, and
 * writing a JSON request. The notification reply is parsed into WiFiData and its entries fill the
 * list. Each failure path disconnects and calls showSearchAgain, which restores the search
 * controls.
 */
package com.garlario.tools.activity.areamanagement.wylight;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garlario.tools.R;
import com.garlario.tools.adapter.SimgleAdapter;
import com.garlario.tools.bean.WiFiData;
import com.garlario.tools.utils.AoodingtextCallBack;
import com.garlario.tools.utils.DialogUtil;
import com.garlario.tools.utils.PhoneInfoUtils;
import com.garlario.tools.utils.StatusBarUtil;
import com.garlario.tools.view.LoadingDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

public class BlueWifiActivity extends AppCompatActivity implements EasyPermissions.PermissionCallbacks {

    /**
     * tv111 and add_wy are the prompt and the search button; they are hidden together while a
     * search runs and shown together again on every failure or empty result.
     */
    private TextView title_centre, tv111;
    private ImageView title_left;
    private LinearLayout add_wy;
    private RecyclerView recyclerView;
    private SimgleAdapter adapter;
    private String Tag = "MainActivity";

    /**
     * Only devices whose advertised name equals this string exactly get a connection; unnamed
     * devices are skipped.
     */
    private String mTargetDeviceName = "IoT_Gateway";
    /**
     * Holds the network names shown in the list; item clicks index into it, and the GATT reply
     * appends to it.
     */
    private List<String> datas = new ArrayList<>();
    private BluetoothManager mBluetoothManager;
    private BluetoothAdapter mBluetoothAdapter;
    private BluetoothLeScanner mBluetoothLeScanner;
    private ScanCallback mScanCallback;
    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wifi);
        // Shown when a search starts and dismissed on each path that ends the search, so it must
        // exist before any callback can run.
        loadingDialog = new LoadingDialog.Builder(this)
                .setMessage("加载中...")
                .setCancelable(true)
                .create();
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.status));
        title_centre = findViewById(R.id.title_centre);
        title_left = findViewById(R.id.title_left);
        add_wy = findViewById(R.id.add_wy);
        tv111 = findViewById(R.id.tv111);
        recyclerView = findViewById(R.id.recyclerView);
        title_centre.setText("选择wifi");
        title_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BlueWifiActivity.this.finish();
            }
        });
        add_wy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hiding the button while the dialog is up keeps a second tap from starting
                // another scan and connection on top of the first one.
                tv111.setVisibility(View.GONE);
                add_wy.setVisibility(View.GONE);

                loadingDialog.show();

                initBluetooth();
            }
        });

        // Created once and reused, because stopScan must receive the same callback instance that
        // startScan was given.
        mScanCallback = new LeScanCallback();

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SimgleAdapter(datas);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // The dialog collects a password for the tapped network, and getText receives the
                // text entered.
                DialogUtil dialogUtil = new DialogUtil();
                dialogUtil.showedtwifiDialog(BlueWifiActivity.this, datas.get(i), new AoodingtextCallBack() {
                    @Override
                    public void getText(String text) {
                        Intent intent = new Intent(BlueWifiActivity.this, BlueActivity.class);
                        // The result carries the selected name under "WIFIname" and the password
                        // under "psw", with RESULT_OK, and then the activity closes.
                        intent.putExtra("WIFIname", datas.get(i));
                        intent.putExtra("psw", text);
                        setResult(RESULT_OK, intent);
                        finish();//结束当前的activity的生命周期
                    }
                });
            }
        });

    }


    /**
     * Decides whether a scan can start, and either starts it or puts the search controls back.
     */
    private void initBluetooth() {
        mBluetoothManager = (BluetoothManager) getSystemService(BLUETOOTH_SERVICE);
        mBluetoothAdapter = mBluetoothManager.getAdapter();
        // Without a Bluetooth adapter the search controls come back and nothing else happens.
        if (mBluetoothAdapter == null) {
            Log.d(Tag, "Bluetooth is not support");
            showSearchAgain();
            return;
        }
        // When the adapter is off, enable() only asks for Bluetooth to be turned on and no scan
        // starts; the controls are restored at once, so the user must tap search again once
        // Bluetooth is on.
        if (mBluetoothAdapter.getState() == BluetoothAdapter.STATE_OFF) {
            mBluetoothAdapter.enable();
            showSearchAgain();
        } else {
            startScanLeDevices();
        }
    }


    public void startScanLeDevices() {
        // Stored in a field so that onScanResult and onDestroy can stop this same scan later.
        mBluetoothLeScanner = mBluetoothAdapter.getBluetoothLeScanner();
        // No scan filter is passed, so every nearby advertiser is reported and the name check in
        // the callback does the selection.
        mBluetoothLeScanner.startScan(mScanCallback);
    }

    /**
     * Picks out the target device from the scan results, or ends the search if the scan fails.
     */
    private class LeScanCallback extends ScanCallback {


        @Override
        public void onScanResult(int callbackType, ScanResult result) {


            if (result != null) {
                // Logs every result before any filtering, so devices without a name show up here
                // as null.
                System.out.println("扫面到设备：" + result.getDevice().getName() + "  " + result.getDevice().getAddress());
                if (result != null) {
                    if (result.getDevice().getName() != null) {
                        if (mTargetDeviceName.equals(result.getDevice().getName())) {
                            System.out.println("链接到设备：" + result.getDevice().getName() + "  " + result.getDevice().getAddress());
                            BluetoothDevice device = result.getDevice();
                            // autoConnect is false, so this is a direct connection attempt;
                            // everything after this point is driven by mGattCallback.
                            mBluetoothGatt = device.connectGatt(BlueWifiActivity.this, false, mGattCallback);
                            // Stopping the scan right after connecting keeps later advertisements
                            // with the same name from opening a second connection.
                            mBluetoothLeScanner.stopScan(mScanCallback);
                        }
                    }

                }
            }
        }

        @Override
        public void onScanFailed(int errorCode) {
            System.out.println("扫面到设备错误：" + errorCode);
            // Posted through runOnUiThread so the dialog and views are changed on the UI thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    tv111.setVisibility(View.VISIBLE);
                    add_wy.setVisibility(View.VISIBLE);
                }
            });
            super.onScanFailed(errorCode);
        }

        @Override
        public void onBatchScanResults(List<ScanResult> results) {
            System.out.println("扫面到设备错11111误：");
            super.onBatchScanResults(results);
        }
    }


    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (EasyPermissions.hasPermissions(BlueWifiActivity.this, Manifest.permission.BLUETOOTH_SCAN)) {

                if (EasyPermissions.hasPermissions(BlueWifiActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                    if (EasyPermissions.hasPermissions(BlueWifiActivity.this, Manifest.permission.BLUETOOTH_CONNECT)) {

                    }
                }
            }
        } else {
            if (EasyPermissions.hasPermissions(BlueWifiActivity.this, Manifest.permission.BLUETOOTH)) {

                if (EasyPermissions.hasPermissions(BlueWifiActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION)) {

                }
            }
        }
    }


    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (EasyPermissions.hasPermissions(BlueWifiActivity.this, Manifest.permission.BLUETOOTH_SCAN)) {

                if (EasyPermissions.hasPermissions(BlueWifiActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                    if (EasyPermissions.hasPermissions(BlueWifiActivity.this, Manifest.permission.BLUETOOTH_CONNECT)) {

                    }
                }
            }
        } else {
            if (EasyPermissions.hasPermissions(BlueWifiActivity.this, Manifest.permission.BLUETOOTH)) {

                if (EasyPermissions.hasPermissions(BlueWifiActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION)) {

                }
            }
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @androidx.annotation.NonNull String[] permissions,
                                           @androidx.annotation.NonNull int[] grantResults) {
        // EasyPermissions then calls onPermissionsGranted or onPermissionsDenied, depending on the
        // grant results.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // pass the result to the EasyPermission lib.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);

    }


    /**
     * After discovery, the device must expose this service for the request to be written.
     */
    public static final UUID SERVICE_UUID = UUID.fromString("0000ffff-0000-1000-8000-00805f9b34fb");
    /**
     * One characteristic serves both purposes: it is written with the request and it sends the
     * reply as a notification.
     */
    public static final UUID CHARACTERISTIC_UUID = UUID.fromString("00000002-0000-1000-8000-00805f9b34fb");
    public static final UUID CHARACTERISTIC_SSID_UUID = UUID.fromString("00000003-0000-1000-8000-00805f9b34fb");
    private List<BluetoothGattService> mServiceList;
    /**
     * Created when the activity is constructed, so it is ready before any scan result calls
     * connectGatt.
     */
    private GattClientCallback mGattCallback = new GattClientCallback();
    String TAG = "1111";
    /**
     * Holds the result of the most recent setCharacteristicNotification call; a write is attempted
     * only when it is true, and disconnectGattServer resets it.
     */
    private boolean bluetoothConnected = false;
    private BluetoothGatt mBluetoothGatt;

    /**
     * Steps through connect, MTU negotiation, discovery, request, and reply; each step starts the
     * next one from its own callback.
     */
    private class GattClientCallback extends BluetoothGattCallback {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            Log.i(TAG, "GattClientCallback.onConnectionStateChange: status=" + status + ",newState=" + newState);
            super.onConnectionStateChange(gatt, status, newState);
            // GATT_FAILURE and every other status that is not success are handled the same way:
            // the connection is closed and the search controls come back.
            if (status == BluetoothGatt.GATT_FAILURE) {
                disconnectGattServer(gatt, false);
                showSearchAgain();
                return;
            } else if (status != BluetoothGatt.GATT_SUCCESS) {
                // handle anything not SUCCESS as failure
                disconnectGattServer(gatt, false);
                showSearchAgain();
                return;
            }
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                Log.i(TAG, "requestMtu: 512 ...");
                // A larger MTU lets a long network list fit in one notification, which matters
                // because onCharacteristicChanged parses each notification as a complete JSON
                // document; the device may still agree to a smaller value.
                gatt.requestMtu(512);
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                disconnectGattServer(gatt, false);
                showSearchAgain();
            }
        }


        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            super.onServicesDiscovered(gatt, status);
            Log.i(TAG, "onServicesDiscovered status:" + status);
            if (status != BluetoothGatt.GATT_SUCCESS) {
                disconnectGattServer(gatt, false);
                showSearchAgain();
                return;
            }

            // Any missing piece (service, characteristic, notification enable, or write start)
            // falls through to the disconnect at the end of this method.
            BluetoothGattService service = gatt.getService(SERVICE_UUID);
            if (service != null) {

                BluetoothGattCharacteristic characteristic = service.getCharacteristic(CHARACTERISTIC_UUID);
                if (characteristic != null) {
                    // 设置数据写入类型
                    characteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT);
                    // 启用通知
                    bluetoothConnected = gatt.setCharacteristicNotification(characteristic, true);
                }
                BluetoothGattCharacteristic readCharacteristic = service.getCharacteristic(CHARACTERISTIC_UUID);
                if (readCharacteristic != null) {
                    // 设置数据写入类型
                    readCharacteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT);

                    // 启用通知
                    bluetoothConnected = gatt.setCharacteristicNotification(readCharacteristic, true);

                    if (bluetoothConnected) {
                        // 写入数据
                        readCharacteristic.setValue(getData());
                        try {
                            // Waits 2000 ms after enabling notifications before the write, on the
                            // thread that runs this callback.
                            Thread.sleep(2000);
                        } catch (InterruptedException e) {
                            throw new RuntimeException(e);
                        }
                        // true means the write was started; returning here keeps the connection
                        // open until the reply arrives through onCharacteristicChanged.
                        if (gatt.writeCharacteristic(readCharacteristic)) {
                            return;
                        }

                    }
                }


            }
            disconnectGattServer(gatt, false);
            showSearchAgain();
        }
        /**
         * wifi列表获取
         */
        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            super.onCharacteristicChanged(gatt, characteristic);
            UUID uuid = characteristic.getUuid();
            byte[] value = characteristic.getValue();
            String msg = new String(value, StandardCharsets.UTF_8);
            Log.i(TAG, "Received message from" + uuid + "," + value.length + " bytes: " + msg);
            Gson gson = new Gson();
            // A null result covers a JsonParseException and Gson returning null for empty input;
            // both count as a failed search.
            WiFiData data = parseWiFiData(gson, msg);
            if (data == null) {
                disconnectGattServer(gatt, false);
                showSearchAgain();
                return;
            }
            int ret = data.getRet();
            int seq = data.getSeq();
            // The connection is closed after a single reply, whatever ret says, so every search
            // makes a fresh connection.
            disconnectGattServer(gatt, false);
            if (ret == 0) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                        // Entries are appended to what datas already holds. With ret 0 and an
                        // empty data list, datas stays at size 0, so the prompt, the button and
                        // the toast all appear.
                        datas.addAll(data.getData());
                        if (datas.size() == 0) {
                            tv111.setVisibility(View.VISIBLE);
                            PhoneInfoUtils.showToast1("网关wifi列表为空，请重新搜索");
                            add_wy.setVisibility(View.VISIBLE);
                        }
                        adapter.notifyDataSetChanged();
                    }
                });

            } else {
                // A nonzero ret restores the search controls without a toast.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                        tv111.setVisibility(View.VISIBLE);
                        add_wy.setVisibility(View.VISIBLE);
                    }
                });
            }

        }

        @Override
        public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
            super.onMtuChanged(gatt, mtu, status);
            Log.d(TAG, "GattClientCallback.onMtuChanged: mtu=" + mtu + ", status=" + status);
            // Service discovery starts only once the MTU result arrives, whatever its status, so
            // the request is always written after MTU negotiation.
            gatt.discoverServices();
        }
    }

    /**
     * 组织发送的json数据，seq字段为消息序列号。
     */

    public String getData() {
        // Builds the request body; with only the integer seq of 100 in it, toString yields
        // {"seq":100}.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("seq", 100);
        } catch (JSONException e) {
        }
        // Removes every backslash from the serialized text; for this object there are none, so the
        // string does not change.
        String jsonStr = jsonObject.toString().replace("\\", "");//转一个json格式的string
        return jsonStr;
    }

    /**
     * Guards against null, so onDestroy can call it even if no connection was ever made; close
     * releases the client, so a closed gatt cannot be reused.
     */
    public void disconnectGattServer(BluetoothGatt gatt, boolean showToast) {
        if (gatt != null) {
            gatt.disconnect();
            gatt.close();
            bluetoothConnected = false;
        }

    }

    /**
     * Turns a parse exception into null, so the caller handles malformed text the same way as a
     * missing reply.
     */
    private WiFiData parseWiFiData(Gson gson, String msg) {
        try {
            return gson.fromJson(msg, WiFiData.class);
        } catch (JsonParseException e) {
            return null;
        }
    }

    /**
     * The common way back to the start state. It posts to the UI thread, so scan and GATT
     * callbacks can call it from their own threads.
     */
    private void showSearchAgain() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                tv111.setVisibility(View.VISIBLE);
                add_wy.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The scanner is null if no scan ever started; otherwise the scan is stopped with the same
        // callback instance.
        if (mBluetoothLeScanner != null) {
            mBluetoothLeScanner.stopScan(mScanCallback);
        }
        disconnectGattServer(mBluetoothGatt, false);
        // Dismissing here keeps the dialog from outliving its activity window.
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
