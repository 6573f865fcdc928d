/*
 * Loads all pack lists as view models and fills each with its packing percent and counts. onAction
 * runs the load and discards the result, while getList runs the same load and returns it.
 */
package com.caldavik.upack.domain.action.packlist;

import com.caldavik.upack.domain.action.BaseAction;
import com.caldavik.upack.domain.base.DataLayerBeanConverter;
import com.caldavik.upack.domain.base.DataModelListConverter;
import com.caldavik.upack.domain.model.PackListModel;
import com.caldavik.upack.domain.model.PackListPercent;
import com.caldavik.upack.service.Lookup;

import java.util.List;

/**
 * Подгружаем список PackList(BAG) и Percent
 */
public class LoadPackListAction extends BaseAction {

    @Override public void onAction() {
        loadPackList();
    }

    public List<PackListModel> getList() {
        return loadPackList();
    }

    private List<PackListModel> loadPackList(){
        List listPackList = Lookup.getPackListRepository().getPackList();
        List<PackListModel> list = DataModelListConverter.convertToModel(
                (DataLayerBeanConverter) Lookup.getPackListService(), listPackList);

        // One percent query runs per pack list, so an empty repository result gives an empty list
        // with no percent queries; each item takes percent, total count and checked count from its
        // own PackListPercent.
        for(PackListModel packListItem : list) {
            PackListPercent packListPercent = Lookup.getPackListRepository().getPercentPackList(packListItem.getUUID());
            packListItem.setPercent(packListPercent.getPercent());
            packListItem.setCountPackAll(packListPercent.getCountAll());
            packListItem.setCountPackCheck(packListPercent.getCountCheck());
        }
        return list;
    }
}
