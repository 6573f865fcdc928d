/*
 * A compound view that inflates R.layout.picker into itself and exposes an item name label plus
 * two NumberPicker wheels, one for an item count and one for a shop count. Every constructor ends
 * in init, which reads the starting counts from styled attributes, gives both wheels the same
 * bounds from integer resources, wraparound and a cached font, and makes the whole view consume
 * clicks. Callers then set the name and counts through the setters and receive wheel changes
 * through the listener setters.
 */
package com.caldavik.upack.view.picker;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.caldavik.upack.R;
import com.caldavik.upack.view.fonts.FontCache;
import com.shawnlin.numberpicker.NumberPicker;

public class Picker extends RelativeLayout {
    /**
     * Font file name resolved through FontCache for both wheels.
     */
    private static final String FONT_NAME = "OpenSans-Regular_0.ttf";
    private NumberPicker pickerCountItem;
    private NumberPicker pickerCountShop;
    private TextView nameItem;
    /**
     * Last count set by the attribute or setCountItem; wheel scrolling does not update it.
     */
    private int countItem;
    private int countShop;

    public Picker(Context context) {
        this(context, null);
    }

    public Picker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Picker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public Picker(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // In the layout editor init returns before inflating, so the child views and fields stay
        // unset there.
        if (isInEditMode()) return;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing this as the root attaches the layout's children to this RelativeLayout, so
        // findViewById on the returned view finds them.
        View view = inflater.inflate(R.layout.picker, this);

        TypedArray typedArray = context
                .obtainStyledAttributes(attrs, R.styleable.Picker);

        Resources resources = getResources();
        int maxValue = resources.getInteger(R.integer.default_maxValue);
        int minValue = resources.getInteger(R.integer.default_minValue);
        // Attribute indexes 0 and 1 of the Picker styleable are read directly; an unset attribute
        // falls back to the minValue resource.
        countItem = typedArray.getInt(0, minValue);
        countShop = typedArray.getInt(1, minValue);

        pickerCountItem = (NumberPicker) view.findViewById(R.id.numberPickerCount);
        pickerCountItem.setValue(countItem);
        pickerCountItem.setMaxValue(maxValue);
        pickerCountItem.setMinValue(minValue);
        // With wrapping on, scrolling past the maximum continues from the minimum and vice versa.
        pickerCountItem.setWrapSelectorWheel(true);
        pickerCountItem.setTypeface(FontCache.getTypeface(context, FONT_NAME));

        pickerCountShop = (NumberPicker) view.findViewById(R.id.numberPickerShop);
        pickerCountShop.setValue(countShop);
        pickerCountShop.setMaxValue(maxValue);
        pickerCountShop.setMinValue(minValue);
        pickerCountShop.setWrapSelectorWheel(true);
        pickerCountShop.setTypeface(FontCache.getTypeface(context, FONT_NAME));

        nameItem = (TextView) view.findViewById(R.id.tvItemName);
        // Consume clicks so they don't reach views behind the picker
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) { }
        });
        // Recycled only after the two counts have been copied out into fields.
        typedArray.recycle();
    }

    public void setNameItem(String name) {
        nameItem.setText(name);
    }

    /**
     * Keeps the stored field and the wheel in step; the value goes to the wheel without any range
     * check here.
     */
    public void setCountItem(int countItem) {
        this.countItem = countItem;
        pickerCountItem.setValue(countItem);
    }

    public void setCountShop(int countShop) {
        this.countShop = countShop;
        pickerCountShop.setValue(countShop);
    }

    /**
     * The listener sees changes to the item-count wheel only and does not update countItem.
     */
    public void setOnCountItemListener(NumberPicker.OnValueChangeListener listener) {
        pickerCountItem.setOnValueChangedListener(listener);
    }

    /**
     * Same as setOnCountItemListener, but for the shop-count wheel; countShop is left unchanged as
     * well.
     */
    public void setOnCountShopListener(NumberPicker.OnValueChangeListener listener) {
        pickerCountShop.setOnValueChangedListener(listener);
    }
}
