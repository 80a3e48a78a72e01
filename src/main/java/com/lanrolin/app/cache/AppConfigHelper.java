package com.lanrolin.app.cache;

import com.blankj.utilcode.util.AppContext;
import com.lanrolin.app.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * The app's config, read once from res/raw/app_config.properties.
 */
public final class AppConfigHelper {
    public static final AppConfigHelper INSTANCE = new AppConfigHelper();
    private Properties config;

    private AppConfigHelper() {
    }

    public synchronized String getValue(String key) {
        if (config == null) {
            Properties properties = new Properties();
            try (InputStream in = AppContext.get().getResources().openRawResource(R.raw.app_config)) {
                properties.load(in);
            } catch (IOException e) {
                throw new IllegalStateException("app config unreadable", e);
            }
            config = properties;
        }
        return config.getProperty(key);
    }
}
