package com.garlario.tools.utils;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Context;

import com.hc.bluetoothlibrary.DeviceModule;

import java.util.ArrayDeque;
import java.util.UUID;

/**
 * Holds the one Bluetooth LE session of the app: scans for devices and reports each one found, connects to
 * a chosen device and passes on what it notifies.
 */
@SuppressLint("MissingPermission")
public class HoldBluetooth {
    private static final HoldBluetooth INSTANCE = new HoldBluetooth();
    private static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    public interface UpdateList {
        void update(boolean isStart, DeviceModule deviceModule);

        void updateMessyCode(boolean isStart, DeviceModule deviceModule);
    }

    public interface OnReadDataListener {
        void readData(String mac, byte[] data);

        void errorDisconnect(DeviceModule deviceModule);

        void connectSucceed();

        void readVelocity(int velocity);

        void reading(boolean isStart);

        void readNumber(int number);

        void readLog(String className, String data, String lv);
    }

    private Context context;
    private BluetoothAdapter adapter;
    private UpdateList updateList;
    private OnReadDataListener readListener;
    private BluetoothGatt gatt;
    private boolean scanning;

    private final ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            BluetoothDevice device = result.getDevice();
            if (updateList != null && device != null) {
                updateList.update(false, new DeviceModule(device.getName(), device));
            }
        }
    };

    public static HoldBluetooth getInstance() {
        return INSTANCE;
    }

    public void initHoldBluetooth(Context context, UpdateList updateList) {
        this.context = context.getApplicationContext();
        this.updateList = updateList;
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        adapter = manager == null ? null : manager.getAdapter();
    }

    public void setOnReadListener(OnReadDataListener listener) {
        readListener = listener;
    }

    public boolean bluetoothState() {
        return adapter != null && adapter.isEnabled();
    }

    /** Starts a scan (a running one is restarted) or stops it; the start is reported without a device. */
    public void scan(boolean start) {
        if (!bluetoothState() || adapter.getBluetoothLeScanner() == null) {
            return;
        }
        if (scanning) {
            adapter.getBluetoothLeScanner().stopScan(scanCallback);
            scanning = false;
        }
        if (start) {
            if (updateList != null) {
                updateList.update(true, null);
            }
            adapter.getBluetoothLeScanner().startScan(scanCallback);
            scanning = true;
        }
    }

    public void connect(DeviceModule deviceModule) {
        scan(false);
        if (gatt != null) {
            gatt.close();
        }
        gatt = deviceModule.getDevice().connectGatt(context, false, new BluetoothGattCallback() {
            private final ArrayDeque<BluetoothGattDescriptor> pending = new ArrayDeque<>();

            @Override
            public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
                if (readListener == null) {
                    return;
                }
                if (newState == BluetoothProfile.STATE_CONNECTED) {
                    readListener.connectSucceed();
                    g.discoverServices();
                } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                    readListener.errorDisconnect(deviceModule);
                }
            }

            @Override
            public void onServicesDiscovered(BluetoothGatt g, int status) {
                for (BluetoothGattService service : g.getServices()) {
                    for (BluetoothGattCharacteristic c : service.getCharacteristics()) {
                        if ((c.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0) {
                            g.setCharacteristicNotification(c, true);
                            BluetoothGattDescriptor d = c.getDescriptor(CLIENT_CONFIG);
                            if (d != null) {
                                d.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                                pending.add(d);
                            }
                        }
                    }
                }
                writeNextDescriptor(g);
            }

            @Override
            public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor d, int status) {
                writeNextDescriptor(g);
            }

            private void writeNextDescriptor(BluetoothGatt g) {
                BluetoothGattDescriptor d = pending.poll();
                while (d != null && !g.writeDescriptor(d)) {
                    d = pending.poll();
                }
            }

            @Override
            public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic c) {
                if (readListener != null) {
                    readListener.readData(g.getDevice().getAddress(), c.getValue());
                }
            }
        });
    }
}
