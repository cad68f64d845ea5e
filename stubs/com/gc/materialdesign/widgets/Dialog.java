// Stand-in for MaterialDesignLibrary's Dialog (not served): a platform Dialog with a title, a
// message, an accept button (which dismisses it until given another listener) and an optional
// cancel button. Once setFinishActivity(true), dismissing also finishes the activity it was opened
// from.
package com.gc.materialdesign.widgets;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class Dialog extends android.app.Dialog {
    private final Context context;
    private final LinearLayout buttons;
    private final Button buttonAccept;
    private boolean finishActivity;
    private final View.OnClickListener dismissOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            dismiss();
        }
    };

    public Dialog(Context context, String title, String message) {
        super(context);
        this.context = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(pad, pad, pad, pad);

        TextView titleView = new TextView(context);
        titleView.setTypeface(titleView.getTypeface(), Typeface.BOLD);
        titleView.setTextSize(18);
        titleView.setText(title);
        layout.addView(titleView);

        TextView messageView = new TextView(context);
        messageView.setPadding(0, pad, 0, pad);
        messageView.setText(message);
        layout.addView(messageView);

        buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        buttonAccept = new Button(context);
        buttonAccept.setText("Accept");
        buttonAccept.setOnClickListener(dismissOnClick);
        buttons.addView(buttonAccept);
        layout.addView(buttons);
        setContentView(layout);
    }

    /**
     * Returns the plain platform Button the constructor built, whereas the library's Dialog
     * returns its own ButtonFlat here.
     */
    public Button getButtonAccept() {
        return buttonAccept;
    }

    public void setOnAcceptButtonClickListener(View.OnClickListener listener) {
        buttonAccept.setOnClickListener(listener);
    }

    /** Adds the cancel button to the left of the accept button. */
    public void addCancelButton(String text, View.OnClickListener listener) {
        Button buttonCancel = new Button(getContext());
        buttonCancel.setText(text);
        buttonCancel.setOnClickListener(listener);
        buttons.addView(buttonCancel, 0);
    }

    public void setFinishActivity(boolean finishActivity) {
        this.finishActivity = finishActivity;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (finishActivity && context instanceof Activity)
            ((Activity) context).finish();
    }
}
