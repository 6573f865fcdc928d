/*
 * Domain service for user categories that maps between three shapes of the same record: the
 * UserCategory persistence entity, the UserCategoryView read view, and the UserCategoryModel used
 * by callers. Each facade method builds a fresh action object for one operation and passes it the
 * model, entity or UUIDs. It then returns what that action yields, sometimes converting it first.
 * The bean declares no fields of its own, and the Context is handed only to BaseDomainService.
 */
package com.caldavik.upack.domain.impl;

import android.content.Context;

import com.caldavik.upack.data.db.bean.UserCategory;
import com.caldavik.upack.data.db.bean.UserCategoryView;
import com.caldavik.upack.domain.action.usercategory.CreateUserCategoryAction;
import com.caldavik.upack.domain.action.usercategory.DeleteUserCategoryAction;
import com.caldavik.upack.domain.action.usercategory.EditUserCategoryAction;
import com.caldavik.upack.domain.action.usercategory.EditUserCategoryPriorityAction;
import com.caldavik.upack.domain.action.usercategory.ExistUserCategoryAction;
import com.caldavik.upack.domain.action.usercategory.GetCategoryUUIDAction;
import com.caldavik.upack.domain.action.usercategory.GetListUserCategoryAction;
import com.caldavik.upack.domain.action.usercategory.GetUserCategoryAction;
import com.caldavik.upack.domain.action.usercategory.LoadUserCategoriesForSyncAction;
import com.caldavik.upack.domain.action.usercategory.LoadUserCategoryAction;
import com.caldavik.upack.domain.action.usercategory.LoadUserCategoryNoPackAction;
import com.caldavik.upack.domain.action.usercategory.LoadUserCategorySelectAction;
import com.caldavik.upack.domain.action.usercategory.LoadUserCategoryViewForExportAction;
import com.caldavik.upack.domain.action.usercategory.LoadUserCategoryViewForSendAction;
import com.caldavik.upack.domain.action.usercategory.SaveUserCategoryAction;
import com.caldavik.upack.domain.base.BaseDomainService;
import com.caldavik.upack.domain.facade.UserCategoryService;
import com.caldavik.upack.domain.model.UserCategoryModel;

import java.util.ArrayList;
import java.util.List;

