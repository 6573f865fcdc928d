package com.caldavik.upack.view.adapter.shoplist;

import com.caldavik.upack.domain.model.UserCategoryItemModel;

import java.util.List;

/**
 * Sets shadowUp and shadowDown flags on item rows around a given row, marking boundaries between
 * packed and unpacked neighbours.
 */
class ShadowShop {

    private static final int PACKED = 1;
    private static final int UNPACKED = 0;

    /**
     * @param childes - list of items
     * @param pos - pos
     */
    public void setShadow(List<WrapperShop> childes, int pos) {
        // pos must be a valid index. pos 0 has no previous neighbour and the last index has no
        // next one; -1 marks the missing side.
        WrapperShop currentModel = childes.get(pos);
        int prevPosition = -1;
        int nextPosition = -1;

        if (pos != 0) {
            prevPosition = pos - 1;
            WrapperShop prevModel = childes.get(prevPosition);
            // The previous row gets shadowDown only when the current row is packed and the
            // previous one is unpacked. This reads the current row's item model, so it must be an
            // item row.
            boolean group = getVisibleShadowDownPrev(currentModel, prevModel);
            setShadowForPrevModel(prevModel, group);
        }

        if (pos != childes.size() - 1) {
            nextPosition = pos + 1;
            WrapperShop nextModel = childes.get(nextPosition);
            boolean group = getVisibleShadowUpNext(currentModel, nextModel);
            setShadowForNextModel(nextModel, group);
        }

        // The current row's shadowUp changes only when the previous row is packed. Otherwise it
        // keeps its earlier value.
        if (prevPosition != -1) {
            WrapperShop prevModel = childes.get(prevPosition);
            setShadowForCurrentModelUp(currentModel, prevModel);
        }
        if (nextPosition != -1) {
            WrapperShop nextModel = childes.get(nextPosition);
            setShadowForCurrentModelDown(currentModel, nextModel);
        }
    }

    /**
     * check previous model and current model
     *
     * @param curModel - current model
     * @param prevModel - prev model
     * @return true if current model is packed and prevModel is unpacked
     */
    private boolean getVisibleShadowDownPrev(WrapperShop curModel, WrapperShop prevModel) {
        UserCategoryItemModel model = curModel.getUserCategoryItemModel();
        // A neighbour that is not an item row always gives false.
        if (prevModel.getType() == WrapperShop.TYPE_ITEM) {
            UserCategoryItemModel prevItem = prevModel.getUserCategoryItemModel();
            if (itemModelIsPacked(model) && itemModelIsUnPacked(prevItem)) {
                return true;
            }
        }
        return false;
    }

    /**
     * check next model and current model
     *
     * @param curModel - current model
     * @param nextModel - next model
     * @return true if current model is packed and nextModel is unpacked
     */
    private boolean getVisibleShadowUpNext(WrapperShop curModel, WrapperShop nextModel) {
        UserCategoryItemModel model = curModel.getUserCategoryItemModel();
        if (nextModel.getType() == WrapperShop.TYPE_ITEM) {
            UserCategoryItemModel nextItem = nextModel.getUserCategoryItemModel();
            if (itemModelIsPacked(model) && itemModelIsUnPacked(nextItem)) {
                return true;
            }
        }
        return false;
    }

    /**
     * set visible for prev model
     *
     * @param prevModel - prev model
     * @param visible - boolean
     */
    private void setShadowForPrevModel(WrapperShop prevModel, boolean visible) {
        if (prevModel.getType() == WrapperShop.TYPE_ITEM) {
            UserCategoryItemModel prevItem = prevModel.getUserCategoryItemModel();
            prevItem.setShadowDown(visible);
        }
    }

    /**
     * set visible for next model
     *
     * @param nextModel - next model
     * @param visible - boolean
     */
    private void setShadowForNextModel(WrapperShop nextModel, boolean visible) {
        if (nextModel.getType() == WrapperShop.TYPE_ITEM) {
            UserCategoryItemModel nextItem = nextModel.getUserCategoryItemModel();
            nextItem.setShadowUp(visible);
        }
    }

    /**
     * set visible for current model up
     *
     * @param curModel - current model
     * @param prevModel - prev model
     */
    private void setShadowForCurrentModelUp(WrapperShop curModel, WrapperShop prevModel) {
        if (prevModel.getType() == WrapperShop.TYPE_ITEM) {
            UserCategoryItemModel prevItem = prevModel.getUserCategoryItemModel();
            if (itemModelIsPacked(prevItem)) {
                UserCategoryItemModel model = curModel.getUserCategoryItemModel();
                boolean group = itemModelIsUnPacked(model);
                // Reuses the next-row setter to set shadowUp on the current row itself.
                setShadowForNextModel(curModel, group);
            }
        }
    }

    /**
     * set visible for current model down
     *
     * @param curModel - current model
     * @param nextModel - next model
     */
    private void setShadowForCurrentModelDown(WrapperShop curModel, WrapperShop nextModel) {
        if (nextModel.getType() == WrapperShop.TYPE_ITEM) {
            UserCategoryItemModel nextItem = nextModel.getUserCategoryItemModel();
            if (itemModelIsPacked(nextItem)) {
                UserCategoryItemModel model = curModel.getUserCategoryItemModel();
                boolean group = itemModelIsUnPacked(model);
                // Reuses the previous-row setter to set shadowDown on the current row itself.
                setShadowForPrevModel(curModel, group);
            }
        }
    }

    /**
     * check model on packed
     *
     * @param model - model
     * @return if packed return true else false
     */
    private boolean itemModelIsPacked(UserCategoryItemModel model) {
        // Packed here means checkShopList is 0 and unpacked means 1. Any other value is neither,
        // so it never causes a shadow.
        return model.getCheckShopList() == 0;
    }

    /**
     * check model on unPacked
     *
     * @param model - model
     * @return if unpacked return true else false
     */
    private boolean itemModelIsUnPacked(UserCategoryItemModel model) {
        return model.getCheckShopList() == 1;
    }

}
