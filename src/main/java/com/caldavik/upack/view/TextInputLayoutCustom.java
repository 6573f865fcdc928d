/*
 * A TextInputLayout subclass that keeps the context it was built with; its three constructors pass
 * their arguments unchanged to the matching parent constructors.
 */
package com.caldavik.upack.view;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputLayout;

public class TextInputLayoutCustom extends TextInputLayout {

    private static final String TAG = TextInputLayoutCustom.class.getName();
    private final String fontName = "PT_Sans-Narrow-Web-Regular.ttf";
    private final Context context;

    public TextInputLayoutCustom(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * The attribute-set constructors are the ones layout inflation calls, so the view can be
     * declared in XML.
     */
    public TextInputLayoutCustom(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public TextInputLayoutCustom(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }
}
