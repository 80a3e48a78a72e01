package com.lanrolin.app;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

public final class App extends Application {
    /**
     * Runs before any activity, so helpers calling Utils.getApp() can rely on it.
     */
    public void onCreate() {
        super.onCreate();
        // From here Utils.getApp() returns the app and ActivityUtils follows every activity.
        Utils.init(this);
    }
}
