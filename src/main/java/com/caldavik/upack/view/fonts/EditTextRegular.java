/*
 * Sets a cached asset font in every constructor and checks the back key in onKeyPreIme, which runs
 * before the input method sees the key. The listener registered through setBackPressListener is
 * asked only when the key is released, and its answer decides whether the event is consumed.
 */
package com.caldavik.upack.view.fonts;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Edit text that draws in the shared narrow regular font and lets client code intercept the back
 * key before the soft keyboard handles it.
 */
public class EditTextRegular extends AppCompatEditText {

    /**
     * File name inside assets/fonts, loaded once through FontCache.
     */
    private static final String fontName = "PT_Sans-Narrow-Web-Regular.ttf";
    private OnBackPressEventsListener listener;

    public EditTextRegular(Context context) {
        super(context);
        applyCustomFont(context);
    }

    public EditTextRegular(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyCustomFont(context);
    }

    public EditTextRegular(Context context, AttributeSet attrs, int defStyle) {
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
            // Only ACTION_UP reaches the listener, so one press gives one call. A true answer
            // consumes the event; false falls back to the default handling.
            if (event.getAction() == KeyEvent.ACTION_UP && listener != null) {
                return listener.onBackPress() || super.onKeyPreIme(keyCode, event);
            }
        }
        return super.onKeyPreIme(keyCode, event);
    }

    public interface OnBackPressEventsListener {
        public boolean onBackPress();
    }

    //Listener used to handle the event on client code
    public void setBackPressListener(OnBackPressEventsListener listener) {
        this.listener = listener;
    }
}
