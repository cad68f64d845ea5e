// Stand-in for MaterialDesignLibrary's ButtonRectangleFlat (not served): a ButtonRectangle with no
// background of its own, only its text and a grey ripple.
package com.gc.materialdesign.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

public class ButtonRectangleFlat extends ButtonRectangle {

    public ButtonRectangleFlat(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.TRANSPARENT);
        ripplePaint.setColor(0x40000000);
    }
}
