package com.tuya.smart.lighting.sdk.identity;

/** What happens to a view whose permission code the user lacks: HIDE removes it, VIEW leaves it visible but disabled. */
public enum IdentityActionType {
    HIDE,
    VIEW
}
