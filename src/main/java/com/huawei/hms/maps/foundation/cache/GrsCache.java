/*
 * Looks up and memoizes service endpoint URLs from GrsClient after a one-time init(). Every getter
 * returns an empty string until init() has run. Most getters then return their static field if it
 * is non-empty, and otherwise call grsClient.getServiceUrls with a service name and pick one key
 * out of the returned map. A failed lookup leaves the field unset, so the next call queries again.
 * The fallback getters copy serverUrl, so getServerUrl must run first for the fallback to work,
 * and getUcsAddress caches nothing and takes its service name and key from the caller.
 */
package com.huawei.hms.maps.foundation.cache;

import android.text.TextUtils;

import com.huawei.hms.maps.foundation.client.GrsClient;
import com.huawei.hms.maps.utils.LogM;

import java.util.Map;

public class GrsCache {

    /**
     * A zero-length array used only as the monitor for init(), so the one-time setup cannot run
     * twice when callers race.
     */
    private static final byte[] lock=new byte[0];

    /**
     * Stays null until init() runs, which is why each getter checks initialized before touching
     * it.
     */
    private static GrsClient grsClient = null;

    /**
     * Memoized endpoints, each filled lazily by its own getter; null or empty means it has not
     * been fetched yet or the last lookup failed.
     */
    private static String serverUrl;
    private static String cdnUrl;
    private static String hiAnalyticsUrl;
    private static String copyrightUrl;
    private static String mapStyleUrl;
    private static String layerTileUrl;
    private static String websiteUrl;

    /**
     * Set only under lock in init(), after grsClient.init() has returned, and read by every getter
     * as its guard.
     */
    private static boolean initialized = false;

    public static void init(){
        synchronized (lock){
            // A second call finds initialized true and does nothing, so the client is fetched and
            // initialized once.
            if (!initialized){
                grsClient = GrsClient.getInstance();
                grsClient.init();
                initialized = true;
            }
        }
    }

    public static String getServerUrl(){
        if (!initialized) {
            LogM.e("GrsCache", "The cache has not been initialized, call GrsCache.init() first.");
            // Before init() the getters return an empty string, whereas a failed lookup after
            // init() returns the field itself, which may still be null.
            return "";
        }
        // Queries only while the cached value is empty; a failed lookup leaves serverUrl null, so
        // the info log prints null and the next call queries again.
        if (TextUtils.isEmpty(serverUrl)){
            Map<String,String> map = grsClient.getServiceUrls("com.huawei.hms.map.fullsdk");
            // An empty map and a missing or empty ROOT entry both count as failure.
            if (map.isEmpty() || TextUtils.isEmpty(map.get("ROOT"))){
                LogM.w("GrsCache","query map server url from grs failed, url is empty.");
            }else {
                serverUrl = map.get("ROOT");
            }
            LogM.i("GrsCache","Server Address: "+serverUrl);
        }
        return serverUrl;
    }

    public static String getCdnUrl(){
        if (!initialized) {
            LogM.e("GrsCache", "The cache has not been initialized, call GrsCache.init() first.");
            return "";
        }
        if (TextUtils.isEmpty(cdnUrl)){
            Map<String,String> map = grsClient.getServiceUrls("com.huawei.hms.map.fullsdk");
            if (map.isEmpty()){
                LogM.w("GrsCache","query cdn url from grs failed, url is empty.");
            }else if (TextUtils.isEmpty(map.get("TILE"))){
                // no tile address configured, fall back to the server address
                LogM.w("GrsCache","query cnd url from grs failed, use server address");
                // Copies serverUrl as it is at this moment: if getServerUrl has not yet succeeded
                // this stores null, so cdnUrl stays empty and the next call looks it up again.
                cdnUrl = serverUrl;
            }else {
                cdnUrl = map.get("TILE");
            }
            LogM.i("GrsCache","CDN Address: "+cdnUrl);
        }
        return cdnUrl;
    }

    public static String getMapStyleUrl() {
        if (!initialized) {
            LogM.e("GrsCache", "The cache has not been initialized, call GrsCache.init() first.");
            return "";
        }
        if (TextUtils.isEmpty(mapStyleUrl)){
            Map<String,String> map = grsClient.getServiceUrls("com.huawei.hms.map.fullsdk");
            if (map.isEmpty()){
                LogM.w("GrsCache","query Map Style cdn url from grs failed, url is empty.");
            }else if (TextUtils.isEmpty(map.get("MAPSTYLE"))){
                LogM.w("GrsCache","query Map Style cnd url from grs failed, use server address");
                // Same fallback as in getCdnUrl, with the same reliance on getServerUrl having
                // succeeded first.
                mapStyleUrl = serverUrl;
            }else {
                mapStyleUrl = map.get("MAPSTYLE");
            }
            LogM.i("GrsCache","Map Style CDN Address: "+mapStyleUrl);
        }
        return mapStyleUrl;
    }

