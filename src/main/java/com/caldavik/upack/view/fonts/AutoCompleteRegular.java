/*
 * A text-entry autocomplete widget that sets the PT Sans Narrow regular typeface, fetched from
 * FontCache, in each constructor. It also lets client code catch the Back key before the soft
 * keyboard handles it, through a listener set with setBackPressListener.
 */
package com.caldavik.upack.view.fonts;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

public class AutoCompleteRegular extends AppCompatAutoCompleteTextView {

    private static final String fontName = "PT_Sans-Narrow-Web-Regular.ttf";
    /**
     * Null until setBackPressListener is called; while null, every Back event goes straight to the
     * superclass.
     */
    private OnBackPressEventsListener listener;

    public AutoCompleteRegular(Context context) {
        super(context);
        applyCustomFont(context);
    }

    public AutoCompleteRegular(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyCustomFont(context);
    }

    public AutoCompleteRegular(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyCustomFont(context);
    }

    private void applyCustomFont(Context context) {
        Typeface customFont = FontCache.getTypeface(context, fontName);
        setTypeface(customFont);
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if(event.getAction() == KeyEvent.ACTION_UP && listener != null) {
                // Only the key-up of Back reaches the listener, so one press gives one call. If
                // the listener returns true, the superclass is skipped and the event is consumed;
                // if it returns false, the default handling still runs.
                return listener.onBackPress() || super.onKeyPreIme(keyCode, event);
            }
        }
        return super.onKeyPreIme(keyCode, event);
    }

    public interface OnBackPressEventsListener {
        public boolean onBackPress();
    }

    //Listener used to handle the event on client code
    public void setBackPressListener(OnBackPressEventsListener listener){
        this.listener = listener;
    }
}
