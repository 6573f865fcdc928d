/*
 * Wraps a caller-supplied view in an AppCompatAlertDialogStyle dialog that is cancelable unless
 * the three-argument constructor says otherwise, and can carry an arbitrary object for the caller.
 * The builder is fixed at construction, and show creates the dialog from it. dismiss, both
 * listener setters and getDialog all act on that dialog, so show must have run first, or they meet
 * a null dialog.
 */
package com.caldavik.upack.view.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.caldavik.upack.R;

public class PackingDialog {
    private final boolean isCancelable;
    private final Context context;
    private AlertDialog dialog;
    private AlertDialog.Builder builder;
    /**
     * Payload owned by the caller and carried along with the dialog; nothing in this class reads
     * it.
     */
    private Object object;

    public PackingDialog(Context context, View view) {
        this.context = context;
        this.isCancelable = true;
        createBuild(view);
    }

    public PackingDialog(Context context, View view, boolean isCancelable) {
        this.context = context;
        this.isCancelable = isCancelable;
        createBuild(view);
    }

    private void createBuild(View view) {
        builder = new AlertDialog.Builder(context, R.style
                .AppCompatAlertDialogStyle).setCancelable(isCancelable).setView(view);
    }

    public void show() {
        dialog = builder.create();
        dialog.show();
    }
    public void dismiss() {
        dialog.dismiss();
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        dialog.setOnDismissListener(listener);
    }

    public AlertDialog getDialog() {
        return dialog;
    }

    public void setOnKeyListener(DialogInterface.OnKeyListener keyListener) {
        dialog.setOnKeyListener(keyListener);
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }
}
