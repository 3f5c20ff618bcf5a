/*
 * Hides or disables views according to permission codes declared with CheckIdentity on the fields
 * of a class. Each annotated field's tag, key and action go to checkKey. While permissions are
 * still loading, checkKey queues the view in IdentityCacheManager. Once loading is done, it acts
 * on any view whose key is missing from the cached set.
 */
package com.tuya.smart.lighting.sdk.identity;

import android.app.Activity;
import android.view.View;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.lighting.sdk.identity.bean.IdentityBean;

import java.lang.reflect.Field;

/**
 * 视图控制模块
 *
 */
public class AutoActionProcess {

    public static final String TAG = "AutoActionProcess";

    /**
     * Uses the window's decor view as the root, so a tagged view anywhere on the screen can be
     * found.
     */
    public static void bind(Class<?> cls, Activity activity) {
        getTarget(cls, activity.getWindow().getDecorView(), false);
    }

    /**
     * 该绑定过程是全局的，需要绑定整个界面
     *
     * @param cls
     * @param target
     */
    public static void bind(Class<?> cls, View target) {
        getTarget(cls, target, false);
    }

    /**
     * Passes true, so the given view itself is acted on rather than searched for a tag.
     */
    public static void bindTarget(Class<?> cls, View target) {
        getTarget(cls, target, true);
    }

    private static void getTarget(Class<?> cls, View target, boolean isInstance) {
        // getDeclaredFields covers only fields declared in cls, not inherited ones; fields without
        // the annotation are skipped.
        Field[] fields = cls.getDeclaredFields();
        for (Field field : fields) {
            CheckIdentity checkIdentity = field.getAnnotation(CheckIdentity.class);
            if (checkIdentity != null) {
                String tag = checkIdentity.tag();
                String key = checkIdentity.key();
                String value = checkIdentity.action();
                checkKey(target, tag, key, value, isInstance);
            }
        }
    }

    public static void checkKey(View target, String targetTag, String targetKey, String actionType, boolean isInstance) {
        try {

            // The local manager's mapping for the key decides which branch of doAction runs; the
            // actionType string does not.
            IdentityActionType type = LocalIdentityActionManager.getInstance().getTargetCodesAction(targetKey);

            if (!IdentityCacheManager.getInstance().getInitStatus()) {
                //缓存控件
                IdentityBean identityBean = new IdentityBean(target, targetTag, targetKey, actionType, isInstance);
                IdentityCacheManager.getInstance().setCacheView(identityBean);
            } else {
                View view = target;
                if (!isInstance) {
                    // findViewWithTag returns null when no view under target has the tag, and
                    // doAction then does nothing.
                    view = target.findViewWithTag(targetTag);
                }
                //考虑到view可能为null
                if (!IdentityCacheManager.getInstance().isContainsCode(targetKey)) {
                    //如果列表不存在,则进行隐藏或者禁止view操作
                    doAction(view, type, actionType);
                } else {
                    L.w(TAG, "do nothing: you have All identity");
                }
            }

        } catch (NullPointerException e) {
            // A NullPointerException anywhere in the body, such as from a null target or a null
            // action type reaching the switch, is logged and swallowed, so the caller's loop goes
            // on to the next field.
            L.e(TAG, "error message : this id cant instantiation by this view");
            e.printStackTrace();
        }
    }

    /**
     * 根据Action进行操作
     *
     * @param targetView
     * @param targetType
     * @param actionType
     */
    private static void doAction(View targetView, IdentityActionType targetType, String actionType) {
        switch (targetType) {

            case HIDE:
                if (targetView != null) {
                    targetView.setVisibility(View.GONE);
                }
                break;
            case VIEW:

                if (targetView != null) {
                    targetView.setEnabled(false);
                }

                break;
            default:
                break;
        }
    }
}
