/*
 * Zooms a thumbnail ImageView into a larger ImageView shown over a dimmed container, then shrinks
 * it back. The constructor picks the image file name in the app's files directory, loads that file
 * into the large view and measures both rectangles once, so the views must already be laid out.
 * startZoomView animates from the thumbnail's bounds to the container's bounds, and stopZoomView
 * animates back and hides the overlay. mCurrentAnimator holds the running set so that a reverse
 * zoom can cancel a zoom still in progress.
 */
package com.caldavik.upack.view.fragment.formlist;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import com.caldavik.upack.R;

import java.io.File;

public class ZoomViewAnimation {

    /**
     * If no file exists under the given name, this extension is removed from it.
     */
    private static final String FILENAME_EXT = ".png";

    private final Context context;
    private final ImageView imageView;
    private final ImageView imageViewExtend;
    private final String fileNameImage;
    private final ViewGroup viewGroup;

    private final Rect startBounds;
    private final Rect finalBounds;
    private final Point globalOffset;

    private float startScale;
    private Animator mCurrentAnimator;
    private final int mShortAnimationDuration = 300;

    public ZoomViewAnimation(Context context,
                             ImageView imageView,
                             ImageView imageViewExtend,
                             String fileNameImage,
                             ViewGroup viewGroup) {
        this.context = context;
        this.imageView = imageView;
        this.imageViewExtend = imageViewExtend;
        // This must come after the context is assigned, because getExistFileName reads that field.
        this.fileNameImage = getExistFileName(fileNameImage);
        this.viewGroup = viewGroup;
        this.startBounds = new Rect();
        this.finalBounds = new Rect();
        this.globalOffset = new Point();
        init();
    }

    private void init() {
        if (mCurrentAnimator != null) {
            mCurrentAnimator.cancel();
        }

        setImage(context, imageViewExtend, fileNameImage);
        // Both rectangles start in screen coordinates, and subtracting the container's global
        // offset expresses them relative to the container.
        imageView.getGlobalVisibleRect(startBounds);
        viewGroup.getGlobalVisibleRect(finalBounds, globalOffset);
        startBounds.offset(-globalOffset.x, -globalOffset.y);
        finalBounds.offset(-globalOffset.x, -globalOffset.y);

        // Widens the start rectangle to the final aspect ratio. For a 100x100 thumbnail and an
        // 800x400 container, startScale is 100/400 = 0.25, startWidth is 200, and each side grows
        // by 50. For a 400x800 container, the else branch gives 0.25, startHeight 200, and top and
        // bottom each move by 50. The compound assignments truncate these float deltas back to
        // int.
        if ((float) finalBounds.width() / finalBounds.height()
                > (float) startBounds.width() / startBounds.height()) {
            startScale = (float) startBounds.height() / finalBounds.height();
            float startWidth = startScale * finalBounds.width();
            float deltaWidth = (startWidth - startBounds.width()) / 2;
            startBounds.left -= deltaWidth;
            startBounds.right += deltaWidth;
        } else {
            startScale = (float) startBounds.width() / finalBounds.width();
            float startHeight = startScale * finalBounds.height();
            float deltaHeight = (startHeight - startBounds.height()) / 2;
            startBounds.top -= deltaHeight;
            startBounds.bottom += deltaHeight;
        }
    }

    public void startZoomView() {
        imageView.setAlpha(0f);
        imageViewExtend.setVisibility(View.VISIBLE);
        viewGroup.setVisibility(View.VISIBLE);
        viewGroup.setBackgroundResource(R.color.colorPickerDimming);

        // With the pivot at the top-left corner, scaling keeps the image's corner on the animated
        // X and Y.
        imageViewExtend.setPivotX(0f);
        imageViewExtend.setPivotY(0f);

        AnimatorSet set = new AnimatorSet();
        // Position, scale and container fade all run together from the start values to the final
        // ones.
        set.play(ObjectAnimator.ofFloat(imageViewExtend, View.X, startBounds.left, finalBounds.left))
                .with(ObjectAnimator.ofFloat(imageViewExtend, View.Y, startBounds.top, finalBounds.top))
                .with(ObjectAnimator.ofFloat(imageViewExtend, View.SCALE_X, startScale, 1f))
                .with(ObjectAnimator.ofFloat(imageViewExtend, View.SCALE_Y, startScale, 1f))
                .with(ObjectAnimator.ofFloat(viewGroup, View.ALPHA, 0f, 1f));
        set.setDuration(mShortAnimationDuration);
        set.setInterpolator(new DecelerateInterpolator());
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mCurrentAnimator = null;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                mCurrentAnimator = null;
            }
        });
        set.start();
        // The set is stored after it starts so that stopZoomView can cancel it.
        mCurrentAnimator = set;
    }

    public void stopZoomView() {
        if (mCurrentAnimator != null) {
            mCurrentAnimator.cancel();
        }

        float startScale = this.startScale;

        AnimatorSet set = new AnimatorSet();
        // Single-value animators start from the view's current values, so a reverse begun mid-zoom
        // continues from wherever the cancelled zoom left the image.
        set.play(ObjectAnimator.ofFloat(imageViewExtend, View.X, startBounds.left))
                .with(ObjectAnimator.ofFloat(imageViewExtend, View.Y, startBounds.top))
                .with(ObjectAnimator.ofFloat(imageViewExtend, View.SCALE_X, startScale))
                .with(ObjectAnimator.ofFloat(imageViewExtend, View.SCALE_Y, startScale))
                .with(ObjectAnimator.ofFloat(viewGroup, View.ALPHA, 1f, 0f));
        set.setDuration(mShortAnimationDuration);
        set.setInterpolator(new DecelerateInterpolator());
        set.addListener(new AnimatorListenerAdapter() {
            // The end and cancel handlers reset the views in the same way, so even an interrupted
            // reverse restores the thumbnail and hides the overlay.
            @Override
            public void onAnimationEnd(Animator animation) {
                imageView.setAlpha(1f);
                imageViewExtend.setVisibility(View.GONE);
                viewGroup.setVisibility(View.GONE);
                mCurrentAnimator = null;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                imageView.setAlpha(1f);
                imageViewExtend.setVisibility(View.GONE);
                viewGroup.setVisibility(View.GONE);
                mCurrentAnimator = null;
            }
        });
        set.start();
        mCurrentAnimator = set;
    }

    private void setImage(Context context, ImageView imageView, String filename) {
        Uri fileUri = getUriImageFromFileName(context, filename);
        imageView.setImageURI(fileUri);
    }

    private Uri getUriImageFromFileName(Context context, String filename) {
        return Uri.fromFile(new File(context.getFilesDir().getPath() + File.separator + filename));
    }

    /**
     * When "photo.png" does not exist, this returns "photo" without checking whether that name
     * exists.
     */
    private String getExistFileName(String filename) {
        File file = new File(context.getFilesDir().getPath() + File.separator + filename);
        if (file.exists()) {
            return filename;
        } else {
            return filename.replaceAll(FILENAME_EXT, "");
        }
    }
}
