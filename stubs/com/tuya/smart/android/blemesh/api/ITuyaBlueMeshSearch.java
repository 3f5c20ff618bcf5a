// This file stands in for the vendor lighting SDK (com.tuya.smart.android.blemesh.api.ITuyaBlueMeshSearch).
package com.tuya.smart.android.blemesh.api;

public interface ITuyaBlueMeshSearch {
    void startSearch();

    void stopSearch();
}
