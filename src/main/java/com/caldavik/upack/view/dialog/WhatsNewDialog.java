/*
 * Shows a caller-supplied view as a centred dialog with a transparent window background and the
 * dialogAnimation window animation, and leaves its width at the default. Each show call creates a
 * new dialog from the builder made in the constructor, and dismiss closes the latest one, so show
 * must run before dismiss.
 */
package com.caldavik.upack.view.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.caldavik.upack.R;

public class WhatsNewDialog{
    private final Context context;
    private AlertDialog.Builder dialog;
    private AlertDialog alertDialog;

    public WhatsNewDialog(Context context, View view) {
        this.context = context;
        createBuild(view);
    }

    private void createBuild(View view) {
        dialog = new AlertDialog.Builder(context).setView(view);
    }

    public void show() {
        alertDialog = dialog.create();
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.getWindow().setGravity(Gravity.CENTER);
        alertDialog.getWindow().getAttributes().windowAnimations = R.style.dialogAnimation;
        alertDialog.show();
    }

    public void dismiss(){
        alertDialog.dismiss();
    }
}
