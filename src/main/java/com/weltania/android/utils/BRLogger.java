/*
 * Logs under the WeltaNia tag: d formats its arguments with String.format and logs at debug level,
 * and w logs a throwable at warn level.
 */
package com.weltania.android.utils;

import android.util.Log;

public class BRLogger {

    static final String TAG = "WeltaNia";

    public static void d(String format, Object... args) {
        Log.d(TAG, String.format(format, args));
    }

    public static void w(Throwable e) {
        Log.w(TAG, e);
    }
}
