package com.lanrolin.app.ui;

import android.content.Context;

import com.lanrolin.app.business.model.WebViewParams;
import com.lanrolin.app.ui.bridge.WebActivity;

/**
 * Web page for a bare url; it hands on to WebActivity, so the two share one page.
 */
public final class WebViewActivity extends WebActivity {
    /**
     * Its start goes through WebActivity, not this class.
     */
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        public void start(Context context, String url) {
            // Title, content and extra are empty, so the page shows no title.
            WebActivity.Companion.start(context, new WebViewParams("", "", url, ""));
        }
    }
}
