/*
 * Keeps the device's last known position for the SDK and refreshes it on request through a
 * location back end picked at construction. Start and stop requests go as messages to a handler on
 * the global thread looper, which also fires a 15-second timeout that retries once before giving
 * up. Each fix goes to TuyaBaseSdk, the event bus and any one-shot listener. When the position has
 * moved far or the app language has changed, country details are fetched, stored and announced by
 * broadcast.
 */
package com.tuya.smart.location.util;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.tuya.smart.android.base.TuyaSmartSdk;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.common.utils.TuyaUtil;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.api.service.MicroServiceManager;
import com.tuya.smart.asynclib.schedulers.ThreadEnv;
import com.tuya.smart.sdk.TuyaBaseSdk;
import com.syteno.listener.ILocation;
import com.syteno.listener.ILocationManager;
import com.syteno.listener.LocationImmediateListener;
import com.syteno.stencil.bean.location.LocationBean;
import com.syteno.stencil.event.type.LocationEventModel;
import com.syteno.stencil.location.AmapLocationService;
import com.syteno.stencil.location.GoogleLocationService;
import com.syteno.stencil.location.SystemLocationService;
import com.syteno.stencil.location.business.LocationBusiness;

import java.util.concurrent.atomic.AtomicBoolean;

public class TuyaLocationManager implements ILocationManager {
    public static final long MIN_TIME = 2 * 60 * 60 * 1000;// 最短时间必须为2小时
    public static final float MIN_DISTANCE = 50;// 最短距离必须为50米
    /**
     * drainCallbacks sends this broadcast with a boolean extra named result, which is true on
     * success and false when every attempt has timed out.
     */
    public static final String BROADCAST_ACTION_LOCATION = "tuya.intent.action.LOCATION";
    private static final String TAG = "TuyaLocationManager";
    /**
     * START_LOCATION serves both as the delayed timeout message and as the failure code passed to
     * drainCallbacks.
     */
    private static final int START_LOCATION = 1;
    private static final int START_INIT = 2;
    private static final int STOP_LOCATION = 3;
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance.
     */
    private static volatile TuyaLocationManager mLocationManager;
    private ILocation mLocation;
    private LocationBean mLocationInfo;
    /**
     * True while an updateLocation run is in progress; only updateLocation sets it, and a fix or
     * giving up after timeouts clears it.
     */
    private AtomicBoolean mIsUpdating = new AtomicBoolean(false);
    private Handler mHandler;
    private LocationStorage mLocationStorage;
    private Context mContext;
    private LocationBusiness mLocationBusiness;
    /**
     * Counts the attempts in the current run. The first startLocation sets it to 1; a timeout then
     * retries because 1 < 2 and raises it to 2; the next timeout finds 2, resets it to 0 and
     * broadcasts failure. A run therefore waits at most about 30 seconds.
     */
    private int retry = 0;
    /**
     * Set by getLocationManager from the account type rather than from the back end actually
     * chosen, and sent along with the country request.
     */
    private String locationProvider;
    private LocationImmediateListener locationImmediateListener;

