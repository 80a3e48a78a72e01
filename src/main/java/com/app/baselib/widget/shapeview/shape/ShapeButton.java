package com.app.baselib.widget.shapeview.shape;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * The base library's button, drawn as a plain Button.
 */
public class ShapeButton extends Button {
    /**
     * Only this constructor exists, the one layout inflation calls.
     */
    public ShapeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
