package com.app.baselib.ext;

public final class StringExKt {
    private StringExKt() {
    }

    /** The string, or "" for null. */
    public static String value(String text) {
        // Lets callers set or compare text without checking for null first.
        return text == null ? "" : text;
    }
}
