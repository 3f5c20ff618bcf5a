// This file stands in for the vendor lighting SDK (com.tuya.smart.api.service.MicroServiceManager).
package com.tuya.smart.api.service;

import java.util.HashMap;
import java.util.Map;

/** Registry of micro services, looked up by the name of the interface (or abstract class) they serve. */
public class MicroServiceManager {
    private static final MicroServiceManager INSTANCE = new MicroServiceManager();
    private final Map<String, MicroService> services = new HashMap<>();

    public static MicroServiceManager getInstance() {
        return INSTANCE;
    }

    public synchronized void registerService(String interfaceName, MicroService service) {
        services.put(interfaceName, service);
    }

    @SuppressWarnings("unchecked")
    public synchronized <T extends MicroService> T findServiceByInterface(String interfaceName) {
        return (T) services.get(interfaceName);
    }
}