    private TuyaLocationManager(Context context) {
        // START_INIT and STOP_LOCATION are handled in the order they were queued, so a stop sent
        // before a start is processed first.
        mHandler = new Handler(ThreadEnv.getGlobalThreadLooper()) {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case START_LOCATION:
                        // 定位超时
                        L.d(TAG, "TuyaLocationManager >> time out!");
                        stopLocate();
                        if (retry < 2) {
                            startLocation();
                        } else {
                            retry = 0;
                            drainCallbacks(START_LOCATION);
                        }
                        break;
                    case START_INIT:
                        if (mLocation != null) {
                            mLocation.start();
                        }
                        break;
                    case STOP_LOCATION:
                        if (mLocation != null) {
                            mLocation.stop();
                        }
                        break;
                }
            }
        };
        // The application context is kept so the singleton holds no activity. It must be set
        // before the storage and back-end lookups below, and init runs last because loadFromCache
        // reads mLocationStorage.
        mContext = context.getApplicationContext();
        mLocationInfo = new LocationBean();
        mLocationStorage = LocationStorage.getInstance(mContext);
        mLocation = getLocationManager();
        mLocationBusiness = new LocationBusiness();
        init();
    }

    /**
     * Only the first call uses the context; later calls return the existing instance.
     */
    public static TuyaLocationManager getInstance(Context context) {
        if (mLocationManager == null) {
            synchronized (TuyaLocationManager.class) {
                if (mLocationManager == null) {
                    mLocationManager = new TuyaLocationManager(context);
                }
            }
        }
        return mLocationManager;

    }

    private void init() {
        ThreadEnv.computation().execute(new Runnable() {
            @Override
            public void run() {
                loadFromCache();
            }
        });
    }

    /**
     * compareAndSet lets only one run start at a time; later calls do nothing until the flag
     * clears.
     */
    public synchronized void updateLocation() {
        if (mIsUpdating.compareAndSet(false, true)) {
            stopLocate();
            startLocation();
        }
    }


    /**
     * Only one listener is kept, so a second call before a fix replaces the first. This path arms
     * no timeout and does not set mIsUpdating.
     */
    public void getLocationImmediate(LocationImmediateListener locationImmediateListener) {
        this.locationImmediateListener = locationImmediateListener;
        // 开启定位
        start();
    }


    private void startLocation() {
        start();
        setTimerKiller(15);
        retry++;
    }

    private void start() {
        mHandler.sendEmptyMessage(START_INIT);
    }

    private void stopLocate() {
        mHandler.sendEmptyMessage(STOP_LOCATION);
    }

    /**
     * 设置定位超时
     */
    private void setTimerKiller(int num) {
        // 定位超时后需要回调。
        cancelTimerKiller();
        // The earlier cancel keeps at most one timeout message pending; num is in seconds, so 15
        // becomes a 15000 ms delay.
        Message msg = Message.obtain();
        msg.what = START_LOCATION;
        mHandler.sendMessageDelayed(msg, num * 1000);
        L.d(TAG, "TimeKiller >> start!");
    }

    private synchronized void cancelTimerKiller() {
        mHandler.removeMessages(START_LOCATION);
        L.d(TAG, "cancelTimerKiller");
    }

    private void loadFromCache() {
        // Publishes the stored coordinates to TuyaBaseSdk at startup, before any fresh fix
        // arrives.
        mLocationInfo = mLocationStorage.getLocation();
        L.i(TAG, "loadFromCache msg: lat:" + mLocationInfo.getLat() + " lon:"
                + mLocationInfo.getLon());
        TuyaBaseSdk.setLatAndLong(String.valueOf(mLocationInfo.getLat()), String.valueOf(mLocationInfo.getLon()));
    }

    public LocationBean getLocation() {
        return mLocationInfo;
    }

    private synchronized void disableLocation() {
        mIsUpdating.set(false);

    }

    public boolean getIsLocating() {
        return mIsUpdating.get();
    }

    private void drainCallbacks(int result) {
        disableLocation();
        // result is true for any code other than START_LOCATION: drainCallbacks(0) sends true and
        // drainCallbacks(START_LOCATION) sends false.
        Intent i = new Intent(BROADCAST_ACTION_LOCATION);
        i.putExtra("result", result != START_LOCATION);
        mContext.sendBroadcast(i);
    }

    @Override
    public void onLocation(LocationBean location) {
        // The timeout is cancelled only while a run is active; a fix requested through
        // getLocationImmediate alone has no timeout to cancel.
        if (mIsUpdating.get()) cancelTimerKiller();
        mIsUpdating.set(false);
        retry = 0;
        TuyaBaseSdk.setLatAndLong(String.valueOf(location.getLat()), String.valueOf(location.getLon()));
        // 事件上报
        TuyaSmartSdk.getEventBus().post(new LocationEventModel(location));
        L.i(TAG, "onLocation msg: lat:" + location.getLat() + " lon:"
                + location.getLon());
        if (this.locationImmediateListener != null) {
            this.locationImmediateListener.getLocationResult(location.getLon(), location.getLat());
            this.locationImmediateListener = null;

        }
        // Country details are fetched again when the new fix is more than 1000 from the stored
        // one, in MapUtil.calculateDistance's units, or when the stored language differs from the
        // current app language.
        if (MapUtil.calculateDistance(mLocationInfo.getLat(), mLocationInfo.getLon(), location.getLat(),
                location.getLon()) > 1000 || !TextUtils.equals(mLocationInfo.getLang(), TuyaUtil.getLang(mContext))) {
            mLocationBusiness.getCountry(location.getLat(), location.getLon(), locationProvider, mLocationListener);

        }
        if (mLocation != null)
            mLocation.stop();
    }

    /**
     * Without a foreign account, the order of preference is AmapLocationService, then the Google
     * service if Play services report SUCCESS, then the system service. With a foreign account it
     * is the Google service when Play services are available, then AmapLocationService, then the
     * system service. The result is null if none is registered, and the handler checks for that.
     */
    private ILocation getLocationManager() {
        ILocation iLocation;
        if (!TuyaBaseSdk.isForeignAccount()) {
            locationProvider = "amap";
            L.d(TAG, "amap");
            if (getAmapLocationService() != null) {
                iLocation = getAmapLocationService();
            } else {
                int isGooglePlayServicesAvailable = GoogleApiAvailability.getInstance()
                        .isGooglePlayServicesAvailable(mContext);
                if (isGooglePlayServicesAvailable != ConnectionResult.SUCCESS) {
                    L.e(TAG, "google map unused, status:" + isGooglePlayServicesAvailable);
                    iLocation = getSystemLocationService();
                } else if (getGoogleLocationService() != null) {

                    iLocation = getGoogleLocationService();
                } else {
                    iLocation = getSystemLocationService();

                }
            }
        } else {
            locationProvider = "google";
            L.d(TAG, "google");
            int isGooglePlayServicesAvailable = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(mContext);
            if (isGooglePlayServicesAvailable != ConnectionResult.SUCCESS) {
                L.e(TAG, "google map unused, status:" + isGooglePlayServicesAvailable);
                if (getAmapLocationService() != null) {
                    iLocation = getAmapLocationService();
                } else {
                    iLocation = getSystemLocationService();
                }
            } else if (getGoogleLocationService() != null) {

                iLocation = getGoogleLocationService();
            } else if (getAmapLocationService() != null) {
                iLocation = getAmapLocationService();

            } else {
                iLocation = getSystemLocationService();
            }
        }
        return iLocation;

    }


    private ILocation getGoogleLocationService() {
        // Returns null when the service is not registered, after logging through a
        // ClassNotFoundException that is thrown and caught on the spot.
        GoogleLocationService googleLocationService = (GoogleLocationService) MicroServiceManager.getInstance().findServiceByInterface(GoogleLocationService.class.getName());
        if (googleLocationService != null) {
            return googleLocationService.getGoogleMap(mContext, this);
        }
        try {
            throw new ClassNotFoundException("can't acquire google map class");
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            L.e(TAG, "can't acquire  google map " + " class");
        } catch (Throwable e) {
        }
        return null;
    }

    private ILocation getAmapLocationService() {


        AmapLocationService amapLocationService = (AmapLocationService) MicroServiceManager.getInstance().findServiceByInterface(AmapLocationService.class.getName());
        if (amapLocationService != null) {
            return amapLocationService.getLocationMap(mContext, this);
        }
        try {
            throw new ClassNotFoundException("can't acquire amap  class");
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            L.e(TAG, "can't acquire  amap " + "  class");
        } catch (Throwable e) {
        }
        return null;
    }

    private ILocation getSystemLocationService() {


        SystemLocationService systemLocationService = (SystemLocationService) MicroServiceManager.getInstance().findServiceByInterface(SystemLocationService.class.getName());
        if (systemLocationService != null) {
            return systemLocationService.getLocationMap(mContext, this);
        }
        try {
            throw new ClassNotFoundException("can't acquire system map  class");
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            L.e(TAG, "can't acquire  system map " + "  class");
        } catch (Throwable e) {

        }
        return null;
    }

    /**
     * Field initialisers run before the constructor body, so this listener exists before any fix
     * can reach onLocation.
     */
    private Business.ResultListener<LocationBean> mLocationListener = new Business.ResultListener<LocationBean>() {
        // A failed country lookup sends no broadcast and leaves the stored location unchanged.
        @Override
        public void onFailure(BusinessResponse bizResponse, LocationBean bizResult, String apiName) {

        }

        @Override
        public void onSuccess(BusinessResponse bizResponse, LocationBean bizResult, String apiName) {
            // Stamping the current language lets onLocation detect a later language change. The
            // result then replaces the cached location, is persisted, and drainCallbacks(0)
            // broadcasts success.
            bizResult.setLang(TuyaUtil.getLang(mContext));
            mLocationInfo = bizResult;
            mLocationStorage.setLocation(mLocationInfo);
            drainCallbacks(0);

        }
    };

}
