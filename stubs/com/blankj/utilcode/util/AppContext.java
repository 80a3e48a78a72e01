// Stand-in for the utilcode library's application holder (this API is served by no registry).
package com.blankj.utilcode.util;

import android.app.Application;

public final class AppContext {
    private static Application app;

    private AppContext() {
    }

    /** Called by the application at start: keeps it and lets ActivityUtils follow its activities. */
    public static void init(Application application) {
        app = application;
        ActivityUtils.follow(application);
    }

    public static Application get() {
        return app;
    }
}
