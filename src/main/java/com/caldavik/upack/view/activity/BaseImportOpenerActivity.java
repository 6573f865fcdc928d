/*
 * Base for screens that import a list file picked by the user. onActivityResult takes the picker's
 * result for request code 2 and works out the file name. It checks that name against the
 * subclass's extension, copies the content to a temporary file in the cache directory and posts an
 * ImportSelectFileEvent with that file. A name that fails the check shows an error dialog chosen
 * by the extension.
 */
package com.caldavik.upack.view.activity;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.caldavik.upack.R;
import com.caldavik.upack.databinding.DialogQuestionBinding;
import com.caldavik.upack.domain.events.ImportSelectFileEvent;
import com.caldavik.upack.view.Utility;
import com.caldavik.upack.view.dialog.PackingDialog;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public abstract class BaseImportOpenerActivity extends BaseActivity {

    private static final String TAG = BaseImportOpenerActivity.class.getSimpleName();
    private static final String contextDirName = "content";

    protected abstract String getCurrentImportFileExtension();

    /**
     * For content uris the name comes from the provider's DISPLAY_NAME column. Otherwise, or if
     * that gives nothing, it is the part of the uri path after the last slash, so /docs/trip.uplt
     * gives trip.uplt.
     */
    private String getFileName(Uri uri) {
        String result = null;
        if (uri.getScheme().equals(contextDirName)) {
            Cursor cursor = getContentResolver().query(uri, null, null, null, null);
            if (cursor != null) {
                try {
                    if (cursor.moveToFirst()) {
                        result = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                    }
                } finally {
                    cursor.close();
                }
            }
        }
        if (result == null) {
            result = uri.getPath();
            int cut = result.lastIndexOf('/');
            if (cut != -1) {
                result = result.substring(cut + 1);
            }
        }

        return result;
    }

    private void showError(String message) {
        final DialogQuestionBinding dialogBinding = DataBindingUtil.inflate(
                LayoutInflater.from(this), R.layout.dialog_question, null, false);

        final PackingDialog messageDialog = new PackingDialog(this, dialogBinding.getRoot());
        dialogBinding.ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                messageDialog.dismiss();
            }
        });
        dialogBinding.tvText.setText(message);
        Utility.setColorText(this, dialogBinding.ok);
        dialogBinding.cancel.setVisibility(View.GONE);
        messageDialog.show();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent resultData) {
        if (requestCode == 2 && resultData != null) {
            Uri uri = resultData.getData();

            String fName = getFileName(uri);
            // This is a substring match, so any name containing the extension text passes, not
            // only names ending in it.
            if (fName.contains(getCurrentImportFileExtension())) {
                try {
                    InputStream in = getContentResolver().openInputStream(uri);
                    // The copy is stored in the cache directory under the picked name plus random
                    // digits and the suffix srl; any failure while copying is logged and no event
                    // is posted.
                    File tempFile = File.createTempFile(fName, "srl", getCacheDir());
                    OutputStream outputStream = new FileOutputStream(tempFile);

                    byte[] buf = new byte[4096];
                    int len;
                    while ((len = in.read(buf)) != -1) {
                        outputStream.write(buf, 0, len);
                    }
                    outputStream.flush();
                    outputStream.close();

                    EventBus.getDefault().post(new ImportSelectFileEvent(tempFile));
                } catch (Exception e) {
                    Log.e(TAG, "Error import list", e);
                }
            } else {
                // uplt selects the base-list message; every other extension gets the pack-list
                // message.
                if (getCurrentImportFileExtension().equals("uplt")) {
                    showError(getString(R.string.wrongBaseListFormatMessage));
                } else {
                    showError(getString(R.string.wrongPackListFormatMessage));
                }
            }
        }
        // Called for every request so fragments and other handlers still receive their results.
        super.onActivityResult(requestCode, resultCode, resultData);
    }
}
