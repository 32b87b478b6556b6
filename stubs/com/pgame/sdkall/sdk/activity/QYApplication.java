package com.pgame.sdkall.sdk.activity;

import android.app.Application;

/** Part of the stand-in for the channel SDK: the application base class it asks the game for. */
public class QYApplication extends Application {
}
