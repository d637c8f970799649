// Stand-in for the Carrot quest chat SDK (not served here): keeps the setup, the signed-in user and the user's
// properties; opening the chat only logs them, since there is no chat service.
package io.carrotquest_sdk.android;

import android.content.Context;
import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

public final class Carrot {
    private static final String TAG = "Carrot";

    private static String appId;
    private static String userId;
    private static final Map<String, String> userProperties = new LinkedHashMap<>();

    private Carrot() {
    }

    public static synchronized void setup(Context context, String apiKey, String appId) {
        Carrot.appId = appId;
        Log.i(TAG, "setup for app " + appId);
    }

    /** userAuthKey would prove the user to the chat service; there is none here. */
    public static synchronized void auth(String userId, String userAuthKey) {
        Carrot.userId = userId;
        Log.i(TAG, "user " + userId);
    }

    public static synchronized void setUserProperty(String key, String value) {
        userProperties.put(key, value);
    }

    public static synchronized void deInit() {
        userId = null;
        userProperties.clear();
    }

    public static synchronized void openChat(Context context) {
        Log.i(TAG, "chat of app " + appId + " for user " + userId + " " + userProperties);
    }
}
