/*
 * Sends analytics events for the evaluation screens through the StatService that MicroContext's
 * service manager returns. Each public method builds its own parameter map and passes a fixed
 * event id to pushEvaluationLog, which does the actual send. Nothing is sent, and no error is
 * raised, when no StatService is registered or the event id is empty.
 */
package com.tuya.evaluation.utils;

import android.text.TextUtils;

import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.api.MicroContext;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.statapi.StatService;

import java.util.HashMap;
import java.util.Map;

public class StatUtils {

    /**
     * Sends with event() when params is null and with eventObjectMap() otherwise, so callers pass
     * null for events that carry no parameters.
     */
    private static void pushEvaluationLog(String eventId, Map<String, Object> params) {
        Object object = MicroContext.getServiceManager().findServiceByInterface(StatService.class.getName());
        if (object == null) {
            return;
        }
        StatService statService = (StatService) object;
        if (TextUtils.isEmpty(eventId)) {
            return;
        }
        if (params == null) {
            statService.event(eventId);
        } else {
            statService.eventObjectMap(eventId, params);
        }
    }

    public static void pushScoreLog(int hotCount) {
        Map<String, Object> params = new HashMap<>();
        params.put("hot_count", hotCount);
        pushEvaluationLog("ty_2gIdtv2Ap1JI3NmMDdQ629ETzM45LMFP", params);
    }

    public static void pushCommitLog() {
        pushEvaluationLog("ty_HBKAdZRTed5gHtlrvNeEU3ZLgZ3emHwv", null);
    }

    public static void pushRecommendedLog(int status) {
        Map<String, Object> params = new HashMap<>();
        params.put("status", status);
        pushEvaluationLog("ty_Fqn2RI2i8MXwobBAt93LAiQV0d63E0n9", params);
    }

    /**
     * Needs a logged-in user: with no user, or an empty uid or pid, the method returns and no
     * event is sent.
     */
    public static void pushViewLastEvaluationLog(String pid, long time) {
        User user = TuyaHomeSdk.getUserInstance().getUser();
        String uid = null;
        if (user != null) {
            uid = user.getUid();
        }
        if (TextUtils.isEmpty(uid) || TextUtils.isEmpty(pid)) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("uid", uid);
        params.put("pid", pid);
        params.put("time", time);
        pushEvaluationLog("ty_HGbT1AgTjZZXZZpee65oLqA371HjPs2r", params);
    }

    /**
     * Uses the same uid and pid guard as pushViewLastEvaluationLog and sends the same three keys
     * under a different event id.
     */
    public static void pushViewEvaluationCommitLog(String pid, long time) {
        User user = TuyaHomeSdk.getUserInstance().getUser();
        String uid = null;
        if (user != null) {
            uid = user.getUid();
        }
        if (TextUtils.isEmpty(uid) || TextUtils.isEmpty(pid)) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("uid", uid);
        params.put("pid", pid);
        params.put("time", time);
        pushEvaluationLog("ty_RVPVSoPcis2pr9MAES1jKybZ7pfnH0P9", params);
    }

    /**
     * Neither value is checked, so a null docId or title is put into the map as it is.
     */
    public static void pushClickEvaluationItemLog(String docId, String title) {
        Map<String, Object> params = new HashMap<>();
        params.put("doc_id", docId);
        params.put("title", title);
        pushEvaluationLog("ty_emDQN4pG3fmUEgbw172tNbRedHJzoWwS", params);
    }
}
