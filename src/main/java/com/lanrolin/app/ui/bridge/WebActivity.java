/*
 * Opens a web page from a WebViewParams passed in the intent under the key "params":
 * Companion.start packs the params, and onCreate reads them back, sets the title and loads the url
 * in a WebView that fills the screen.
 */
package com.lanrolin.app.ui.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import com.lanrolin.app.business.model.WebViewParams;

/**
 * In-app web page: shows the params' title and loads their url.
 */
public class WebActivity extends Activity {
    public static final Companion Companion = new Companion();

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extra must be present; without it params is null and the next line throws.
        WebViewParams params = (WebViewParams) getIntent().getSerializableExtra("params");
        setTitle(params.getTitle());
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.loadUrl(params.getUrl());
    }

    public static final class Companion {
        private Companion() {
        }

        public void start(Context context, WebViewParams params) {
            context.startActivity(new Intent(context, WebActivity.class).putExtra("params", params));
        }
    }
}
