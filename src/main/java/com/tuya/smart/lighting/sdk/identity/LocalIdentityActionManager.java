package com.tuya.smart.lighting.sdk.identity;

import java.util.HashMap;
import java.util.Map;

/** The local table of permission code to action; a code not in the table hides its view. */
public class LocalIdentityActionManager {
    private static final LocalIdentityActionManager INSTANCE = new LocalIdentityActionManager();
    private final Map<String, IdentityActionType> actions = new HashMap<>();

    public static LocalIdentityActionManager getInstance() {
        return INSTANCE;
    }

    public synchronized IdentityActionType getTargetCodesAction(String code) {
        IdentityActionType type = actions.get(code);
        return type == null ? IdentityActionType.HIDE : type;
    }

    public synchronized void setTargetCodesAction(String code, IdentityActionType type) {
        actions.put(code, type);
    }
}
