/*
 * Reads and writes boolean settings in the private "app" preferences file through one shared
 * instance.
 */
package z1;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

/**
 * The app's stored settings.
 */
public final class SpUtils {
    private static final SpUtils INSTANCE = new SpUtils();

    private SpUtils() {
    }

    public static SpUtils getInstance() {
        return INSTANCE;
    }

    /**
     * Looked up on every call, so Utils.init must have run first.
     */
    private SharedPreferences prefs() {
        return Utils.getApp().getSharedPreferences("app", Context.MODE_PRIVATE);
    }

    public boolean get(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    /**
     * apply writes to disk in the background, but reads in this process see the new value at once.
     */
    public void put(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }
}
