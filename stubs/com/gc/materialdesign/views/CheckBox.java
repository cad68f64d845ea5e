// Stand-in for MaterialDesignLibrary's CheckBox (not served): the platform CheckBox, which already
// does what the app calls (setChecked, isChecked).
package com.gc.materialdesign.views;

import android.content.Context;
import android.util.AttributeSet;

public class CheckBox extends android.widget.CheckBox {

    public CheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
