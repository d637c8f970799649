// Stand-in for the Huawei map SDK's LogM (not served here): writes to android.util.Log.
package com.huawei.hms.maps.utils;

import android.util.Log;

public final class LogM {
    private LogM() {
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
