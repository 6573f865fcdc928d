/*
 * Builds, in code, a row with an indeterminate spinner followed by the given text. It wraps that
 * row in an AlertDialog the user cannot close, and leaves show and dismiss to the caller.
 */
package com.caldavik.upack.view.dialog;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.caldavik.upack.view.Utility;

/**
 * A modal dialog with a spinning progress bar and a text, shown while a long job (creating,
 * deleting or importing a list, loading a picture) runs.
 */
public class ProgressBarDialog {
    private static final int PADDING_DP = 16;

    private final AlertDialog alertDialog;

    public ProgressBarDialog(Context context, String title) {
        // The same 16 dp gap, converted to pixels, goes around the row and between the spinner and
        // the text.
        int padding = Utility.dpToPx(PADDING_DP);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setPadding(padding, padding, padding, padding);

        ProgressBar progressBar = new ProgressBar(context);
        progressBar.setIndeterminate(true);
        layout.addView(progressBar);

        TextView textView = new TextView(context);
        textView.setText(title);
        textView.setPadding(padding, 0, 0, 0);
        layout.addView(textView);

        // Because the dialog is not cancelable, back presses and touches outside leave it open, so
        // only dismiss closes it.
        alertDialog = new AlertDialog.Builder(context)
                .setView(layout)
                .setCancelable(false)
                .create();
    }

    public void show() {
        alertDialog.show();
    }

    /**
     * Safe to call when the dialog is not showing.
     */
    public void dismiss() {
        if (alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
    }
}
