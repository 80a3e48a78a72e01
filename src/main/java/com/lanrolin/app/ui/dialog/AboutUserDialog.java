/*
 * Shows a centred consent dialog that cannot be cancelled. Two links open the service agreement
 * and the privacy policy; their addresses are read from AppConfigHelper under the keys
 * "serviceAgreement" and "privacyPolicy". The agree and cancel buttons pass true or false to the
 * callback and then dismiss the dialog. The constructor sets the callback, and setCallback can
 * replace it before a button is pressed.
 */
package com.lanrolin.app.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.app.baselib.v.BaseDialog;
import com.lanrolin.app.R;
import com.lanrolin.app.cache.AppConfigHelper;
import com.lanrolin.app.ui.WebViewActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class AboutUserDialog extends BaseDialog {
    /**
     * Gets true from the agree button and false from the cancel button, each time before the
     * dialog is dismissed.
     */
    private Function1<? super Boolean, Unit> callback;

    protected boolean registerEventBus() {
        return false;
    }

    protected int getDialogAnimStyle() {
        return 0;
    }

    protected int getDialogGravity() {
        return Gravity.CENTER;
    }

    protected int getLayoutId() {
        return R.layout.view_splash_about;
    }

    protected void init(Bundle arguments) {
        // Back presses cannot close the dialog, so it only goes away through one of its buttons.
        this.setCancelable(false);
        TextView textView = (TextView)this.findViewById(R.id.tvRegistration);
        textView.setOnClickListener((v) -> {
            WebViewActivity.Companion companion = WebViewActivity.Companion;
            Context context = this.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            // The address is looked up when the link is clicked, not when the dialog is built.
            companion.start(context, AppConfigHelper.INSTANCE.getValue("serviceAgreement"));
        });
        textView = (TextView)this.findViewById(R.id.tvPrivate);
        textView.setOnClickListener((v) -> {
            WebViewActivity.Companion companion = WebViewActivity.Companion;
            Context context = this.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            companion.start(context, AppConfigHelper.INSTANCE.getValue("privacyPolicy"));
        });
        textView = (TextView)this.findViewById(R.id.btnAgree);
        textView.setOnClickListener((v) -> {
            // The callback runs before dismiss, so the caller sees the answer while the dialog is
            // still open.
            this.callback.invoke(true);
            this.dismiss();
        });
        textView = (TextView)this.findViewById(R.id.btnCancel);
        textView.setOnClickListener((v) -> {
            this.callback.invoke(false);
            this.dismiss();
        });
    }


    public final Function1<Boolean, Unit> getCallback() {
        // Unchecked cast from the wildcard field type to the exact function type.
        return (Function1<Boolean, Unit>) callback;
    }

    public final void setCallback(Function1<? super Boolean, Unit> callback) {
        Intrinsics.checkNotNullParameter(callback, "<set-?>");
        this.callback = callback;
    }

    /**
     * Both arguments are checked for null before the callback is stored.
     */
    public AboutUserDialog(Context context, Function1<? super Boolean, Unit> callback) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.callback = callback;
    }

}
