/*
 * Finds a BLE gateway by its advertised name, connects over GATT and sends it one JSON request
 * choosing wired mode or Wi-Fi mode, then reports the gateway's JSON reply on screen. Until the
 * needed Bluetooth and location permissions are granted, the search button stays hidden behind two
 * permission panels. A tap on add_wy starts a chain of platform callbacks: an unfiltered scan,
 * connectGatt, an MTU request, service discovery, a characteristic write, and finally the
 * notification that carries the reply. The mode flag and Wi-Fi credentials are shared fields:
 * onActivityResult sets them, getData reads them, and the reply handler clears them on success.
 * Every failure step closes the GATT client and puts the UI back to its idle prompt without
 * rescanning.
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
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.garlario.tools.R;
import com.garlario.tools.bean.GetwayData;
import com.garlario.tools.utils.Common;
import com.garlario.tools.utils.PhoneInfoUtils;
import com.garlario.tools.utils.StatusBarUtil;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Implements EasyPermissions.PermissionCallbacks so both granted and denied results redraw the
 * permission panels. The callbacks reach this class through onRequestPermissionsResult.
 */
public class BlueReplaseActivity extends AppCompatActivity implements EasyPermissions.PermissionCallbacks {
    private String Tag = "MainActivity";
    private BluetoothAdapter mBluetoothAdapter;
    private BluetoothLeScanner mBluetoothLeScanner;
    private ScanCallback mScanCallback;
    /**
     * Compared with equals against each scanned device name, so the match is exact and
     * case-sensitive. The first device that matches is the one connected.
     */
    private String mTargetDeviceName = "IoT_Gateway";
    private BluetoothManager mBluetoothManager;
    /**
     * onServicesDiscovered looks up this service UUID on the connected gateway.
     */
    public static final UUID SERVICE_UUID = UUID.fromString("0000ffff-0000-1000-8000-00805f9b34fb");
    /**
     * onServicesDiscovered both enables notification on and writes to this characteristic, so the
     * request and the gateway's reply share one characteristic.
     */
    public static final UUID CHARACTERISTIC_UUID = UUID.fromString("00000002-0000-1000-8000-00805f9b34fb");
    public static final UUID CHARACTERISTIC_SSID_UUID = UUID.fromString("00000003-0000-1000-8000-00805f9b34fb");
    private ImageView img_seach1;
    private GifImageView img_seach;
    private LinearLayout add_wy;
    private List<BluetoothGattService> mServiceList;
    private TextView tv1, tv11, tv111;
    private ImageView title_left;
    private TextView title_centre;
    private LinearLayout lay_ble, lay_loction;
    private int mode = 0;
    private TextView title_right_2;
    /**
     * iswifi, WIFIname and psw describe the requested mode. onActivityResult sets them, getData
     * reads them, and the toggle button or a successful reply clears them.
     */
    String roomId = "";
    String WIFIname = "";
    String psw = "";
    private boolean iswifi = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addwydev);

        StatusBarUtil.setColor(BlueReplaseActivity.this, ContextCompat.getColor(BlueReplaseActivity.this, R.color.status));

        title_centre = findViewById(R.id.title_centre);
        title_left = findViewById(R.id.title_left);
        title_right_2 = findViewById(R.id.title_right_2);
        tv111 = findViewById(R.id.tv111);

        // The right title button has two roles. In wired mode it opens BlueWifiActivity to pick
        // credentials. In Wi-Fi mode it switches back to wired and clears the stored SSID and
        // password.
        title_right_2.setVisibility(View.VISIBLE);
        title_right_2.setText("切换WIFI模式");
        title_right_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iswifi) {
                    iswifi = false;
                    title_right_2.setText("切换WIFI模式");
                    tv111.setVisibility(View.GONE);
                    WIFIname = "";
                    psw = "";
                } else {

                    Intent i = new Intent(BlueReplaseActivity.this, BlueWifiActivity.class);
                    // Request code 100 must match the check in onActivityResult, or the chosen
                    // credentials are ignored.
                    startActivityForResult(i, 100);
                }


            }
        });
        title_left = findViewById(R.id.title_left);
        tv11 = findViewById(R.id.tv11);
        title_centre.setText("有线模式");
        tv11.setVisibility(View.GONE);
        title_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        roomId = getIntent().getStringExtra("roomId");
        // One callback instance is created here and reused, because stopScan only stops the scan
        // registered with that same instance.
        mScanCallback = new LeScanCallback();
        tv1 = findViewById(R.id.tv1);
        lay_ble = findViewById(R.id.lay_ble);
        lay_loction = findViewById(R.id.lay_loction);
        add_wy = findViewById(R.id.add_wy);
        img_seach = findViewById(R.id.img_seach);
        img_seach1 = findViewById(R.id.img_seach1);
        // Each tap hides the idle image and starts one search attempt. While a search runs,
        // initBluetooth disables this button so a second tap cannot start a parallel scan.
        add_wy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                img_seach1.setVisibility(View.GONE);
                initBluetooth();
            }
        });

        lay_ble.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // On API 31 and above, BLUETOOTH_SCAN and BLUETOOTH_CONNECT are requested directly
                // with request code 1. The result still reaches the EasyPermissions callbacks
                // through onRequestPermissionsResult. Older versions request the legacy BLUETOOTH
                // permission with a rationale dialog.
                if (Build.VERSION.SDK_INT >= 31) {
                    //请求权限
                    String[] permissions = {android.Manifest.permission.BLUETOOTH_SCAN, android.Manifest.permission.BLUETOOTH_CONNECT};
                    ActivityCompat.requestPermissions(BlueReplaseActivity.this, permissions, 1);
                } else {
                    if (!EasyPermissions.hasPermissions(BlueReplaseActivity.this, Manifest.permission.BLUETOOTH)) {
                        EasyPermissions.requestPermissions(BlueReplaseActivity.this,
                                "请打开蓝牙权限",
                                1, android.Manifest.permission.BLUETOOTH);
                    }
                }
            }
        });
        // Location is requested separately with request code 2, and only when it is not already
        // held.
        lay_loction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!EasyPermissions.hasPermissions(BlueReplaseActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                    EasyPermissions.requestPermissions(BlueReplaseActivity.this,
                            "请打开蓝牙权限",
                            2, android.Manifest.permission.ACCESS_COARSE_LOCATION);
                }
            }
        });
        // Sets the initial layout. If any required permission is missing, both permission panels
        // are shown and add_wy is hidden, and each panel's background shows whether its own
        // permission is held (blue outline when granted, gray when not). With everything granted,
        // the panels are hidden and add_wy appears. onPermissionsGranted and onPermissionsDenied
        // repeat this logic, so any change must be made in all three places.
        if (Build.VERSION.SDK_INT >= 31) {
            if (!EasyPermissions.hasPermissions(BlueReplaseActivity.this, Manifest.permission.BLUETOOTH_SCAN) || !EasyPermissions.hasPermissions(BlueReplaseActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION) || !EasyPermissions.hasPermissions(BlueReplaseActivity.this, Manifest.permission.BLUETOOTH_CONNECT)) {
                lay_ble.setVisibility(View.VISIBLE);
                lay_loction.setVisibility(View.VISIBLE);
                add_wy.setVisibility(View.GONE);

                if (EasyPermissions.hasPermissions(BlueReplaseActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                    lay_loction.setBackgroundResource(R.drawable.shape_blue_line_5dp);
                } else {
                    lay_loction.setBackgroundResource(R.drawable.shape_gray_all_50dp);
                }
                if (EasyPermissions.hasPermissions(BlueReplaseActivity.this, Manifest.permission.BLUETOOTH_SCAN) && EasyPermissions.hasPermissions(BlueReplaseActivity.this, Manifest.permission.BLUETOOTH_CONNECT)) {
                    lay_ble.setBackgroundResource(R.drawable.shape_blue_line_5dp);
                } else {
                    lay_ble.setBackgroundResource(R.drawable.shape_gray_all_50dp);
                }

            } else {
                lay_ble.setVisibility(View.GONE);
                lay_loction.setVisibility(View.GONE);
                add_wy.setVisibility(View.VISIBLE);
            }
        } else {
            // Below API 31, only the legacy BLUETOOTH permission and coarse location are checked.
            if (!EasyPermissions.hasPermissions(BlueReplaseActivity.this, Manifest.permission.BLUETOOTH) || !EasyPermissions.hasPermissions(BlueReplaseActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                lay_ble.setVisibility(View.VISIBLE);
                lay_loction.setVisibility(View.VISIBLE);
                add_wy.setVisibility(View.GONE);

                if (EasyPermissions.hasPermissions(BlueReplaseActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                    lay_loction.setBackgroundResource(R.drawable.shape_blue_line_5dp);
                } else {
                    lay_loction.setBackgroundResource(R.drawable.shape_gray_all_50dp);
                }
                if (EasyPermissions.hasPermissions(BlueReplaseActivity.this, Manifest.permission.BLUETOOTH)) {
                    lay_ble.setBackgroundResource(R.drawable.shape_blue_line_5dp);
                } else {
                    lay_ble.setBackgroundResource(R.drawable.shape_gray_all_50dp);
                }

            } else {
                lay_ble.setVisibility(View.GONE);
                lay_loction.setVisibility(View.GONE);
                add_wy.setVisibility(View.VISIBLE);
            }
        }

    }


    /**
     * A null adapter only logs and stops. When the radio is STATE_OFF, enable() is called and the
     * method returns without scanning, so the user has to tap again once Bluetooth is on. Any
     * other adapter state goes straight to scanning.
     */
    private void initBluetooth() {
        mBluetoothManager = (BluetoothManager) getSystemService(BLUETOOTH_SERVICE);
        mBluetoothAdapter = mBluetoothManager.getAdapter();
        if (mBluetoothAdapter == null) {
            Log.d(Tag, "Bluetooth is not support");
        } else {
            if (mBluetoothAdapter.getState() == BluetoothAdapter.STATE_OFF) {
                mBluetoothAdapter.enable();
            } else {
                tv1.setText("正在搜索");
                // Disabling add_wy here is undone by searchAgain, by onScanFailed, or by each
                // branch of the reply handler.
                add_wy.setEnabled(false);
                startScanLeDevices();
            }
        }


    }


    /**
     * The scanner is fetched on every call and kept in a field so that the scan callback and
     * onDestroy can stop it. No filter or settings are passed, so every advertising device is
     * reported to LeScanCallback.
     */
    public void startScanLeDevices() {
        mBluetoothLeScanner = mBluetoothAdapter.getBluetoothLeScanner();
        mBluetoothLeScanner.startScan(mScanCallback); //开启BLE扫面
    }


    /**
     * Ignores requestCode and perms and re-checks every required permission. A grant of either
     * panel's permission therefore redraws both panels, and add_wy appears only once all of them
     * are held.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        if (Build.VERSION.SDK_INT >= 31) {
            if (!EasyPermissions.hasPermissions(BlueReplaseActivity.this, Manifest.permission.BLUETOOTH_SCAN) || !EasyPermissions.hasPermissions(BlueReplaseActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION) || !EasyPermissions.hasPermissions(BlueReplaseActivity.this, Manifest.permission.BLUETOOTH_CONNECT)) {
                lay_ble.setVisibility(View.VISIBLE);
                lay_loction.setVisibility(View.VISIBLE);
                add_wy.setVisibility(View.GONE);

                if (EasyPermissions.hasPermissions(BlueReplaseActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                    lay_loction.setBackgroundResource(R.drawable.shape_blue_line_5dp);
                } else {
                    lay_loction.setBackgroundResource(R.drawable.shape_gray_all_50dp);
                }
                if (EasyPermissions.hasPermissions(BlueReplaseActivity.this, Manifest.permission.BLUETOOTH_SCAN) && EasyPermissions.hasPermissions(BlueReplaseActivity.this, Manifest.permission.BLUETOOTH_CONNECT)) {
                    lay_ble.setBackgroundResource(R.drawable.shape_blue_line_5dp);
                } else {
                    lay_ble.setBackgroundResource(R.drawable.shape_gray_all_50dp);
                }

            } else {
                lay_ble.setVisibility(View.GONE);
                lay_loction.setVisibility(View.GONE);
                add_wy.setVisibility(View.VISIBLE);
            }
        } else {
            if (!EasyPermissions.hasPermissions(BlueReplaseActivity.this, Manifest.permission.BLUETOOTH) || !EasyPermissions.hasPermissions(BlueReplaseActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                lay_ble.setVisibility(View.VISIBLE);
                lay_loction.setVisibility(View.VISIBLE);
                add_wy.setVisibility(View.GONE);

                if (EasyPermissions.hasPermissions(BlueReplaseActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                    // The pre-31 branch here uses the shape_blue_line_50dp drawable for granted
                    // panels.
                    lay_loction.setBackgroundResource(R.drawable.shape_blue_line_50dp);
                } else {
                    lay_loction.setBackgroundResource(R.drawable.shape_gray_all_50dp);
                }
                if (EasyPermissions.hasPermissions(BlueReplaseActivity.this, Manifest.permission.BLUETOOTH)) {
                    lay_ble.setBackgroundResource(R.drawable.shape_blue_line_50dp);
                } else {
                    lay_ble.setBackgroundResource(R.drawable.shape_gray_all_50dp);
                }

            } else {
                lay_ble.setVisibility(View.GONE);
                lay_loction.setVisibility(View.GONE);
                add_wy.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Has the same body as onPermissionsGranted, so a denial also just redraws the panels from the
     * current permission state.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (Build.VERSION.SDK_INT >= 31) {
            if (!EasyPermissions.hasPermissions(BlueReplaseActivity.this, Manifest.permission.BLUETOOTH_SCAN) || !EasyPermissions.hasPermissions(BlueReplaseActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION) || !EasyPermissions.hasPermissions(BlueReplaseActivity.this, Manifest.permission.BLUETOOTH_CONNECT)) {
                lay_ble.setVisibility(View.VISIBLE);
                lay_loction.setVisibility(View.VISIBLE);
                add_wy.setVisibility(View.GONE);

                if (EasyPermissions.hasPermissions(BlueReplaseActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                    lay_loction.setBackgroundResource(R.drawable.shape_blue_line_5dp);
                } else {
                    lay_loction.setBackgroundResource(R.drawable.shape_gray_all_50dp);
                }
                if (EasyPermissions.hasPermissions(BlueReplaseActivity.this, Manifest.permission.BLUETOOTH_SCAN) && EasyPermissions.hasPermissions(BlueReplaseActivity.this, Manifest.permission.BLUETOOTH_CONNECT)) {
                    lay_ble.setBackgroundResource(R.drawable.shape_blue_line_5dp);
                } else {
                    lay_ble.setBackgroundResource(R.drawable.shape_gray_all_50dp);
                }

            } else {
                lay_ble.setVisibility(View.GONE);
                lay_loction.setVisibility(View.GONE);
                add_wy.setVisibility(View.VISIBLE);
            }
        } else {
            if (!EasyPermissions.hasPermissions(BlueReplaseActivity.this, Manifest.permission.BLUETOOTH) || !EasyPermissions.hasPermissions(BlueReplaseActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                lay_ble.setVisibility(View.VISIBLE);
                lay_loction.setVisibility(View.VISIBLE);
                add_wy.setVisibility(View.GONE);

                if (EasyPermissions.hasPermissions(BlueReplaseActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                    lay_loction.setBackgroundResource(R.drawable.shape_blue_line_50dp);
                } else {
                    lay_loction.setBackgroundResource(R.drawable.shape_gray_all_50dp);
                }
                if (EasyPermissions.hasPermissions(BlueReplaseActivity.this, Manifest.permission.BLUETOOTH)) {
                    lay_ble.setBackgroundResource(R.drawable.shape_blue_line_50dp);
                } else {
                    lay_ble.setBackgroundResource(R.drawable.shape_gray_all_50dp);
                }

            } else {
                lay_ble.setVisibility(View.GONE);
                lay_loction.setVisibility(View.GONE);
                add_wy.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The platform result is forwarded to EasyPermissions, which dispatches it to
        // onPermissionsGranted or onPermissionsDenied.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 必须调用 EasyPermissions.onRequestPermissionsResult 才能触发权限回调
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }


    /**
     * Scan results arrive off the main thread, so every view update here goes through
     * runOnUiThread.
     */
    private class LeScanCallback extends ScanCallback {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            if (result != null) {
                // getName() may be null for devices that advertise no name; the log line then
                // prints "null", and the null check below skips them.
                System.out.println("扫面到设备：" + result.getDevice().getName() + "  " + result.getDevice().getAddress());
                if (result.getDevice().getName() != null && mTargetDeviceName.equals(result.getDevice().getName())) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            tv1.setText("连接设备");
                        }
                    });
                    System.out.println("链接到设备：" + result.getDevice().getName() + "  " + result.getDevice().getAddress());

                    BluetoothDevice device = result.getDevice();
                    // autoConnect false makes a direct connection attempt. From here on,
                    // GattClientCallback drives the exchange, and the handle is kept so onDestroy
                    // can close it.
                    mBluetoothGatt = device.connectGatt(BlueReplaseActivity.this, false, mGattCallback);
                    // The scan is stopped as soon as a match connects, so later advertisements
                    // from the gateway do not trigger more connection attempts.
                    mBluetoothLeScanner.stopScan(mScanCallback);
                }
            }
        }

        @Override
        public void onScanFailed(int errorCode) {
            // A failed scan only logs the error code and returns the UI to idle; nothing retries
            // automatically.
            System.out.println("扫面到设备错误：" + errorCode);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    tv1.setText("点击搜索网关");
                    img_seach1.setVisibility(View.VISIBLE);
                    add_wy.setEnabled(true);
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


    /**
     * Initialised at construction, before any scan can run, so onScanResult always passes a
     * non-null callback to connectGatt.
     */
    private GattClientCallback mGattCallback = new GattClientCallback();
    String TAG = "1111";
    /**
     * Holds the latest setCharacteristicNotification result; disconnectGattServer resets it to
     * false.
     */
    private boolean bluetoothConnected = false;
    private BluetoothGatt mBluetoothGatt;
    private class GattClientCallback extends BluetoothGattCallback {

        /**
         * Any status other than GATT_SUCCESS tears the link down and resets the UI; the
         * GATT_FAILURE branch does the same as the general one. On a successful connect, the next
         * step is the MTU request, and service discovery waits for onMtuChanged. A clean
         * disconnect also ends in teardown.
         */
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            Log.i(TAG, "GattClientCallback.onConnectionStateChange: status=" + status + ",newState=" + newState);
            super.onConnectionStateChange(gatt, status, newState);
            if (status == BluetoothGatt.GATT_FAILURE) {
                disconnectGattServer(gatt, false);
                searchAgain();
                return;
            } else if (status != BluetoothGatt.GATT_SUCCESS) {
                disconnectGattServer(gatt, false);
                searchAgain();
                return;
            }
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                Log.i(TAG, "requestMtu: 512 ...");
                // The default ATT MTU of 23 leaves 20 bytes per packet. Even the wired request
                // {"seq":100,"data":{"network":4}} is 32 bytes, and the Wi-Fi request grows with
                // the SSID and password.
                gatt.requestMtu(512);
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                disconnectGattServer(gatt, false);
                searchAgain();
            }
        }

        /**
         * Looks up the gateway service and the characteristic, enables notifications so the reply
         * reaches onCharacteristicChanged, loads the request from getData, waits, then writes. If
         * the write is accepted, the method returns and waits for the notification. A missing
         * service or characteristic, a refused notification or a rejected write all fall through
         * to teardown at the end.
         */
        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            super.onServicesDiscovered(gatt, status);
            Log.i(TAG, "onServicesDiscovered status:" + status);
            if (status != BluetoothGatt.GATT_SUCCESS) {
                disconnectGattServer(gatt, false);
                searchAgain();
                return;
            }
            BluetoothGattService service = gatt.getService(SERVICE_UUID);
            if (service != null) {
                BluetoothGattCharacteristic characteristic = service.getCharacteristic(CHARACTERISTIC_UUID);
                if (characteristic != null) {
                    characteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT);
                    bluetoothConnected = gatt.setCharacteristicNotification(characteristic, true);
                }
                // Looks up the same CHARACTERISTIC_UUID a second time; this reference is the one
                // that carries the request value and is written.
                BluetoothGattCharacteristic characteristic1 = service.getCharacteristic(CHARACTERISTIC_UUID);
                if (characteristic1 != null) {
                    characteristic1.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT);
                    bluetoothConnected = gatt.setCharacteristicNotification(characteristic1, true);
                    if (bluetoothConnected) {
                        characteristic1.setValue(getData());
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                tv1.setText("正在切换网络");
                            }
                        });
                        // Blocks the GATT callback thread for 2000 ms between setting the value
                        // and writing it. An interrupt during the wait is rethrown as an unchecked
                        // RuntimeException.
                        try {
                            Thread.sleep(2000);
                        } catch (InterruptedException e) {
                            throw new RuntimeException(e);
                        }
                        // true only means the write was queued; the outcome arrives later as a
                        // notification, and the link stays open for it.
                        if (gatt.writeCharacteristic(characteristic1)) {
                            return;
                        }
                    }
                }
            }
            disconnectGattServer(gatt, false);
            searchAgain();
        }

        /**
         * Decodes the notified bytes as UTF-8 JSON into GetwayData. Gson returns null for empty
         * input, and the empty catch leaves it null on malformed input. Either case is treated
         * like any other failure: teardown and an idle UI.
         */
        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            super.onCharacteristicChanged(gatt, characteristic);
            final byte[] messageBytes = characteristic.getValue();
            String message = new String(messageBytes, StandardCharsets.UTF_8);
            Log.i(TAG, "Received message from" + characteristic.getUuid() + "," + messageBytes.length + " bytes: " + message);
            GetwayData getwayData = null;
            try {
                getwayData = new Gson().fromJson(message, GetwayData.class);
            } catch (JsonParseException e) {
            }
            if (getwayData == null) {
                disconnectGattServer(gatt, false);
                searchAgain();
                return;
            }
            // ret picks the outcome. 0 returns the screen to wired mode and clears the stored
            // credentials, 102 shows a dedicated credential-error toast, and any other value shows
            // a generic failure toast.
            int ret = getwayData.getRet();
            getwayData.getSeq();
            // The link is closed before branching, so every parsed reply ends the session.
            // searchAgain is not called, so each branch below re-enables add_wy and resets tv1
            // itself.
            disconnectGattServer(gatt, false);
            if (ret == 0) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        add_wy.setEnabled(true);
                        PhoneInfoUtils.showToast1("切换成功");
                        tv1.setText("点击搜索网关");
                        iswifi = false;
                        title_centre.setText("有线模式");
                        title_right_2.setText("切换WIFI模式");
                        tv111.setVisibility(View.GONE);
                        WIFIname = "";
                        psw = "";
                        img_seach1.setVisibility(View.VISIBLE);
                        mode = 1;
                    }
                });
            } else if (ret == 102) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        add_wy.setEnabled(true);
                        PhoneInfoUtils.showToast1("账号密码错误，请重新设置！");
                        tv1.setText("点击搜索网关");
                    }
                });
            } else {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        add_wy.setEnabled(true);
                        PhoneInfoUtils.showToast1("切换失败，请重试！");
                        tv1.setText("点击搜索网关");
                    }
                });
            }


        }

        @Override
        public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
            super.onMtuChanged(gatt, mtu, status);
            Log.d(TAG, "GattClientCallback.onMtuChanged: mtu=" + mtu + ", status=" + status);
            gatt.discoverServices();
        }
    }

    /**
     * Null-safe. Calls disconnect and then close, which releases the client handle. The parameter
     * shadows the field of the same name, so the handle passed in is the one closed, and the
     * mBluetoothGatt field is not cleared. The connected argument is not read.
     */
    public void disconnectGattServer(BluetoothGatt mBluetoothGatt, boolean connected) {
        if (mBluetoothGatt != null) {
            mBluetoothGatt.disconnect();
            mBluetoothGatt.close();
            bluetoothConnected = false;
        }
    }

    /**
     * Only restores the idle UI on the main thread; it does not start a new scan, so the next
     * attempt waits for a tap on add_wy.
     */
    private void searchAgain() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                add_wy.setEnabled(true);
                tv1.setText("点击搜索网关");
                img_seach1.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Stops the scan only if one was ever started, using the same callback instance, and closes
     * the last GATT handle if a connection was made.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (mBluetoothLeScanner != null) {
            mBluetoothLeScanner.stopScan(mScanCallback);
        }
        disconnectGattServer(mBluetoothGatt, false);
    }


    /**
     * Builds the request sent to the gateway. In Wi-Fi mode, with SSID home and password 12345678,
     * it yields {"seq":100,"data":{"network":1,"wifi":{"ssid":"home","pwd":"12345678"}}}. In wired
     * mode the data object holds only "network":4. A JSONException leaves the request partly
     * filled and is ignored.
     */
    public String getData() {
        JSONObject req, data, temp;
        req = new JSONObject();
        data = new JSONObject();
        temp = new JSONObject();
        JSONObject json = new JSONObject();

        Common.getParam(BlueReplaseActivity.this, "departmentId");
        String str = "";
        try {
            req.put("seq", 100);
            if (iswifi) {
                data.put("network", 1);
                json.put("ssid", WIFIname);
                json.put("pwd", psw);
                data.put("wifi", json);

            } else {
                data.put("network", 4);
            }
            req.put("data", data);

        } catch (JSONException e) {
        }

        // Android's JSONObject escapes '/' as '\/', and removing every backslash turns that back
        // into '/'. Any backslash from other escapes, or typed in the SSID or password, is dropped
        // as well.
        str = req.toString().replace("\\", "");
        return str;
    }

    /**
     * Acts only on request code 100 with RESULT_OK, so a cancelled picker leaves the screen in
     * wired mode. It switches to Wi-Fi mode, stores the returned SSID and password for getData,
     * shows them in tv111, and turns the right button into a cancel action.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 选择WiFi名称和密码后的返回
        if (resultCode == RESULT_OK && requestCode == 100) {
            iswifi = true;
            tv111.setVisibility(View.VISIBLE);
            title_centre.setText("WIFI模式");
            // getStringExtra returns null when an extra is absent. JSONObject.put with a null
            // value removes the key, so getData would then omit ssid or pwd.
            WIFIname = data.getStringExtra("WIFIname");
            psw = data.getStringExtra("psw");
            tv111.setText("WIFI:" + data.getStringExtra("WIFIname") + "   PASSWORD:" + data.getStringExtra("psw"));
            title_right_2.setText("取消");
        }

    }
}
