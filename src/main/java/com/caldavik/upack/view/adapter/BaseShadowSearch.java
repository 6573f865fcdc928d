/*
 * Sets shadowUp and shadowDown on rows of a search result list so a shadow appears where a packed
 * item meets an unpacked item or a new-item row. Both TYPE_ITEM_PACK and TYPE_ITEM_NO_PACK count
 * as item rows here, and the packed state itself comes from the abstract checks, not from the row
 * type. setShadow updates the row above, the row below and then the current row. The current row
 * is expected to hold an item model, because getItemModel is read without a type check.
 */
package com.caldavik.upack.view.adapter;

import com.caldavik.upack.domain.model.UserCategoryItemModel;
import com.caldavik.upack.view.adapter.form.WrapperFormSearch;

import java.util.List;

public abstract class BaseShadowSearch {

    /**
     * position must be a valid index, so an empty list throws. Example: with [A unpacked, B
     * packed, new item] and position 1, A gets shadowDown=true, the new item gets shadowUp=true,
     * and B's own flags are not changed because no neighbour is a packed item.
     */
    public void setShadow(List<WrapperFormSearch> data, int position) {

        int prev;
        int next;

        WrapperFormSearch current = data.get(position);

        // -1 marks a missing neighbour at either end of the list.
        if (position == 0) {
            prev = -1;
        } else {
            prev = position - 1;
            WrapperFormSearch prevModel = data.get(prev);
            boolean visibleDownPrev = getVisibleShadowDownPrev(current, prevModel);
            setShadowForPrevModel(prevModel, visibleDownPrev);
        }

        if (position == data.size() - 1) {
            next = -1;
        } else {
            next = position + 1;
            WrapperFormSearch nextModel = data.get(next);
            boolean visibleUpNext = getVisibleShadowUpNext(current, nextModel);
            setShadowForNextModel(nextModel, visibleUpNext);
        }

        if (prev != -1) {
            setShadowForCurrentModelUp(current, data.get(prev));
        }

        if (next != -1) {
            setShadowForCurrentModelDown(current, data.get(next));
        }

    }

    /**
     * Only item rows above can get a downward shadow. It is true when the current item is packed
     * and the row above is unpacked. There is no case for a select row, so every other type gives
     * false.
     */
    private boolean getVisibleShadowDownPrev(WrapperFormSearch current,
                                             WrapperFormSearch prevModel) {
        boolean visibleDown = false;
        UserCategoryItemModel currentUserItem = current.getItemModel();

        if (prevModel.getType() == WrapperFormSearch.TYPE_ITEM_PACK ||
            prevModel.getType() == WrapperFormSearch.TYPE_ITEM_NO_PACK) {
            UserCategoryItemModel prevUserItem = prevModel.getItemModel();
            if (itemModelIsPacked(currentUserItem) && itemModelIsUnPacked(prevUserItem)) {
                visibleDown = true;
            }
        }

        return visibleDown;
    }

    /**
     * For a row below of either item type, the shadow needs a packed current item and an unpacked
     * next item. A new-item row below follows the current item's packed state.
     */
    private boolean getVisibleShadowUpNext(WrapperFormSearch current,
                                           WrapperFormSearch nextModel) {
        boolean visibleUp = false;
        UserCategoryItemModel currentUserItem = current.getItemModel();

        if (nextModel.getType() == WrapperFormSearch.TYPE_ITEM_PACK ||
            nextModel.getType() == WrapperFormSearch.TYPE_ITEM_NO_PACK) {
            UserCategoryItemModel nextUserItem = nextModel.getItemModel();
            if (itemModelIsPacked(currentUserItem) && itemModelIsUnPacked(nextUserItem)) {
                visibleUp = true;
            } else {
                visibleUp = false;
            }
        }

        if (nextModel.getType() == WrapperFormSearch.TYPE_NEW_ITEM) {
            if (itemModelIsPacked(currentUserItem)) {
                visibleUp = true;
            } else {
                visibleUp = false;
            }
        }
        return visibleUp;
    }

    /**
     * Writes shadowDown only on item rows; new-item and other rows are not touched.
     */
    private void setShadowForPrevModel(WrapperFormSearch model, boolean isVisible) {
        if (model.getType() == WrapperFormSearch.TYPE_ITEM_PACK ||
            model.getType() == WrapperFormSearch.TYPE_ITEM_NO_PACK) { // prev
            model.getItemModel().setShadowDown(isVisible);
        }
    }

    /**
     * Writes shadowUp on item rows and on new-item rows through their own model.
     */
    private void setShadowForNextModel(WrapperFormSearch model, boolean isVisible) {
        if (model.getType() == WrapperFormSearch.TYPE_ITEM_PACK ||
            model.getType() == WrapperFormSearch.TYPE_ITEM_NO_PACK) { // next
            model.getItemModel().setShadowUp(isVisible);
        } else if (model.getType() == WrapperFormSearch.TYPE_NEW_ITEM) {
            model.getNewItemModel().setShadowUp(isVisible);
        }
    }

    /**
     * Receives the row above the current row. If it is a packed item, the current row's shadowUp
     * is set to whether the current item is unpacked.
     */
    private void setShadowForCurrentModelUp(WrapperFormSearch current,
                                            WrapperFormSearch nextModel) {
        if (nextModel.getType() == WrapperFormSearch.TYPE_ITEM_PACK ||
            nextModel.getType() == WrapperFormSearch.TYPE_ITEM_NO_PACK) {
            UserCategoryItemModel nextItemModel = nextModel.getItemModel();
            if (itemModelIsPacked(nextItemModel)) {
                setShadowForNextModel(current, itemModelIsUnPacked(current.getItemModel()));
            }
        }
    }

    /**
     * Receives the row below. If it is a packed item, the current row's shadowDown is set to
     * whether the current item is unpacked.
     */
    private void setShadowForCurrentModelDown(WrapperFormSearch current,
                                              WrapperFormSearch prevModel) {
        if (prevModel.getType() == WrapperFormSearch.TYPE_ITEM_PACK ||
            prevModel.getType() == WrapperFormSearch.TYPE_ITEM_NO_PACK) {
            UserCategoryItemModel prevItemModel = prevModel.getItemModel();
            if (itemModelIsPacked(prevItemModel)) {
                setShadowForPrevModel(current, itemModelIsUnPacked(current.getItemModel()));
            }
        }
    }

    /**
     * Status values available to subclasses for their packed checks.
     */
    protected static final int UNPACKED = 0;
    protected static final int PACKED = 1;

    /**
     * Subclasses supply both checks separately; an item for which both return false produces no
     * true flag.
     */
    protected abstract boolean itemModelIsPacked(UserCategoryItemModel item);

    protected abstract boolean itemModelIsUnPacked(UserCategoryItemModel item);
}
