/*
 * Keeps the signed-in user's permission codes and main-account flag, both in memory and in
 * preferences under a hash of the uid. Until setCache or setCacheError marks loading as finished,
 * AutoActionProcess queues views here. Either call then replays the queue through checkKey and
 * notifies the registered listeners. onDestroy resets the in-memory state, so views bound
 * afterwards are queued again.
 */
package com.tuya.smart.lighting.sdk.identity;

import com.tuya.smart.android.base.utils.PreferencesUtil;
import com.tuya.smart.lighting.sdk.api.ILightingPermissions;
import com.tuya.smart.lighting.sdk.api.IPermissionsLoadOver;
import com.tuya.smart.lighting.sdk.identity.bean.IdentityBean;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * 权限界面的缓存
 *
 */
public final class IdentityCacheManager implements ILightingPermissions {

    private static final String TAG = "IdentityCacheManager";

    /**
     * Lazy singleton; because the field is volatile, the double-checked locking in getInstance
     * publishes a fully built object.
     */
    private static volatile IdentityCacheManager sIdentityCacheManager = null;
    /**
     * 用于缓存具有权限Id 的集合
     */
    private volatile HashSet<String> mCacheSet = new HashSet<>();
    /**
     * 标志是否是主账户
     */
    private volatile boolean isMainAccount = false;
    /**
     * 标志初始化的权限是否已经加载完
     */
    private static volatile boolean isInitOver = false;
    /**
     * 缓存未拉取回来的View
     */
    private final List<IdentityBean> cacheData = new ArrayList<>();
    /**
     * 权限加载完毕回调集合
     */
    private volatile List<IPermissionsLoadOver> register = new ArrayList<>();
    /**
     * uid
     */
    private String uid;
    /**
     * 通过hash计算出的key
     */
    private String uidHashKey;

    private IdentityCacheManager() {
        initUid();
    }

    public static IdentityCacheManager getInstance() {
        if (sIdentityCacheManager == null) {
            synchronized (IdentityCacheManager.class) {
                if (sIdentityCacheManager == null) {
                    sIdentityCacheManager = new IdentityCacheManager();
                }
            }
        }
        return sIdentityCacheManager;
    }

    /**
     * 获取当前登陆的用户的Id
     */
    private void initUid() {
        if (IdentityUidCheckManager.getUserInstance() != null
                && IdentityUidCheckManager.getUserInstance().getUser() != null) {
            uid = IdentityUidCheckManager.getUserInstance().getUser().getUid();
        } else {
            uid = "default";
        }
        //计算所有的key
        uidHashKey = String.valueOf(hashKey(uid));
    }

    /**
     * Folds the high half of hashCode into the low half: a hash code of 0x12345678 becomes
     * 0x12345678 ^ 0x1234 = 0x1234444C. A null key gives 0.
     */
    static int hashKey(Object key) {
        int h;
        return (key == null) ? 0 : (h = key.hashCode()) ^ (h >>> 16);
    }

    /**
     * An empty in-memory set counts as not loaded, so each call reads it again from preferences
     * until codes arrive.
     */
    private HashSet<String> getIdentityCacheMap() {
        if (mCacheSet.isEmpty()) {
            mCacheSet = getCacheFromPre();
        }
        return mCacheSet;
    }

    /**
     * True when either the in-memory flag or the stored flag for the current uid is set, so a
     * false in memory cannot override a stored true.
     */
    public boolean getIsMainAccount() {

        if (isMainAccount || getAccountFormPre()) {
            return true;
        }
        return false;
    }

    /**
     * Reads uidHashKey; the main-account flag is kept beside it under uidHashKey + "_main".
     */
    private HashSet<String> getCacheFromPre() {
        // The uid is read again before each preference access, so the key follows whichever user
        // is signed in now.
        initUid();
        return PreferencesUtil.getStringSet(uidHashKey);
    }

    private boolean getAccountFormPre() {
        initUid();
        return PreferencesUtil.getBoolean(uidHashKey + "_main", false);
    }

