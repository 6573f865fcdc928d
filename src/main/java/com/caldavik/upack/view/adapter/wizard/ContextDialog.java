/*
 * Wraps an AlertDialog around a view supplied by the caller and shows it as a transparent sheet at
 * the bottom of the screen, spanning the screen width, with a custom animation. The dialog is
 * built in the constructor, so show, dismiss and the listener setter can be called at any time
 * afterwards.
 */
package com.caldavik.upack.view.adapter.wizard;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;

import com.caldavik.upack.R;
import com.caldavik.upack.view.Utility;

public class ContextDialog {

    private AlertDialog alertDialog;
    private final Context context;

    public ContextDialog(Context context, View view) {
        this.context = context;
        createBuild(view);
    }

    private void createBuild(View view) {
        alertDialog = new AlertDialog.Builder(context)
                .setView(view)
                .create();
    }

    public void show() {
        // Window styling is set before show(), while the width is set after it, because the dialog
        // applies its own window layout when shown and would replace a width set earlier.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.getWindow().setGravity(Gravity.BOTTOM);
        alertDialog.getWindow().getAttributes().windowAnimations = R.style.dialogAnimation;
        alertDialog.show();
        alertDialog.getWindow().setLayout(Utility.getScreenWidth(context),
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void dismiss() {
        alertDialog.dismiss();
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener dismissListener) {
        alertDialog.setOnDismissListener(dismissListener);
    }
}
