/*
 * Looks up one key in the properties file bundled as a raw resource, and loads the whole file
 * again on every call.
 */
package com.lanrolin.app.cache;

import com.blankj.utilcode.util.Utils;
import com.lanrolin.app.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * The app's config, read from res/raw/app_config.properties.
 */
public final class AppConfigHelper {
    public static final AppConfigHelper INSTANCE = new AppConfigHelper();

    private AppConfigHelper() {
    }

    public String getValue(String key) {
        Properties config = new Properties();
        // The resource comes from Utils.getApp(), so Utils.init must have run first; the stream
        // closes after loading.
        try (InputStream in = Utils.getApp().getResources().openRawResource(R.raw.app_config)) {
            config.load(in);
        } catch (IOException e) {
            throw new IllegalStateException("app config unreadable", e);
        }
        // A key the file lacks gives null.
        return config.getProperty(key);
    }
}