public class UserCategoryServiceBean extends BaseDomainService<UserCategoryModel, UserCategory>
        implements UserCategoryService {

    public UserCategoryServiceBean(Context context) {
        super(context);
    }

    @Override
    public UserCategoryModel convertToViewModel(UserCategory entity) {
        // Copies the seven shared fields one by one, mapping the entity's snake_case getters onto
        // the model's camelCase setters; a null entity throws NullPointerException at the first
        // getter.
        UserCategoryModel model = new UserCategoryModel();
        model.setUUID(entity.getUUID());
        model.setCategoryUUID(entity.getCategory_uuid());
        model.setName(entity.getName());
        model.setOrigName(entity.getOrig_name());
        model.setImage(entity.getImage());
        model.setPackListUUID(entity.getPack_list_uuid());
        model.setPriority(entity.getPriority());
        return model;
    }

    @Override
    public UserCategory convertToPersistenceModel(UserCategoryModel model) {
        // Inverse of convertToViewModel over the same seven fields; a field added to the model or
        // the entity needs a line in both methods, or it is dropped on the way through.
        UserCategory entity = new UserCategory();
        entity.setUUID(model.getUUID());
        entity.setCategory_uuid(model.getCategoryUUID());
        entity.setName(model.getName());
        entity.setOrig_name(model.getOrigName());
        entity.setImage(model.getImage());
        entity.setPack_list_uuid(model.getPackListUUID());
        entity.setPriority(model.getPriority());
        return entity;
    }

    @Override
    public void createUserCategory(UserCategoryModel model, boolean showProgress) {
        // Only create converts the model to an entity before handing it to its action; delete and
        // edit pass the model itself.
        UserCategory userCategory = convertToPersistenceModel(model);
        // Runs the action through onAction, whereas the delete, edit and select-load actions are
        // started with execute.
        new CreateUserCategoryAction(userCategory, showProgress).onAction();
    }

    @Override
    public void deleteUserCategory(UserCategoryModel model, boolean showProgress) {
        new DeleteUserCategoryAction(model, showProgress).execute();
    }

    @Override
    public void editUserCategory(UserCategoryModel model, boolean showProgress) {
        new EditUserCategoryAction(model, showProgress).execute();
    }

    @Override
    public List<UserCategoryModel> getUserCategory(String uuidPackList, boolean showProgress) {
        // Each call builds a new action, so results are not cached between calls with the same
        // pack list UUID.
        return new LoadUserCategoryAction(uuidPackList, showProgress).getUserCategoryModels();
    }

    @Override
    public List<UserCategoryModel> getUserCategoryNoPack(String uuidPackList) {
        return new LoadUserCategoryNoPackAction(uuidPackList).getUserCategoryNoPackAction();
    }

    @Override
    public List<UserCategoryModel> loadUserCategoryForSend(String uuidPackList, boolean showProgress) {
        List<UserCategoryModel> list = new LoadUserCategoryViewForSendAction(
                uuidPackList, showProgress).getUserCategoryViews();
        return list;
    }

    @Override
    public List<UserCategoryModel> loadUserCategoryForExport(String uuidPackList) {
        return new LoadUserCategoryViewForExportAction(uuidPackList).getListCategories();
    }

    @Override
    public void loadUserCategorySelect(String categoryUUID) {
        // The action is started and nothing is returned to the caller.
        new LoadUserCategorySelectAction(categoryUUID).execute();
    }

    @Override
    public List<UserCategoryModel> getUserCategorySelect(String categoryUUID) {
        // Uses a fresh LoadUserCategorySelectAction rather than the instance started in
        // loadUserCategorySelect, since the bean keeps no reference to that one.
        return new LoadUserCategorySelectAction(categoryUUID).getCategoryList();
    }

    @Override
    public boolean existUserCategoryInPackList(String categoryUUID, String packListUUID) {
        return new ExistUserCategoryAction(categoryUUID, packListUUID).isExistUserCategory();
    }

    @Override
    public UserCategoryModel getUserCategory(String uuid) {
        // The lookup yields a UserCategoryView rather than an entity, so it goes through
        // convertViewToViewModel instead of convertToViewModel.
        UserCategoryView view = new GetUserCategoryAction(uuid).getUserCategory();
        return convertViewToViewModel(view);
    }

    @Override
    public UserCategoryModel convertViewToViewModel(UserCategoryView view) {
        // Same field mapping as convertToViewModel, except the view exposes the identifier through
        // getUuid rather than getUUID.
        UserCategoryModel model = new UserCategoryModel();
        model.setUUID(view.getUuid());
        model.setCategoryUUID(view.getCategory_uuid());
        model.setName(view.getName());
        model.setOrigName(view.getOrig_name());
        model.setImage(view.getImage());
        model.setPackListUUID(view.getPack_list_uuid());
        model.setPriority(view.getPriority());
        return model;
    }

    @Override
    public List<UserCategoryModel> convertViewToViewModels(List<UserCategoryView> views) {
        // Keeps the input order; an empty list yields an empty list, and a null list throws
        // NullPointerException in the loop.
        List<UserCategoryModel> models = new ArrayList<>();
        for (UserCategoryView view : views) {
            models.add(convertViewToViewModel(view));
        }
        return models;
    }

    @Override
    public void saveUserCategory(UserCategoryModel model) {
        new SaveUserCategoryAction(model).save();
    }

    @Override
    public String getCategoryUUID(String uuid) {
        return new GetCategoryUUIDAction(uuid).getCategoryUUID();
    }

    @Override
    public List<UserCategory> getListUserCategory(String packListUUID) {
        // Returns persistence entities as they are, with no conversion to models.
        return new GetListUserCategoryAction(packListUUID).getListUserCategory();
    }

    @Override
    public List<UserCategory> loadUserCategoryForSync(String lastVersion) {
        // Two overloads: this one passes lastVersion to listForSync, the other calls listForSync
        // with no argument; both build a new action each time.
        return new LoadUserCategoriesForSyncAction().listForSync(lastVersion);
    }

    @Override
    public List<UserCategory> loadUserCategoryForSync() {
        return new LoadUserCategoriesForSyncAction().listForSync();
    }


    @Override
    public List<UserCategoryModel> convertViewToModels(List<UserCategory> views) {
        // Converts UserCategory entities, not views, by reusing convertToViewModel for each
        // element and keeping the list order.
        List<UserCategoryModel> models = new ArrayList<>();
        for (UserCategory view : views) {
            models.add(convertToViewModel(view));
        }
        return models;
    }

    @Override
    public void editUserCategoryPriority(UserCategoryModel model) {
        new EditUserCategoryPriorityAction(model).editUserCategoryPriority();
    }
}
