/*
 * Shows a Picker inside an AlertDialog anchored to the bottom of the screen with a transparent
 * background and a custom window animation. The constructor only prepares the builder; the first
 * show creates and styles the dialog, and later calls show the same instance again.
 */
package com.caldavik.upack.view.picker;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;

import androidx.appcompat.app.AlertDialog;

import com.caldavik.upack.R;

public class PickerDialog {
    private final Context context;
    private final DialogInterface.OnDismissListener dismissListener;
    private AlertDialog.Builder dialog;
    private AlertDialog alertDialog;

    public PickerDialog(Context context, Picker picker, DialogInterface.OnDismissListener dismissListener) {
        this.context = context;
        this.dismissListener = dismissListener;
        createBuild(picker);
    }

    private void createBuild(Picker picker) {
        // The builder is made once. The first show() creates the AlertDialog from it; later calls reuse it.
        dialog = new AlertDialog.Builder(context).setView(picker);
    }

    public void show() {
        if (alertDialog != null) {
            alertDialog.show();
            return;
        }
        // First call only: the window is styled before it is shown, so the background, gravity and
        // animation apply from the first display on.
        alertDialog = dialog.create();
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.getWindow().setGravity(Gravity.BOTTOM);
        alertDialog.getWindow().getAttributes().windowAnimations = R.style.dialogAnimation;
        alertDialog.show();
        // Attached once, on the first show; later shows reuse the dialog and keep this listener.
        alertDialog.setOnDismissListener(dismissListener);
    }

    public void dismiss() {
        alertDialog.dismiss();
    }
}
