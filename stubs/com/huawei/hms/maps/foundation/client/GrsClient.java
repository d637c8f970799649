// Stand-in for the Huawei map SDK's GrsClient (not served here), which looks up service addresses. Here they
// are local settings: init() reads the system properties named "grs.<service name>.<key>", e.g.
// grs.com.huawei.hms.map.fullsdk.ROOT=https://maps.local.example
package com.huawei.hms.maps.foundation.client;

import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public final class GrsClient {
    private static final String PREFIX = "grs.";
    private static GrsClient instance;

    private final Map<String, Map<String, String>> services = new HashMap<>();

    private GrsClient() {
    }

    public static synchronized GrsClient getInstance() {
        if (instance == null) instance = new GrsClient();
        return instance;
    }

    public synchronized void init() {
        services.clear();
        Properties properties = System.getProperties();
        for (String name : properties.stringPropertyNames()) {
            int dot = name.lastIndexOf('.');
            if (!name.startsWith(PREFIX) || dot <= PREFIX.length()) continue;
            String service = name.substring(PREFIX.length(), dot);
            Map<String, String> urls = services.get(service);
            if (urls == null) services.put(service, urls = new HashMap<>());
            urls.put(name.substring(dot + 1), properties.getProperty(name));
        }
    }

    /** The addresses of a service by key; empty when none is set. */
    public synchronized Map<String, String> getServiceUrls(String serviceName) {
        Map<String, String> urls = services.get(serviceName);
        return urls == null ? new HashMap<>() : new HashMap<>(urls);
    }
}
