// This file stands in for the vendor lighting SDK (com.tuya.smart.android.network.LightingCloudGroupApis).
package com.tuya.smart.android.network;

/** The cloud's APIs for groups, group packs, users' permissions, products and energy. */
final class LightingCloudGroupApis {
    private LightingCloudGroupApis() {
    }

    static void registerAll() {
    }
}
