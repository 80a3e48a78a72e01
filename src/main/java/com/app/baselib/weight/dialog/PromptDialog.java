package com.app.baselib.weight.dialog;

import android.view.View;
import android.widget.TextView;

import com.app.baselib.R;

/**
 * Prompt with a message, a confirm button and an optional cancel button; the listener fills it in
 * once its view is made.
 */
public class PromptDialog extends BaseDialog {
    /**
     * Must be set before the view is made, since bindView reads it only then.
     */
    private ConfirmHandleListener confirmListener;

    public PromptDialog setConfirmListener(ConfirmHandleListener listener) {
        confirmListener = listener;
        return this;
    }

    public int getLayoutRes() {
        return R.layout.dialog_prompt;
    }

    public View bindView(View view) {
        if (confirmListener != null) {
            // A fresh model wraps each created view.
            confirmListener.bindView(new PromptModel(view));
        }
        return view;
    }

    public interface ConfirmHandleListener {
        void bindView(PromptModel view);
    }

    /** The prompt's views as the listener sets them up. */
    public class PromptModel {
        private final View view;

        PromptModel(View view) {
            this.view = view;
        }

        /**
         * promptMsg must be a TextView in dialog_prompt.
         */
        public void setMsgText(String msg) {
            ((TextView) view.findViewById(R.id.promptMsg)).setText(msg);
        }

        /** Shows or hides the cancel button, which closes the prompt. */
        public void setShowCancel(boolean showCancel) {
            View cancel = view.findViewById(R.id.promptCancel);
            cancel.setVisibility(showCancel ? View.VISIBLE : View.GONE);
            // The click handler is set even when the button is hidden. dismiss here is the
            // enclosing PromptDialog's.
            cancel.setOnClickListener((v) -> dismiss());
        }

        /**
         * Confirm does not close the prompt by itself; the caller's click handler has to.
         */
        public View getPromptConfirm() {
            return view.findViewById(R.id.promptConfirm);
        }
    }
}