    public static String getHiAnalyticsUrl(){
        if (!initialized) {
            LogM.e("GrsCache", "The cache has not been initialized, call GrsCache.init() first.");
            return "";
        }
        if (TextUtils.isEmpty(hiAnalyticsUrl)){
            Map<String,String> map = grsClient.getServiceUrls("com.huawei.hms.map.fullsdk");
            if (map.isEmpty()){
                LogM.w("GrsCache","query hianalytics from grs failed, url is empty.");
                // An empty map returns at once and skips the address log; the field is still
                // unset, so a later call retries.
                return hiAnalyticsUrl;
            }else if (!TextUtils.isEmpty(map.get("RUHA"))){
                    hiAnalyticsUrl = map.get("RUHA");
            }else if (!TextUtils.isEmpty(map.get("HIANALYTICS"))){
                hiAnalyticsUrl = map.get("HIANALYTICS");
            }else {
                LogM.w("GrsCache","query hianalytics from grs failed, url is empty.");
            }
            LogM.i("GrsCache","HiAnalytics Address: "+hiAnalyticsUrl);

        }
        return hiAnalyticsUrl;
    }

    /**
     * Every call queries grsClient with the caller's service name and returns the value for the
     * caller's key, or an empty string when the map is empty or lacks that key.
     */
    public static String getUcsAddress(String url, String type) {
        if (!initialized) {
            LogM.e("GrsCache", "The cache has not been initialized, call GrsCache.init() first.");
            return "";
        }
        String tokenUrl = "";
        Map<String, String> map = grsClient.getServiceUrls(url);
        if (!map.isEmpty() && !TextUtils.isEmpty(map.get(type))) {
            tokenUrl = map.get(type);
        } else {
            LogM.w("GrsCache", "query ucs from grs failed, url is empty.");
        }
        LogM.i("GrsCache", "ucs Address: " + tokenUrl);
        return tokenUrl;
    }

    public static String getCopyrightUrl(){
        if (!initialized){
            LogM.e("GrsCache","if you want use GrsCache,you should first call GrsCache.init() to init.");
            return "";
        }
        if (TextUtils.isEmpty(copyrightUrl)){
            Map<String,String> map = grsClient.getServiceUrls("com.huawei.map.app.homepage");
            if (!map.isEmpty() && !TextUtils.isEmpty(map.get("COPYRIGHT"))){
                copyrightUrl =map.get("COPYRIGHT");
            }else {
                LogM.w("GrsCache","query copyright address from grs failed, url is empty.");
            }
            LogM.i("GrsCache","GRS copyright address : "+copyrightUrl);
        }
        return copyrightUrl;
    }

    public static String getLayerTileUrl(){
        if (!initialized){
            LogM.e("GrsCache","if you want use GrsCache,you should first call GrsCache.init() to init.");
            return "";
        }
        if (TextUtils.isEmpty(layerTileUrl)){
            Map<String,String> map = grsClient.getServiceUrls("com.huawei.hms.map.fullsdk");
            // LAYERTILE has no fallback; when it is absent the field stays unset and the method
            // returns null.
            if (!map.isEmpty() && !TextUtils.isEmpty(map.get("LAYERTILE"))){
                layerTileUrl =map.get("LAYERTILE");
            }else {
                LogM.w("GrsCache","query copyright address from grs failed, url is empty.");
            }
            LogM.i("GrsCache","GRS copyright address : "+layerTileUrl);
        }
        return layerTileUrl;
    }

    public static String getWebsiteUrl(){
        if (!initialized){
            LogM.e("GrsCache","if you want use GrsCache,you should first call GrsCache.init() to init.");
            return "";
        }
        if (TextUtils.isEmpty(websiteUrl)){
            Map<String,String> map = grsClient.getServiceUrls("com.huawei.map.app.homepage");
            // Same pattern as getCopyrightUrl, keyed on HOMEPAGE within the homepage service.
            if (!map.isEmpty() && !TextUtils.isEmpty(map.get("HOMEPAGE"))){
                websiteUrl =map.get("HOMEPAGE");
            }else {
                LogM.w("GrsCache","query petalmaps website address from grs failed, url is empty.");
            }
            LogM.i("GrsCache","GRS petalmaps website address : "+websiteUrl);
        }
        return websiteUrl;
    }

}
