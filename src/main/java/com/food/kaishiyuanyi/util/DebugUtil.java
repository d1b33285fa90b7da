/*
 * Writes a message to Android's debug log under the given tag.
 */
package com.food.kaishiyuanyi.util;

import android.util.Log;

public class DebugUtil {

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }
}
