package com.lanrolin.app;

import android.app.Application;

import com.blankj.utilcode.util.AppContext;

public final class App extends Application {
    public void onCreate() {
        super.onCreate();
        // From here AppContext.get() returns the app and ActivityUtils follows every activity.
        AppContext.init(this);
    }
}
