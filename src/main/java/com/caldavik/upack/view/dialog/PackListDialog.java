/*
 * Shows a caller-supplied view as a dialog pinned to the bottom of the screen, with a transparent
 * background, the dialogAnimation window animation and the full screen width, and optionally
 * reports its dismissal to a listener. The builder is made once in the constructor. Each show call
 * creates a new AlertDialog from it, and dismiss closes the latest one, so show must run before
 * dismiss.
 */
package com.caldavik.upack.view.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;

import com.caldavik.upack.R;
import com.caldavik.upack.view.Utility;

public class PackListDialog{
    private final Context context;
    private final DialogInterface.OnDismissListener onDismissListener;
    private AlertDialog.Builder dialog;
    private AlertDialog alertDialog;

    public PackListDialog(Context context, View view, DialogInterface
            .OnDismissListener onDismissListener) {
        this.context = context;
        this.onDismissListener = onDismissListener;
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
        alertDialog.getWindow().setLayout(Utility.getScreenWidth(context), WindowManager.LayoutParams.WRAP_CONTENT);
        // A null listener leaves no dismiss listener attached. The listener is set after show, so
        // it only hears dismissals that happen from then on.
        if (onDismissListener != null){
            alertDialog.setOnDismissListener(onDismissListener);
        }
    }

    public void dismiss(){
        alertDialog.dismiss();
    }
}
