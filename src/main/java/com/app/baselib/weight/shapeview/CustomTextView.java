/*
 * Builds a row in code as a FrameLayout with two children: a centred TextView set through
 * setCenterString, and a full-width Switch labelled from the layout's android:text attribute. The
 * switch is hidden when that attribute is absent. Callers read, set and listen to its checked
 * state only through the wrapper methods.
 */
package com.app.baselib.weight.shapeview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.Switch;
import android.widget.TextView;

/**
 * A row with a centre text; a row given a label (android:text) shows it beside a switch.
 */
public class CustomTextView extends FrameLayout {
    private final TextView centerView;
    private final Switch switchView;

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        centerView = new TextView(context);
        addView(centerView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        switchView = new Switch(context);
        // attrs is read directly, so the view must be built with a non-null AttributeSet; a
        // missing android:text gives null.
        String label = attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "text");
        switchView.setText(label);
        switchView.setVisibility(label == null ? GONE : VISIBLE);
        addView(switchView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setCenterString(String text) {
        centerView.setText(text);
    }

    /** Fires the change listener as a tap does when the state changes. */
    public void setSwitchIsChecked(boolean checked) {
        switchView.setChecked(checked);
    }

    public boolean getSwitchIsChecked() {
        return switchView.isChecked();
    }

    /**
     * Only one listener is kept, so a later call replaces an earlier one; null removes it.
     */
    public void setSwitchCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        switchView.setOnCheckedChangeListener(listener);
    }
}
