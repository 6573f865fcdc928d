/*
 * Callback for a short or long press of the Home key.
 */
package com.caldavik.upack.view.activity.homewatcher;

public interface OnHomePressedListener {
    void onHomePressed();

    void onHomeLongPressed();
}
