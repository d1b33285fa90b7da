/*
 * Shares one lazily created Gson instance with callers. Double-checked locking on the volatile
 * field means it is constructed only once.
 */
package com.food.kaishiyuanyi.http;

import com.google.gson.Gson;

public class GsonUtil {

    private static volatile Gson sInstance;

    public static Gson getInstance() {
        if (sInstance == null) {
            synchronized (GsonUtil.class) {
                if (sInstance == null) {
                    sInstance = new Gson();
                }
            }
        }
        return sInstance;
    }
}
