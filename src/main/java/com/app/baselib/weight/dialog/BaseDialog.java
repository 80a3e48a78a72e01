package com.app.baselib.weight.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;

/**
 * Base dialog fragment: its view is getLayoutRes() handed through bindView, and it is shown by
 * onShow on a transaction.
 */
public abstract class BaseDialog extends DialogFragment {
    private boolean canTouchCancel = true;

    public BaseDialog() {
    }

    /**
     * setStyle has to run before the dialog is made. When the system recreates the fragment it
     * uses the no-argument constructor, so this style is not reapplied then.
     */
    public BaseDialog(int style) {
        setStyle(STYLE_NORMAL, style);
    }

    public abstract int getLayoutRes();

    public abstract View bindView(View view);

    public float getDimAmount() {
        return 0.5f;
    }

    /** 0 or less lets the dialog wrap its content. */
    public int getHeight() {
        return 0;
    }

    /** false stops a tap outside the dialog from closing it. */
    public BaseDialog setCanTouchCancel(boolean canTouchCancel) {
        this.canTouchCancel = canTouchCancel;
        return this;
    }

    public void onShow(FragmentTransaction transaction) {
        // The tag is the class's simple name, e.g. "PromptDialog", which findFragmentByTag looks
        // up.
        show(transaction, getClass().getSimpleName());
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // false: the fragment attaches the view itself, and container only supplies layout params.
        return bindView(inflater.inflate(getLayoutRes(), container, false));
    }

    public void onStart() {
        super.onStart();
        // Set here because the Dialog exists only once onCreateDialog has run.
        getDialog().setCanceledOnTouchOutside(canTouchCancel);
    }
}
