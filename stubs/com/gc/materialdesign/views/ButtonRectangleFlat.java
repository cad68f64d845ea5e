// Stand-in for MaterialDesignLibrary's ButtonRectangleFlat (not served): a ButtonRectangle with no
// background of its own, only its text and a grey ripple.
package com.gc.materialdesign.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;

public class ButtonRectangleFlat extends ButtonRectangle {

    public ButtonRectangleFlat(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.TRANSPARENT);
        setTextColor(new ColorStateList(new int[][] {{-android.R.attr.state_enabled}, {}}, new int[] {Color.GRAY, 0xFF212121}));
        ripplePaint.setColor(0x40000000);
    }
}
