/*
 * Loads a picked picture into one ImageView and shares the stored result through EventBus.
 * setImageFromGallery looks up the file path behind a content uri. If that path starts with http
 * and the device is online, it loads that web address; otherwise it loads the uri itself. setImage
 * shows a progress dialog and asks Glide for a bitmap. It then saves the bitmap as a PNG file in
 * the app's files directory, shows that file in the view and posts a LoadImageEvent with the file
 * name, or with null on failure. The messageDialog field is written by the offline dialog and read
 * by its OK listener.
 */
package com.caldavik.upack.view;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.caldavik.upack.R;
import com.caldavik.upack.databinding.DialogQuestionBinding;
import com.caldavik.upack.domain.events.LoadImageEvent;
import com.caldavik.upack.view.dialog.PackingDialog;
import com.caldavik.upack.view.dialog.ProgressBarDialog;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class Images {
    private static final String TAG = Images.class.getName();
    public static final String DOT = ".";
    private static final String HTTP = "http";
    /**
     * Target size handed to Glide for the decoded bitmap, so the stored file is built from a
     * bitmap requested at 200 by 200 rather than the source's own size.
     */
    private static final int IMAGE_WIDTH = 200;
    private static final int IMAGE_HEIGHT = 200;
    /**
     * PNG is lossless, so Bitmap.compress ignores this quality value for the format used here.
     */
    private static final int QUALITY_IMAGE = 100;
    /**
     * Appended to the stored file's name in the LoadImageEvent; the file on disk is saved without
     * an extension.
     */
    public static final String FILENAME_EXT = "png";

    private final Context context;
    private final ImageView imageView;
    /**
     * Reassigned each time the offline dialog is shown, so the OK listener dismisses the most
     * recent one.
     */
    private PackingDialog messageDialog;

    public Images(Context context, ImageView imageView) {
        this.context = context;
        this.imageView = imageView;
    }

    /**
     * Reads the MediaStore DATA column for the uri; a null cursor leaves the view untouched, and
     * any exception is logged without loading anything.
     */
    public void setImageFromGallery(Uri uri) {
        Cursor cursor = null;
        try {
            String[] filePathColumn = {MediaStore.Images.Media.DATA};

            cursor = context.getContentResolver().query(uri, filePathColumn, null, null, null);
            if (cursor != null) {
                int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                // An empty result gives a null path, which falls through to loading the uri as
                // given.
                String picturePath = cursor.moveToFirst() ? cursor.getString(columnIndex) : null;
                // Because of the short-circuit, checkOnLine runs only for http paths; when offline
                // it shows a dialog and returns false, so the original content uri is loaded
                // instead.
                if (picturePath != null && picturePath.startsWith(HTTP) && checkOnLine()) {
                    setImage(Uri.parse(picturePath));
                } else {
                    setImage(uri);
                }
            }
        } catch (Exception e) {
            Log.e(TAG, null, e);
        } finally {
            // Closing is guarded separately so a failure there is only logged.
            try {
                if (cursor != null && !cursor.isClosed()) {
                    cursor.close();
                }
            } catch (Exception e) {
                Log.e(TAG, null, e);
            }
        }
    }

    /**
     * Both Glide callbacks dismiss the progress dialog, so success, a save failure and a load
     * failure all close it.
     */
    public void setImage(Uri uri) {
        final ProgressBarDialog loadProgressBar = new ProgressBarDialog(context,
                context.getString(R.string.dialog_load_picture_internet));
        loadProgressBar.show();
        Glide.with(context)
                .asBitmap()
                .load(uri)
                .into(new SimpleTarget<Bitmap>(IMAGE_WIDTH, IMAGE_HEIGHT) {

                    @Override
                    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                        // Saving can fail and return null; that case goes through onLoadFailed so
                        // listeners get the same null event as for a Glide failure.
                        Uri uri = getUriFileImage(bitmap);
                        if (uri == null) {
                            onLoadFailed(null);
                            return;
                        }
                        setImageView(uri);
                        // The posted name is the file's last path segment plus DOT and
                        // FILENAME_EXT; a file named abc yields abc.png.
                        EventBus.getDefault().post(new LoadImageEvent(uri.getLastPathSegment() + DOT + FILENAME_EXT));
                        loadProgressBar.dismiss();
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        Log.d(TAG, "Failed to load image");
                        EventBus.getDefault().post(new LoadImageEvent(null));
                        loadProgressBar.dismiss();
                    }
                });
    }

    // Saves the bitmap as PNG in the files dir, named after the MD5 of its content
    private Uri getUriFileImage(Bitmap bitmap) {
        // The PNG is written to a temporary file first because the final name depends on the
        // finished content; it is then renamed to that name. Any exception makes the method return
        // null.
        FileOutputStream outputStream = null;
        File resultFile = null;
        try {
            String filename = Long.toString(System.currentTimeMillis());
            File outputDir = context.getFilesDir();
            // The prefix is the current time in milliseconds; a null suffix makes createTempFile
            // use .tmp, and it inserts digits to keep the name unique.
            File outputFile = File.createTempFile(filename, null, outputDir);
            outputStream = new FileOutputStream(outputFile);
            bitmap.compress(Bitmap.CompressFormat.PNG, QUALITY_IMAGE, outputStream);
            String md5 = Utility.calculateMD5ofFile(outputFile);
            // Identical pictures produce the same name, so saving the same image twice targets the
            // same path.
            resultFile = new File(context.getFilesDir().getPath() + File.separator + md5);
            if (!outputFile.renameTo(resultFile)) {
                Log.d(TAG, "getUriFileImage: Error rename file image");
            }
        } catch (Exception e) {
            Log.d(TAG, null, e);
            resultFile = null;
        } finally {
            try {
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (IOException e) {
                Log.d(TAG, null, e);
            }
        }

        return resultFile != null ? Uri.fromFile(resultFile) : null;
    }

    private void setImageView(Uri uri) {
        imageView.setImageURI(uri);
    }

    /**
     * Returns true when online; otherwise it shows the explanatory dialog as a side effect and
     * returns false.
     */
    private boolean checkOnLine() {
        if (!Utility.isOnline(context)) {
            showOnLineDialog();
            return false;
        }
        return true;
    }

    /**
     * Only OK is visible because cancel is hidden, and OK dismisses the dialog through
     * onOkMessageListener.
     */
    private void showOnLineDialog() {
        DialogQuestionBinding dialogBinding = DataBindingUtil.inflate(
                LayoutInflater.from(context), R.layout.dialog_question, null, false);

        dialogBinding.ok.setOnClickListener(onOkMessageListener);
        dialogBinding.tvText.setText(context.getString(R.string.dialog_error_picture_internet));
        Utility.setColorText(context, dialogBinding.ok);
        dialogBinding.cancel.setVisibility(View.GONE);
        messageDialog = new PackingDialog(context, dialogBinding.getRoot());
        messageDialog.show();
    }

    private final View.OnClickListener onOkMessageListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            messageDialog.dismiss();
        }
    };


}
