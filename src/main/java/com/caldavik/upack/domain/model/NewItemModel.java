package com.caldavik.upack.domain.model;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

/**
 * Implementation of {@link androidx.databinding.Observable} interface
 * holding the shadow state of the new item screen.
 */
public class NewItemModel extends BaseObservable {

    private boolean shadowUp;

    @Bindable
    public boolean isShadowUp() {
        return shadowUp;
    }

    /**
     * Notifies bound views to re-read isShadowUp after every assignment, even when the value is
     * unchanged.
     */
    public void setShadowUp(boolean shadowUp) {
        this.shadowUp = shadowUp;
        notifyPropertyChanged(33);
    }
}
