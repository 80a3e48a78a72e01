package com.lanrolin.app.cache;

import android.content.Context;

import com.blankj.utilcode.util.Utils;

/**
 * The signed-in user, kept in the "user" preferences.
 */
public final class AppStat {
    public static final AppStat INSTANCE = new AppStat();

    private AppStat() {
    }

    public void clearUser() {
        // Empties every key in "user". apply updates memory at once and disk later.
        Utils.getApp().getSharedPreferences("user", Context.MODE_PRIVATE).edit().clear().apply();
    }
}
