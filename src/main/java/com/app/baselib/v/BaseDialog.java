/*
 * Gives subclass dialogs a fixed onCreate: the content comes from getLayoutId, the window gravity
 * and an optional animation style come from abstract getters, and init runs last.
 */
package com.app.baselib.v;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;

/**
 * Base modal dialog: shows the subclass's layout, places the window, then calls init.
 */
public abstract class BaseDialog extends Dialog {
    public BaseDialog(Context context) {
        super(context);
    }

    protected abstract int getLayoutId();

    protected abstract int getDialogGravity();

    protected abstract int getDialogAnimStyle();

    protected abstract void init(Bundle arguments);

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        Window window = getWindow();
        window.setGravity(getDialogGravity());
        // A style of 0 means no animation is set, so the window keeps its default transitions.
        if (getDialogAnimStyle() != 0) {
            window.setWindowAnimations(getDialogAnimStyle());
        }
        // Runs after setContentView, so init can find its views; it receives the saved-state
        // bundle, which is null when the dialog is first created.
        init(savedInstanceState);
    }
}
