// Stand-in for the utilcode library's app info helper.
package com.blankj.utilcode.util;

public final class AppInfo {
    private AppInfo() {
    }

    public static String getPackageName() {
        return AppContext.get().getPackageName();
    }
}
