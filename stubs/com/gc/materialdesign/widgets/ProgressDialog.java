// Stand-in for MaterialDesignLibrary's ProgressDialog (not served): a platform Dialog showing a
// spinning progress bar beside its title.
package com.gc.materialdesign.widgets;

import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class ProgressDialog extends android.app.Dialog {

    public ProgressDialog(Context context, String title) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(context);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setPadding(pad, pad, pad, pad);
        layout.addView(new ProgressBar(context));
        TextView titleView = new TextView(context);
        titleView.setPadding(pad, 0, 0, 0);
        titleView.setText(title);
        layout.addView(titleView);
        setContentView(layout);
    }

    /** This dialog has no closing animation, so this is the same as dismiss(). */
    public void dismissNoAnim() {
        dismiss();
    }
}
