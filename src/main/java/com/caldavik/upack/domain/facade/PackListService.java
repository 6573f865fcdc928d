/*
 * Declares the pack-list operations: bean-to-model conversion, listing, sorting, create, edit and
 * delete, percent and item counts, base-list clearing and restoring, and loads for sync. Some
 * queries return values directly, while others, such as loadList and getPercentPackList, are void.
 */
package com.caldavik.upack.domain.facade;

import android.content.Context;

import com.caldavik.upack.data.db.bean.PackList;
import com.caldavik.upack.domain.model.ForecastModel;
import com.caldavik.upack.domain.model.PackListModel;
import com.caldavik.upack.domain.model.PackListPercent;
import com.caldavik.upack.domain.model.WizardModel;

import java.util.ArrayList;
import java.util.List;

public interface PackListService {
    PackListModel convertToViewModel(PackList p);

    /**
     * Returns the models directly, unlike loadList further down, which returns void.
     */
    List<PackListModel> getLoadList();

    void setSortAllPackLists();
    void savePackList(PackListModel s);
    void setSortPackListAlphabet(String uuid);
    void setSortTypePackList(String uuid, int t);
    /**
     * The fully qualified android.content.Context is the same type as the imported Context.
     */
    void editPackList(android.content.Context context, PackListModel s);
    void newPackList(PackListModel s);
    void deletePackList(Context context, String packListUUID);
    boolean existPackList(String uuid);
    List<PackListModel> getShopPackList(boolean allList);

    PackListModel getPackListModel(String uuid);
    void loadList();

    /**
     * Returns void; getPercentShoppingPackListAction below hands back a PackListPercent directly.
     */
    void getPercentPackList(String uuid);
    void clearBaseList();
    void restoreBaseList();
    void clearDBInMonth();

    PackListPercent getPercentShoppingPackListAction(String uuid);
    int getCountItemsAllShopLists();

    /**
     * Returns an int, so the implementation fixes the range of that value.
     */
    int getMaxDateTimeDB();

    boolean existUUIDPackListForSync(String uuid);

    void newPackListFromExist(PackListModel s, String uuid, boolean local);
    /**
     * The forecast parameter is typed as ArrayList, not List, so callers must pass an ArrayList or
     * convert to one first.
     */
    void newPackListFromWizard(Context context, PackListModel s, WizardModel wm,
                               ArrayList<ForecastModel> forecastModels);
    List<PackList> loadPackListsForSync();
    /**
     * Takes one PackListModel and returns one PackList bean.
     */
    PackList convertToPersistenceModelList(PackListModel packList);
}
