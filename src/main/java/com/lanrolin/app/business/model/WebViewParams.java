package com.lanrolin.app.business.model;

import java.io.Serializable;

/**
 * What the in-app web page opens: its title and url, with two further strings.
 */
public final class WebViewParams implements Serializable {
    private final String title;
    private final String content;
    private final String url;
    private final String extra;

    /**
     * Serializable so it can travel as an Intent extra.
     */
    public WebViewParams(String title, String content, String url, String extra) {
        this.title = title;
        this.content = content;
        this.url = url;
        this.extra = extra;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