    /**
     * 执行权限加载完毕之前缓存的控件操作
     * {@link AutoActionProcess#checkKey(android.view.View, String, String, String, boolean)}
     */
    private void doCacheInfo() {
        // isInitOver is already true when this runs, so checkKey takes its apply branch instead of
        // adding back to cacheData while it is being iterated.
        if (!cacheData.isEmpty()) {
            //源目标
            for (IdentityBean bean : cacheData) {
                AutoActionProcess.checkKey(bean.getSourceView(), bean.getTag(), bean.getKey(), bean.getAction(), bean.isInstance());
            }
        }
        // Cleared after the replay, so each queued view is handled once.
        cacheData.clear();
    }


    @Override
    public void setCacheError() {
        // Must be set before doCacheInfo for the reason given there; after a failure, queued views
        // are still checked against whatever codes preferences hold.
        isInitOver = true;
        doCacheInfo();
        doFailureCallback();
    }

    private void doFailureCallback() {
        if (register != null && !register.isEmpty()) {
            for (IPermissionsLoadOver temp : register) {
                temp.onPermissionsFailed();
            }
        }
    }

    @Override
    public void registerProjectPermissions(long projectId, IPermissionsLoadOver listener) {
        synchronized (this) {
            if (register == null) {
                register = new ArrayList<>();
            }
            // A listener that is already present is not added twice, and one registered after
            // loading has finished gets onPermissionsSuccess at once.
            if (!register.contains(listener)) {
                register.add(listener);
                if (isInitOver) {
                    listener.onPermissionsSuccess();
                }
            }
        }
    }

    @Override
    public void unRegisterProjectPermissions(long projectId, IPermissionsLoadOver listener) {
        synchronized (this) {
            if (register == null) {
                register = new ArrayList<>();
            }
            // Removing a listener that was never registered leaves the list unchanged.
            register.remove(listener);
        }
    }

    public synchronized boolean getInitStatus() {
        return isInitOver;
    }

    public void setCacheView(IdentityBean bean) {
        cacheData.add(bean);
    }

    @Override
    public void setCache(HashSet<String> target) {
        // Marked loaded even for a null or empty set; then nothing is stored, but queued views are
        // still replayed and listeners still called back.
        isInitOver = true;
        if (target != null && !target.isEmpty()) {
            // Replaces the previous codes instead of merging with them; the same set is then
            // written to preferences under the current uid hash.
            mCacheSet.clear();
            mCacheSet.addAll(target);
            //更新当前的缓存
            updateCacheToPre(target);
        }
        //执行上次未执行的缓存操作
        doCacheInfo();
        //回调本次缓存成功
        doSuccessCallBack();
    }

    private void doSuccessCallBack() {
        if (register != null && !register.isEmpty()) {
            for (IPermissionsLoadOver temp : register) {
                temp.onPermissionsSuccess();
            }
        }
    }


    @Override
    public void setUserAccount(boolean isMain) {
        // Kept both in memory and in preferences under uidHashKey + "_main", the key that
        // getAccountFormPre reads.
        isMainAccount = isMain;
        //将当前的用户是不是主账户进行缓存
        updataAccountToPre(isMain);
    }

    private void updataAccountToPre(boolean isMain) {
        initUid();
        PreferencesUtil.set(uidHashKey + "_main", isMain);
    }

    private void updateCacheToPre(HashSet<String> target) {
        initUid();
        PreferencesUtil.set(uidHashKey, target);
    }

    /**
     * getIdentityCacheMap may swap mCacheSet for the stored set, so the field is read only after
     * that call returns.
     */
    public boolean isContainsCode(String targetCode) {
        getIdentityCacheMap();
        return mCacheSet.contains(targetCode);
    }

    @Override
    public void onDestroy() {
        // Preferences are left untouched, so isContainsCode can reload the codes from storage
        // after the reset. Listeners are dropped and must register again.
        isInitOver = false;
        cacheData.clear();
        mCacheSet.clear();
        register.clear();
    }

}
