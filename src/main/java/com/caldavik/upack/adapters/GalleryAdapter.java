/*
 * Builds the icon list once, in the constructor, by turning each name of R.array.iconNames into a
 * drawable id, then serves those ids to a Gallery as a BaseAdapter. getView reuses recycled
 * ImageViews and only swaps their image, and getPositionByResid maps a stored id back to a
 * position in the same list.
 */
package com.caldavik.upack.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import com.caldavik.upack.R;

/**
 * The category icons for the Gallery of the category dialog, in the order of R.array.iconNames.
 * Each item is the icon's drawable resource id (an Integer), which the dialog stores as the
 * category's resID.
 */
public class GalleryAdapter extends BaseAdapter {

    private static final int ICON_SIZE_DIP = 48;

    private Context context;
    private int[] iconIds;
    private int iconSizePx;

    public GalleryAdapter(Context context) {
        this.context = context;
        Resources res = context.getResources();
        String[] names = res.getStringArray(R.array.iconNames);
        // getIdentifier gives 0 for a name with no drawable, so such a name still takes a slot,
        // with id 0.
        iconIds = new int[names.length];
        for (int i = 0; i < names.length; i++) {
            // Looked up as DatabaseManager does when it seeds the categories, so the ids match.
            iconIds[i] = res.getIdentifier(names[i], "drawable", context.getPackageName());
        }
        // Dip to pixels by screen density: 48 dip at density 2.0 is 96 px, cast down to an int.
        iconSizePx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, ICON_SIZE_DIP,
                res.getDisplayMetrics());
    }

    @Override
    public int getCount() {
        return iconIds.length;
    }

    @Override
    public Object getItem(int position) {
        return Integer.valueOf(iconIds[position]);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as item ids.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView;
        // A new view gets the fixed square size once; a recycled view already has it, so only its
        // image is reset below.
        if (convertView == null) {
            imageView = new ImageView(context);
            imageView.setLayoutParams(new Gallery.LayoutParams(iconSizePx, iconSizePx));
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        } else {
            imageView = (ImageView) convertView;
        }
        imageView.setImageResource(iconIds[position]);
        return imageView;
    }

    /**
     * Position of the icon with this resource id. An id that is not in the gallery, such as the
     * default catalog icon, gives the first position.
     */
    public int getPositionByResid(int resid) {
        // Linear scan; when an id appears twice, the first position wins.
        for (int i = 0; i < iconIds.length; i++) {
            if (iconIds[i] == resid) {
                return i;
            }
        }
        return 0;
    }
}
