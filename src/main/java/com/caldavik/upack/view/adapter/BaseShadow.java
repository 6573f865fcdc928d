/*
 * Sets the shadowUp and shadowDown flags of rows in a user item list so a shadow appears where a
 * packed item meets an unpacked item, a select row or a new-item row. setShadow takes one position
 * and updates three rows: the row above, the row below and the current row. Subclasses decide what
 * counts as packed or unpacked through the two abstract checks. The current row is expected to
 * wrap a UserCategoryItemModel, because its item model is read without a type check.
 */
package com.caldavik.upack.view.adapter;

import com.caldavik.upack.domain.model.UserCategoryItemModel;

import java.util.List;

public abstract class BaseShadow {

    /**
     * Works in place on the wrapped models; position must be a valid index, so an empty list
     * throws. Example: the list is [select, A unpacked, B packed, new item] and position is 2. A
     * gets shadowDown=true and the new item gets shadowUp=true. A is not packed, so B's own
     * shadowUp stays as it was.
     */
    public void setShadow(List<WrapperUser> data, int position) {

        int prev;
        int next;

        WrapperUser current = data.get(position);

        // prev and next use -1 to mean there is no neighbour, so the first row has no row above
        // and the last row has no row below.
        if (position == 0) {
            prev = -1;
        } else {
            prev = position - 1;
            WrapperUser prevModel = data.get(prev);
            boolean visibleDownPrev = getVisibleShadowDownPrev(current, prevModel);
            setShadowForPrevModel(prevModel, visibleDownPrev);
        }

        if (position == data.size() - 1) {
            next = -1;
        } else {
            next = position + 1;
            WrapperUser nextModel = data.get(next);
            boolean visibleUpNext = getVisibleShadowUpNext(current, nextModel);
            setShadowForNextModel(nextModel, visibleUpNext);
        }

        // The current row is updated last, after both neighbours.
        if (prev != -1) {
            setShadowForCurrentModelUp(current, data.get(prev));
        }

        if (next != -1) {
            setShadowForCurrentModelDown(current, data.get(next));
        }

    }

    /**
     * Decides the shadow under the row above. For an item row it is true only when the current
     * item is packed and the row above is unpacked. For a select row it follows the current item's
     * packed state. For any other type it is false.
     */
    private boolean getVisibleShadowDownPrev(WrapperUser current, WrapperUser prevModel) {
        boolean visibleDown = false;
        UserCategoryItemModel currentUserItem = current.getUserCategoryItemModel();

        if (prevModel.getType() == WrapperUser.TYPE_ITEM) {
            UserCategoryItemModel prevUserItem = prevModel.getUserCategoryItemModel();
            if (itemModelIsPacked(currentUserItem) && itemModelIsUnPacked(prevUserItem)) {
                visibleDown = true;
            } else {
                visibleDown = false;
            }
        }

        if (prevModel.getType() == WrapperUser.TYPE_SELECT) {
            if (itemModelIsPacked(currentUserItem)) {
                visibleDown = true;
            } else {
                visibleDown = false;
            }
        }
        return visibleDown;
    }

    /**
     * Mirrors the check for the row below, but the special type there is TYPE_NEW_ITEM instead of
     * TYPE_SELECT.
     */
    private boolean getVisibleShadowUpNext(WrapperUser current,
                                           WrapperUser nextModel) {
        boolean visibleUp= false;
        UserCategoryItemModel currentUserItem = current.getUserCategoryItemModel();

        if (nextModel.getType() == WrapperUser.TYPE_ITEM) {
            UserCategoryItemModel nextUserItem = nextModel.getUserCategoryItemModel();
            if (itemModelIsPacked(currentUserItem) && itemModelIsUnPacked(nextUserItem)) {
                visibleUp = true;
            } else {
                visibleUp = false;
            }
        }

        if (nextModel.getType() == WrapperUser.TYPE_NEW_ITEM) {
            if (itemModelIsPacked(currentUserItem)) {
                visibleUp = true;
            } else {
                visibleUp = false;
            }
        }
        return visibleUp;
    }

    /**
     * Writes the flag only for item and select rows; other types are left unchanged.
     */
    private void setShadowForPrevModel(WrapperUser model, boolean isVisible) {
        if (model.getType() == WrapperUser.TYPE_ITEM) { // prev
            model.getUserCategoryItemModel().setShadowDown(isVisible);
        } else if (model.getType() == WrapperUser.TYPE_SELECT) {
            model.getSelectItemModel().setShadowDown(isVisible);
        }
    }

    /**
     * Writes the flag only for item and new-item rows.
     */
    private void setShadowForNextModel(WrapperUser model, boolean isVisible) {
        if (model.getType() == WrapperUser.TYPE_ITEM) { // next
            model.getUserCategoryItemModel().setShadowUp(isVisible);
        } else if (model.getType() == WrapperUser.TYPE_NEW_ITEM) {
            model.getNewItemModel().setShadowUp(isVisible);
        }
    }

    /**
     * Receives the row above the current row, despite the parameter name. If that row is a packed
     * item, the current row's shadowUp becomes true when the current row is unpacked and false
     * otherwise.
     */
    private void setShadowForCurrentModelUp(WrapperUser current,
                                            WrapperUser nextModel) {
        if (nextModel.getType() == WrapperUser.TYPE_ITEM) {
            UserCategoryItemModel nextItemModel = nextModel.getUserCategoryItemModel();
            if (itemModelIsPacked(nextItemModel)) {
                setShadowForNextModel(current, itemModelIsUnPacked(current.getUserCategoryItemModel()));
            }
        }
    }

    /**
     * Receives the row below. If it is a packed item, the current row's shadowDown is set to
     * whether the current row is unpacked.
     */
    private void setShadowForCurrentModelDown(WrapperUser current,
                                              WrapperUser prevModel) {
        if (prevModel.getType() == WrapperUser.TYPE_ITEM) {
            UserCategoryItemModel prevItemModel = prevModel.getUserCategoryItemModel();
            if (itemModelIsPacked(prevItemModel)) {
                setShadowForPrevModel(current, itemModelIsUnPacked(current.getUserCategoryItemModel()));
            }
        }
    }

    /**
     * Status values available to subclasses for their packed checks.
     */
    protected static final int UNPACKED = 0;
    protected static final int PACKED = 1;

    /**
     * The two checks are separate, so an item for which both return false never gets a true flag
     * from these rules.
     */
    protected abstract boolean itemModelIsPacked(UserCategoryItemModel item);

    protected abstract boolean itemModelIsUnPacked(UserCategoryItemModel item);
}
