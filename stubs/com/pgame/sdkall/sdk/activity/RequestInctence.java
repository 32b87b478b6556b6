/*
 * initApp only logs the application's class name.
 */
package com.pgame.sdkall.sdk.activity;

import android.app.Application;
import android.util.Log;

/** Part of the stand-in for the channel SDK: its application start-up, which has no server to reach here. */
public class RequestInctence {
    private static final RequestInctence instance = new RequestInctence();

    public static RequestInctence getInstance() {
        return instance;
    }

    public void initApp(Application application) {
        Log.d("QYManager", "initApp " + application.getClass().getName());
    }
}
