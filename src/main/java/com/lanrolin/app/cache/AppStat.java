package com.lanrolin.app.cache;

import android.content.Context;

import com.blankj.utilcode.util.AppContext;

/**
 * The signed-in user, kept in the "user" preferences.
 */
public final class AppStat {
    public static final AppStat INSTANCE = new AppStat();

    private AppStat() {
    }

    public void clearUser() {
        AppContext.get().getSharedPreferences("user", Context.MODE_PRIVATE).edit().clear().apply();
    }
}
