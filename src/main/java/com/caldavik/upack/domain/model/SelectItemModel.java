package com.caldavik.upack.domain.model;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

/**
 * Implementation of {@link androidx.databinding.Observable} interface
 * holding the shadow state of the select item screen.
 */
public class SelectItemModel extends BaseObservable {

    private boolean shadowDown;

    @Bindable
    public boolean isShadowDown() {
        return shadowDown;
    }

    /**
     * Notifies bound views to re-read isShadowDown after every assignment, even when the value is
     * unchanged.
     */
    public void setShadowDown(boolean shadowDown) {
        this.shadowDown = shadowDown;
        notifyPropertyChanged(32);
    }
}
