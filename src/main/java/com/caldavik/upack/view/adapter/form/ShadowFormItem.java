/*
 * Tells the shared shadow base how to classify items. A packed value of 1 means packed, 0 means
 * unpacked, and any other value is neither.
 */
package com.caldavik.upack.view.adapter.form;

import com.caldavik.upack.domain.model.UserCategoryItemModel;
import com.caldavik.upack.view.adapter.BaseShadow;

public class ShadowFormItem extends BaseShadow {

    @Override
    protected boolean itemModelIsPacked(UserCategoryItemModel model) {
        return model.getPacked() == 1;
    }

    @Override
    protected boolean itemModelIsUnPacked(UserCategoryItemModel model) {
        return model.getPacked() == 0;
    }
}
