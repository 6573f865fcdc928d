/*
 * Maps pack lists between the PackList bean and PackListModel and delegates each operation to an
 * action object. These cover loading, creating (blank, from an existing list, or from the wizard
 * with forecasts), editing, deleting and sorting. They also cover percent and shop-list queries,
 * sync lookups and base-list maintenance. Each call builds a new action, then starts it with
 * execute, runs a named method such as edit, save or clearBaseList, or returns a value read from
 * it. The class declares no fields; any Context an action needs is passed in per call rather than
 * stored here.
 */
package com.caldavik.upack.domain.impl;

import android.content.Context;

import com.caldavik.upack.data.db.bean.PackList;
import com.caldavik.upack.domain.action.ClearDBInMonthAction;
import com.caldavik.upack.domain.action.packlist.ClearBaseListAction;
import com.caldavik.upack.domain.action.packlist.DeletePackListAction;
import com.caldavik.upack.domain.action.packlist.EditPackListAction;
import com.caldavik.upack.domain.action.packlist.ExistPackListAction;
import com.caldavik.upack.domain.action.packlist.ExistUUIDPackListForSync;
import com.caldavik.upack.domain.action.packlist.GetMaxDateTimeDBAction;
import com.caldavik.upack.domain.action.packlist.GetPackListAction;
import com.caldavik.upack.domain.action.packlist.GetPercentPackListAction;
import com.caldavik.upack.domain.action.packlist.LoadPackListAction;
import com.caldavik.upack.domain.action.packlist.LoadPackListsForSyncAction;
import com.caldavik.upack.domain.action.packlist.NewPackListAction;
import com.caldavik.upack.domain.action.packlist.NewPackListFromExistAction;
import com.caldavik.upack.domain.action.packlist.NewPackListFromWizardAction;
import com.caldavik.upack.domain.action.packlist.RestoreBaseListAction;
import com.caldavik.upack.domain.action.packlist.SavePackListAction;
import com.caldavik.upack.domain.action.packlist.SetSortAllPackListsAction;
import com.caldavik.upack.domain.action.packlist.SetSortTypePackListAction;
import com.caldavik.upack.domain.action.packlist.SortPackListAlphabetAction;
import com.caldavik.upack.domain.action.shoplist.GetPercentShoppingPackListAction;
import com.caldavik.upack.domain.action.shoplist.LoadShopPackListAction;
import com.caldavik.upack.domain.base.BaseDomainService;
import com.caldavik.upack.domain.facade.PackListService;
import com.caldavik.upack.domain.model.ForecastModel;
import com.caldavik.upack.domain.model.PackListModel;
import com.caldavik.upack.domain.model.PackListPercent;
import com.caldavik.upack.domain.model.WizardModel;

import java.util.ArrayList;
import java.util.List;

