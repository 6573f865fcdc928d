/*
 * Shows a grid of selectable images whose drawables are looked up by name. Each cell draws a
 * progress ring filled to 100 when its model is checked and to 0 otherwise. A click clears every
 * model's check flag, checks the clicked one, redraws all rows and posts a SelectImageGalleryEvent
 * with that image's name on the default EventBus. The theme preference is read once, at
 * construction, so a theme change shows only in a new adapter. On medium or high density phones
 * each cell is forced to a fixed square size.
 */
package com.caldavik.upack.view.adapter.gallery;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caldavik.upack.R;
import com.caldavik.upack.databinding.GalleryItemBinding;
import com.caldavik.upack.domain.events.SelectImageGalleryEvent;
import com.caldavik.upack.domain.model.GalleryImageModel;
import com.caldavik.upack.service.Lookup;
import com.caldavik.upack.view.BindingUtils;
import com.caldavik.upack.view.Utility;

import de.greenrobot.event.EventBus;

import java.util.List;

public class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.ViewHolder> {

    /**
     * Side length in dp of the square cell that setRectLayout sets; Utility.dpToPx converts it to
     * pixels.
     */
    private static final int RECT = 57;

    private final Context context;
    private final List<GalleryImageModel> data;
    /**
     * Chooses the ring color in getColorCircle; it is read from preferences only in the
     * constructor.
     */
    private final boolean isPinkTheme;

    public GalleryAdapter(Context context,
                          List<GalleryImageModel> data) {

        isPinkTheme = Lookup.getPrefSetting().isPinkTheme();
        this.context = context;
        this.data = data;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent,
                                         int viewType) {
        GalleryItemBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.gallery_item, parent, false);

        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder,
                                 int position) {
        final GalleryItemBinding binding =
                (GalleryItemBinding) holder.getBinding();

        final GalleryImageModel model
                = data.get(holder.getAdapterPosition());

        binding.itemGallery.setColor(getColorCircle());

        // getIdentifier returns 0 when no mipmap has the model's name, and
        // setBackgroundResource(0) then removes the background instead of throwing.
        binding.itemGallery.setBackgroundResource(
                context.getResources()
                        .getIdentifier(model.getNameImage(),
                                "mipmap",
                                BindingUtils.PACKING));

        binding.itemGallery
                .setProgress(model.isCheckImage() ? 100f : 0f);

        binding.setOnItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener captures this model object, not a position, so it still refers to
                // the same image after the list is redrawn.
                setSelectImage(model);
            }
        });

        setRectLayout(binding.linLayGallery);

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    private void setSelectImage(GalleryImageModel model) {

        // After this loop every model is unchecked, the clicked one included, so the check below
        // always marks the clicked image. Exactly one image ends checked, and clicking the image
        // already selected keeps it selected.
        for (GalleryImageModel m : data) {
            m.setCheckImage(false);
        }

        if (!model.isCheckImage()) {
            model.setCheckImage(true);
        }

        // Redraws every row so that the rings of both the previously checked image and the new one
        // update.
        notifyDataSetChanged();

        EventBus.getDefault().post(
                new SelectImageGalleryEvent(model.getNameImage()));
    }

    private int getColorCircle() {

        return ContextCompat.getColor(context,
                isPinkTheme ? R.color.colorProgressBar :
                        R.color.colorProgressBarDark);

    }

    private void setRectLayout(LinearLayout linearLayout) {

        // Density comes from the system display metrics, not from the context's resources. Only
        // exact matches count: 160 (medium) and 240 (high) resize the cell, while 320 or 213 keep
        // the layout's own size.
        int densityDpi = Resources.getSystem().getDisplayMetrics().densityDpi;

        if (densityDpi == DisplayMetrics.DENSITY_MEDIUM
                || densityDpi == DisplayMetrics.DENSITY_HIGH) {

            if (!Utility.isTablet(context)) {

                // The cast requires the LinearLayout's params to be
                // GridLayoutManager.LayoutParams; any other type throws ClassCastException.
                GridLayoutManager.LayoutParams params =
                        (GridLayoutManager.LayoutParams) linearLayout.getLayoutParams();
                params.height = Utility.dpToPx(RECT);
                params.width = Utility.dpToPx(RECT);
                linearLayout.setLayoutParams(params);

            }

        }

    }

    /**
     * Rebinds all rows from the current state of the shared list, for callers that changed the
     * models from outside.
     */
    public void refreshData() {
        notifyDataSetChanged();
    }


    static class ViewHolder extends RecyclerView.ViewHolder {

        private ViewDataBinding binding;


        public ViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Leaves binding null, so getBinding returns null for holders built this way.
         */
        public ViewHolder(View itemView) {
            super(itemView);
        }

        public ViewDataBinding getBinding() {
            return binding;
        }

    }

}
