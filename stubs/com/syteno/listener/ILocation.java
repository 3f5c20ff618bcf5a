// This file stands in for the vendor UI framework (com.syteno.listener.ILocation): one location provider.
package com.syteno.listener;

public interface ILocation {
    void start();

    void stop();
}
