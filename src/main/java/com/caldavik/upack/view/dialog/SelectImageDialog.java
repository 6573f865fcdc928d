/*
 * Shows a caller-supplied view as a dialog pinned to the bottom of the screen, spanning the width
 * given by Utility.getScreenWidth, with a transparent background and the dialogAnimation window
 * animation. The builder is made once in the constructor. Each show call creates a new dialog from
 * it, and dismiss closes the latest one, so show must run first.
 */
package com.caldavik.upack.view.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;

import com.caldavik.upack.R;
import com.caldavik.upack.view.Utility;

public class SelectImageDialog {
    private final Context context;
    private AlertDialog.Builder dialog;
    private AlertDialog alertDialog;

    public SelectImageDialog(Context context, View view) {
        this.context = context;
        createBuild(view);
    }

    private void createBuild(View view) {
        dialog = new AlertDialog.Builder(context).setView(view);
    }

    public void show() {
        alertDialog = dialog.create();
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.getWindow().setGravity(Gravity.BOTTOM);
        alertDialog.getWindow().getAttributes().windowAnimations = R.style.dialogAnimation;
        alertDialog.show();
        // set the width of dialogue window
        alertDialog.getWindow().setLayout(Utility.getScreenWidth(context), WindowManager
                .LayoutParams.WRAP_CONTENT);
    }

    public void dismiss(){
        alertDialog.dismiss();
    }
}
