// Stand-in for MaterialDesignLibrary's ButtonRectangle (not served): a platform Button, dark with white text
// (grey while disabled) unless the layout gives a background, that draws a ripple from the touch point and can
// show its own background colour while disabled.
package com.gc.materialdesign.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Button;

public class ButtonRectangle extends Button {
    protected final Paint ripplePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float rippleSpeed = 10f;
    private float rippleX, rippleY, rippleRadius = -1;
    private Integer disabledBackgroundColor;
    // The background to put back on enabling; non-null only while the disabled colour shows.
    private Drawable enabledBackground;

    public ButtonRectangle(Context context, AttributeSet attrs) {
        super(context, attrs);
        ripplePaint.setColor(0x40FFFFFF);
        if (attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "background") == null)
            setBackgroundColor(0xFF37474F);
        setTextColor(new ColorStateList(new int[][] {{-android.R.attr.state_enabled}, {}}, new int[] {0xFF90A4AE, 0xFFFFFFFF}));
    }

    /** Pixels the ripple's radius grows per frame. */
    public void setRippleSpeed(float rippleSpeed) {
        this.rippleSpeed = rippleSpeed;
    }

    public void setDisabledBackgroundColor(int color) {
        disabledBackgroundColor = color;
        if (!isEnabled()) setEnabled(false);
    }

    @Override
    public void setEnabled(boolean enabled) {
        if (disabledBackgroundColor != null) {
            if (!enabled) {
                if (enabledBackground == null) enabledBackground = getBackground();
                setBackground(new ColorDrawable(disabledBackgroundColor));
            } else if (enabledBackground != null) {
                setBackground(enabledBackground);
                enabledBackground = null;
            }
        }
        super.setEnabled(enabled);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isEnabled() && event.getAction() == MotionEvent.ACTION_DOWN) {
            rippleX = event.getX();
            rippleY = event.getY();
            rippleRadius = 0;
            invalidate();
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (rippleRadius >= 0) {
            canvas.drawCircle(rippleX, rippleY, rippleRadius, ripplePaint);
            rippleRadius = rippleRadius > Math.max(getWidth(), getHeight()) ? -1 : rippleRadius + rippleSpeed;
            invalidate();
        }
    }
}