public class PackListServiceBean extends BaseDomainService<PackListModel, PackList>
        implements PackListService {

    public PackListServiceBean(Context context) {
        super(context);
    }

    /**
     * Copies nine fields; the bean's getters use snake_case (getDeparture_date, getPriority_type),
     * and a null pack throws NullPointerException.
     */
    @Override
    public PackListModel convertToViewModel(PackList pack) {
        PackListModel packList = new PackListModel();
        packList.setUuid(pack.getUUID());
        packList.setName(pack.getName());
        packList.setDepartureDate(pack.getDeparture_date());
        packList.setArrivalDate(pack.getArrival_date());
        packList.setModifiedDate(pack.getModified_date());
        packList.setLocation(pack.getLocation());
        packList.setLatitude(pack.getLatitude());
        packList.setLongitude(pack.getLongitude());
        packList.setPriorityType(pack.getPriority_type());
        return packList;
    }

    /**
     * Reverse mapping; reads the UUID through getUUID, while convertToViewModel writes it with
     * setUuid.
     */
    @Override
    public PackList convertToPersistenceModel(PackListModel packListModel) {
        PackList packList = new PackList();
        packList.setUUID(packListModel.getUUID());
        packList.setName(packListModel.getName());
        packList.setDeparture_date(packListModel.getDepartureDate());
        packList.setArrival_date(packListModel.getArrivalDate());
        packList.setModified_date(packListModel.getModifiedDate());
        packList.setLocation(packListModel.getLocation());
        packList.setLatitude(packListModel.getLatitude());
        packList.setLongitude(packListModel.getLongitude());
        packList.setPriority_type(packListModel.getPriorityType());
        return packList;
    }

    /**
     * Starts the action with execute and returns nothing; getLoadList builds the same action and
     * returns the list from getList instead.
     */
    @Override
    public void loadList() {
        LoadPackListAction loadListAction = new LoadPackListAction();
        loadListAction.execute();
    }

    @Override
    public List<PackListModel> getLoadList() {
        LoadPackListAction loadListAction = new LoadPackListAction();
        return loadListAction.getList();
    }

    @Override
    public void newPackList(PackListModel packLis) {
        NewPackListAction newPackListAction = new NewPackListAction(packLis);
        newPackListAction.execute();
    }

    /**
     * All three arguments go to the action unchanged, and this method adds no checks of its own.
     */
    @Override
    public void newPackListFromExist(PackListModel packListModel, String packListOriginalUUID,
                                     boolean isImportCategories) {
        NewPackListFromExistAction action =
                new NewPackListFromExistAction(packListModel, packListOriginalUUID, isImportCategories);
        action.execute();
    }

    /**
     * Context, list model, wizard choices and forecast list go to one action together, which is
     * started with execute.
     */
    @Override
    public void newPackListFromWizard(Context context, PackListModel packListModel,
                                      WizardModel wizardModel, ArrayList<ForecastModel> forecastModels) {
        NewPackListFromWizardAction action =
                new NewPackListFromWizardAction(context, packListModel, wizardModel, forecastModels);
        action.execute();
    }

    @Override
    public void deletePackList(Context context, String packListUUID) {
        DeletePackListAction action = new DeletePackListAction(context, packListUUID);
        action.execute();
    }

    /**
     * Produces the same PackList as convertToPersistenceModel field for field, so a new field must
     * be added to both.
     */
    @Override
    public PackList convertToPersistenceModelList(PackListModel model) {
        PackList persistence = new PackList();
        persistence.setUUID(model.getUUID());
        persistence.setName(model.getName());
        persistence.setDeparture_date(model.getDepartureDate());
        persistence.setArrival_date(model.getArrivalDate());
        persistence.setModified_date(model.getModifiedDate());
        persistence.setLocation(model.getLocation());
        persistence.setLatitude(model.getLatitude());
        persistence.setLongitude(model.getLongitude());
        persistence.setPriority_type(model.getPriorityType());
        return persistence;
    }

    /**
     * Runs the edit through the action's edit method rather than execute.
     */
    @Override
    public void editPackList(Context context, PackListModel model) {
        EditPackListAction action = new EditPackListAction(context, model);
        action.edit();
    }

    /**
     * The name goes to isExistPackList, not the constructor, and its boolean is returned as is.
     */
    @Override
    public boolean existPackList(String nameList) {
        ExistPackListAction action = new ExistPackListAction();
        return action.isExistPackList(nameList);
    }

    /**
     * Starts the percent computation for one pack list and returns nothing, unlike
     * getPercentShoppingPackListAction, which returns a PackListPercent.
     */
    @Override
    public void getPercentPackList(String packList_uuid) {
        GetPercentPackListAction action = new GetPercentPackListAction(packList_uuid);
        action.execute();
    }

    /**
     * isSort goes to the constructor and the list comes back from getShopPackListAction.
     */
    @Override
    public List<PackListModel> getShopPackList(boolean isSort) {
        LoadShopPackListAction action = new LoadShopPackListAction(isSort);
        return action.getShopPackListAction();
    }

    @Override
    public PackListPercent getPercentShoppingPackListAction(String packListUUID) {
        GetPercentShoppingPackListAction action = new GetPercentShoppingPackListAction(packListUUID);
        return action.getPercent();
    }

    @Override
    public void savePackList(PackListModel model) {
        SavePackListAction packListAction = new SavePackListAction(model);
        packListAction.save();
    }

    @Override
    public void restoreBaseList() {
        RestoreBaseListAction action = new RestoreBaseListAction();
        action.execute();
    }

    /**
     * Passes true for the constructor flag that getShopPackList takes as isSort, then reads only
     * the count.
     */
    @Override
    public int getCountItemsAllShopLists() {
        LoadShopPackListAction action = new LoadShopPackListAction(true);
        return action.getCountItemsAllShopLists();
    }

    @Override
    public PackListModel getPackListModel(String packListUUID) {
        GetPackListAction action = new GetPackListAction(packListUUID);
        return action.getPackListModel();
    }

    /**
     * Returns PackList database beans, not models.
     */
    @Override
    public List<PackList> loadPackListsForSync() {
        LoadPackListsForSyncAction action = new LoadPackListsForSyncAction();
        return action.load();
    }

    @Override
    public void clearDBInMonth() {
        ClearDBInMonthAction action = new ClearDBInMonthAction();
        action.execute();
    }

    /**
     * As in existPackList, the uuid goes to the query method rather than the constructor.
     */
    @Override
    public boolean existUUIDPackListForSync(String uuid) {
        ExistUUIDPackListForSync action = new ExistUUIDPackListForSync();
        return action.isExistUUIDPackListForSync(uuid);
    }

    @Override
    public void setSortPackListAlphabet(String sort_key) {
        SortPackListAlphabetAction action = new SortPackListAlphabetAction(sort_key);
        action.execute();
    }

    @Override
    public void setSortAllPackLists() {
        SetSortAllPackListsAction action = new SetSortAllPackListsAction();
        action.execute();
    }

    /**
     * The pack list UUID and sortType go to the action unchanged; sortType is not range-checked
     * here.
     */
    @Override
    public void setSortTypePackList(String packListUUID, int sortType) {
        SetSortTypePackListAction action = new SetSortTypePackListAction(packListUUID, sortType);
        action.execute();
    }

    /**
     * Runs through clearBaseList directly, whereas restoreBaseList starts its action with execute.
     */
    @Override
    public void clearBaseList() {
        ClearBaseListAction action = new ClearBaseListAction();
        action.clearBaseList();
    }

    /**
     * Returns the int produced by the action's get method.
     */
    @Override
    public int getMaxDateTimeDB() {
        GetMaxDateTimeDBAction action = new GetMaxDateTimeDBAction();
        return action.get();
    }

}
