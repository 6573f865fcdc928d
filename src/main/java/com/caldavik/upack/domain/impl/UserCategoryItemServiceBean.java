/*
 * Domain service for items inside user categories. It maps between UserCategoryItem beans,
 * UserCategoryItemView rows and UserCategoryItemModel, and routes each operation to a newly built
 * action object: create, edit, delete, pack and shop flags, search, images and sync loads. Create
 * and edit calls that receive a category convert it through the user-category service from Lookup
 * and convert the item with this class's own converter before handing both to the action. Most
 * other methods pass their arguments to the action unconverted and return its result directly.
 */
package com.caldavik.upack.domain.impl;

import android.content.Context;

import com.caldavik.upack.data.db.bean.ListImageView;
import com.caldavik.upack.data.db.bean.UserCategory;
import com.caldavik.upack.data.db.bean.UserCategoryItem;
import com.caldavik.upack.data.db.bean.UserCategoryItemView;
import com.caldavik.upack.domain.action.category.CreateCategoryAndItemAction;
import com.caldavik.upack.domain.action.shoplist.DeleteListFromShopListAction;
import com.caldavik.upack.domain.action.shoplist.LoadShopItemsAction;
import com.caldavik.upack.domain.action.shoplist.SaveShoppingItemAction;
import com.caldavik.upack.domain.action.shoplist.SetCheckShopAction;
import com.caldavik.upack.domain.action.usercategoryitem.CreateUserCategoryItemAction;
import com.caldavik.upack.domain.action.usercategoryitem.CreateUserCategoryItemFromBaseListAction;
import com.caldavik.upack.domain.action.usercategoryitem.CreateUserCategoryItemInOtherListAction;
import com.caldavik.upack.domain.action.usercategoryitem.DeletePackingFromUserCategoryAction;
import com.caldavik.upack.domain.action.usercategoryitem.DeleteUserCategoryItemAction;
import com.caldavik.upack.domain.action.usercategoryitem.EditUserCategoryItemAction;
import com.caldavik.upack.domain.action.usercategoryitem.EditUserCategoryItemPriorityAction;
import com.caldavik.upack.domain.action.usercategoryitem.ExistImageAction;
import com.caldavik.upack.domain.action.usercategoryitem.GetCountPackingItemAction;
import com.caldavik.upack.domain.action.usercategoryitem.GetUserCategoryItemAction;
import com.caldavik.upack.domain.action.usercategoryitem.IsEmptyUserCategoryForPackedAction;
import com.caldavik.upack.domain.action.usercategoryitem.LoadFormListSearchAction;
import com.caldavik.upack.domain.action.usercategoryitem.LoadListImagesAction;
import com.caldavik.upack.domain.action.usercategoryitem.LoadListImagesForSyncAction;
import com.caldavik.upack.domain.action.usercategoryitem.LoadListImagesUserCategoryAction;
import com.caldavik.upack.domain.action.usercategoryitem.LoadPackingListSearchAction;
import com.caldavik.upack.domain.action.usercategoryitem.LoadUserCategoryItemAction;
import com.caldavik.upack.domain.action.usercategoryitem.LoadUserCategoryItemForExportAction;
import com.caldavik.upack.domain.action.usercategoryitem.LoadUserCategoryItemForSendPackListAction;
import com.caldavik.upack.domain.action.usercategoryitem.LoadUserCategoryItemForSendShopListAction;
import com.caldavik.upack.domain.action.usercategoryitem.LoadUserCategoryItemForSyncAction;
import com.caldavik.upack.domain.action.usercategoryitem.LoadUserCategoryItemNoPackAction;
import com.caldavik.upack.domain.action.usercategoryitem.SaveCountItemAction;
import com.caldavik.upack.domain.action.usercategoryitem.SavePickerItemAction;
import com.caldavik.upack.domain.action.usercategoryitem.SaveUserCategoryItemAction;
import com.caldavik.upack.domain.action.usercategoryitem.SetCheckPackAction;
import com.caldavik.upack.domain.action.usercategoryitem.SetPackAction;
import com.caldavik.upack.domain.action.usercategoryitem.SetPackAllAction;
import com.caldavik.upack.domain.action.usercategoryitem.SetPackingAllAction;
import com.caldavik.upack.domain.base.BaseDomainService;
import com.caldavik.upack.domain.facade.UserCategoryItemService;
import com.caldavik.upack.domain.model.PackListModel;
import com.caldavik.upack.domain.model.UserCategoryItemModel;
import com.caldavik.upack.domain.model.UserCategoryModel;
import com.caldavik.upack.service.Lookup;

import java.util.ArrayList;
import java.util.List;

public class UserCategoryItemServiceBean extends BaseDomainService<UserCategoryItemModel, UserCategoryItem> implements
        UserCategoryItemService
{
	public UserCategoryItemServiceBean(Context context) {
		super(context);
	}

	/**
	 * Copies all thirteen item fields one-to-one. The same mapping is repeated for view rows in
	 * convertListToViewModel and convertViewToViewModel, so a new column must be added to every
	 * one of them.
	 */
	@Override
	public UserCategoryItemModel convertToViewModel(UserCategoryItem source)
	{
		// There is no null guard, unlike the reminder converter, so source must be non-null.
		UserCategoryItemModel userCategoryItem = new UserCategoryItemModel();
		userCategoryItem.setUUID(source.getUUID());
		userCategoryItem.setUserCategoryUUID(source.getUser_category_uuid());
		userCategoryItem.setCategoryItemUUID(source.getCategory_item_uuid());
		userCategoryItem.setName(source.getName());
		userCategoryItem.setOrigName(source.getOrig_name());
		userCategoryItem.setImage(source.getImage());
		userCategoryItem.setCount(source.getCount());
		userCategoryItem.setShopList(source.getShoplist());
		userCategoryItem.setCheckShopList(source.getCheck_shoplist());
		userCategoryItem.setComment(source.getComment());
		userCategoryItem.setPacked(source.getPacked());
		userCategoryItem.setCheckPacked(source.getCheck_packed());
		userCategoryItem.setPriority(source.getPriority());
		return userCategoryItem;
	}

	/**
	 * The inverse of convertToViewModel. convertModelToView performs the identical copy, so the
	 * two must stay aligned when fields change.
	 */
	@Override
	public UserCategoryItem convertToPersistenceModel(UserCategoryItemModel source)
	{
		UserCategoryItem userCategoryItem = new UserCategoryItem();
		userCategoryItem.setUUID(source.getUUID());
		userCategoryItem.setUser_category_uuid(source.getUserCategoryUUID());
		userCategoryItem.setCategory_item_uuid(source.getCategoryItemUUID());
		userCategoryItem.setName(source.getName());
		userCategoryItem.setOrig_name(source.getOrigName());
		userCategoryItem.setImage(source.getImage());
		userCategoryItem.setCount(source.getCount());
		userCategoryItem.setShoplist(source.getShopList());
		userCategoryItem.setCheck_shoplist(source.getCheckShopList());
		userCategoryItem.setComment(source.getComment());
		userCategoryItem.setPacked(source.getPacked());
		userCategoryItem.setCheck_packed(source.getCheckPacked());
		userCategoryItem.setPriority(source.getPriority());
		return userCategoryItem;
	}

	@Override
	public void createUserCategoryItem(UserCategoryModel usercategory,
			UserCategoryItemModel usercategoryitem,
			boolean packed,
			boolean shoplist) {

		// The category is converted by the user-category service rather than by this class,
		// because this service only knows how to convert items.
		UserCategory category =
				Lookup.getUserCategoryService().convertToPersistenceModel(usercategory);
		UserCategoryItem item = convertToPersistenceModel(usercategoryitem);

		// The packed and shoplist flags are forwarded unchanged, and the action decides how to
		// apply them.
		CreateUserCategoryItemAction action = new CreateUserCategoryItemAction(
				category,
				item,
				packed,
				shoplist);
		action.execute();
	}

	@Override
	public void deleteUserCategoryItem(Context context, UserCategoryItemModel usercategoryitem, boolean packed) {
		// Unlike the create and edit paths, the item model is handed to the action as is, without
		// conversion to a bean.
		DeleteUserCategoryItemAction action = new DeleteUserCategoryItemAction(usercategoryitem, packed);
		action.execute();
	}

	@Override
	public void editUserCategoryItem(UserCategoryModel usercategory,
			UserCategoryItemModel usercategoryitem, boolean packed)
	{

		UserCategory category =
				Lookup.getUserCategoryService().convertToPersistenceModel(usercategory);
		UserCategoryItem item = convertToPersistenceModel(usercategoryitem);

		EditUserCategoryItemAction action = new EditUserCategoryItemAction(category, item, packed);
		action.execute();
	}

	@Override
	public List<UserCategoryItemModel> getUserCategoryItem(String uuid, boolean type) {

		// The boolean type is forwarded as given. The no-pack variant below takes an int type
		// instead.
		LoadUserCategoryItemAction action = new LoadUserCategoryItemAction(uuid, type);
		return action.getUserCategoryItemAction();
	}

	@Override
	public List<UserCategoryItemModel> getUserCategoryItemNoPack(String uuid, int type) {

		LoadUserCategoryItemNoPackAction action = new LoadUserCategoryItemNoPackAction(uuid, type);
		return action.getUserCategoryItemNoPackAction();
	}

	@Override
	public List<UserCategoryItemModel> loadUserCategoryItemForSendPackList(String uuid){
		// Each of these send and export loaders returns the action's model list directly, so no
		// conversion happens in this class.
		LoadUserCategoryItemForSendPackListAction listAction = new LoadUserCategoryItemForSendPackListAction(uuid);
		return listAction.getListItems();
	}

	@Override
	public List<UserCategoryItemModel> loadUserCategoryItemForSendShopList(String uuid){
		LoadUserCategoryItemForSendShopListAction listAction = new LoadUserCategoryItemForSendShopListAction(uuid);
		return listAction.getListItems();
	}

	@Override
	public List<UserCategoryItemModel> loadUserCategoryItemForExport(String uuid){
		LoadUserCategoryItemForExportAction listAction = new LoadUserCategoryItemForExportAction(uuid);
		return listAction.getListItems();
	}

	/**
	 * Builds a new list with one model per view row, in input order. An empty input gives an empty
	 * list, and a null input throws from the for-each.
	 */
	@Override
	public List<UserCategoryItemModel> convertListToViewModel(List<UserCategoryItemView> viewList)
	{
		List<UserCategoryItemModel> modelList = new ArrayList<UserCategoryItemModel>();
		for(UserCategoryItemView iv : viewList){
			UserCategoryItemModel item = new UserCategoryItemModel();
			item.setUUID(iv.getUuid());
			item.setUserCategoryUUID(iv.getUser_category_uuid());
			item.setCategoryItemUUID(iv.getCategory_item_uuid());
			item.setName(iv.getName());
			item.setOrigName(iv.getOrig_name());
			item.setImage(iv.getImage());
			item.setCount(iv.getCount());
			item.setShopList(iv.getShoplist());
			item.setCheckShopList(iv.getCheck_shoplist());
			item.setComment(iv.getComment());
			item.setPacked(iv.getPacked());
			item.setCheckPacked(iv.getCheck_packed());
			item.setPriority(iv.getPriority());
			modelList.add(item);
		}
		return modelList;
	}

	@Override
	public void saveCountItem(UserCategoryItemModel item){
		// Count saving uses SaveCountItemAction through execute, while saveShoppingItem below uses
		// a separate shop-list action and its saveCountOrShoppingItem method.
		SaveCountItemAction action = new SaveCountItemAction(item);
		action.execute();
	}

	@Override
	public void saveShoppingItem(UserCategoryItemModel item) {
		SaveShoppingItemAction action = new SaveShoppingItemAction(item);
		action.saveCountOrShoppingItem();
	}

	@Override
	public void setPack(String uuid, boolean type) {
		// setPack and setPacked build the same SetPackAction from the same arguments and differ
		// only in whether execute or setPacked runs.
		SetPackAction action = new SetPackAction(uuid, type);
		action.execute();
	}

	@Override
	public void setPackAll(String uuid, boolean type) {
		// SetPackAllAction is keyed by the given uuid. It is a separate action from the
		// SetPackingAllAction used by setPackingAll, which is keyed by a category uuid.
		SetPackAllAction action = new SetPackAllAction(uuid, type);
		action.execute();
	}

	@Override
	public void setPacked(String uuid, boolean type) {
		SetPackAction action = new SetPackAction(uuid, type);
		action.setPacked();
	}

	@Override
	public void setCheckPack(String uuid, boolean check) {
		SetCheckPackAction action = new SetCheckPackAction(uuid, check);
		action.setCheckPack();
	}

	@Override
	public void createCategoryAndItem(UserCategoryModel category,
			UserCategoryItemModel item,
			boolean type)
	{
		// This follows the same two-step conversion as createUserCategoryItem, but with a single
		// type flag instead of separate packed and shoplist flags.
		UserCategory userCategory =
				Lookup.getUserCategoryService().convertToPersistenceModel(category);
		UserCategoryItem userCategoryItem = convertToPersistenceModel(item);

		CreateCategoryAndItemAction action = new CreateCategoryAndItemAction(
				userCategory,
				userCategoryItem,
				type);
		action.execute();
	}

	@Override
	public void loadFormListSearch(String searchText) {
		// Returns void, so whatever the search produces is not passed back through this method.
		// execute is its only effect here.
		LoadFormListSearchAction action = new LoadFormListSearchAction(searchText);
		action.execute();
	}

	@Override
	public void createUserCategoryItemInOtherList(
			UserCategoryItemModel item,
			PackListModel packList)
	{
		// Both the item and the target pack list are handed over as models.
		CreateUserCategoryItemInOtherListAction action = new CreateUserCategoryItemInOtherListAction(item, packList);
		action.execute();
	}

	@Override
	public void loadPackingListSearch(String searchText) {
		LoadPackingListSearchAction action = new LoadPackingListSearchAction(searchText);
		action.execute();
	}

	@Override
	public List<UserCategoryItemModel> getShopItems(String listUuid, int sortBy, boolean type)
	{
		LoadShopItemsAction action = new LoadShopItemsAction(listUuid, sortBy, type);
		return action.getShopItemsAction();
	}

	@Override
	public int getCountAllItemsShopList(String listUuid)
	{
		// sortBy не имеет значения, поэтому передаем"-1"
		LoadShopItemsAction action = new LoadShopItemsAction(listUuid, -1, true);
		// listUuid is passed to the count method again in addition to the constructor, and type is
		// fixed to true for the count.
		return action.getCountAllItems(listUuid);
	}

	@Override
	public void deleteListFromShopList(String listUuid)
	{
		// Takes only the list uuid, with no category or item conversion.
		DeleteListFromShopListAction action = new DeleteListFromShopListAction(listUuid);
		action.execute();
	}

	@Override
	public void setCheckShop(String uuid, boolean check)
	{
		SetCheckShopAction action = new SetCheckShopAction(uuid, check);
		action.setCheckShop();
	}

	@Override
	public void saveUserCategoryItem(UserCategoryItemModel item)
	{
		// The item model goes straight to the action's save, with no bean conversion in this
		// class.
		SaveUserCategoryItemAction action = new SaveUserCategoryItemAction(item);
		action.save();
	}

	@Override
	public List<String> getListImagesUserCategory(String uuid){
		// getListImagesUserCategory and getListImages each return the action's list of image
		// strings unchanged. Which images each one selects is decided by its own action.
		LoadListImagesUserCategoryAction action = new LoadListImagesUserCategoryAction(uuid);
		return action.getImagesList();
	}

	@Override
	public int getCountPackingItemAction(String uuid) {
		GetCountPackingItemAction action = new GetCountPackingItemAction(uuid);
		return action.getCount();
	}

	@Override
	public boolean existImage(String uuidCategory, String image) {
		// The check is scoped by both category uuid and image name.
		ExistImageAction action = new ExistImageAction(uuidCategory, image);
		return action.existImage();
	}

	@Override
	public List<String> getListImages(String uuid){
		LoadListImagesAction action = new LoadListImagesAction(uuid);
		return action.getList();
	}

	@Override
	public void deletePackingFromUserCategory(String uuid) {
		DeletePackingFromUserCategoryAction action = new DeletePackingFromUserCategoryAction(uuid);
		action.onDelete();
	}

	@Override
	public void savePickerItem(UserCategoryItemModel item){
		SavePickerItemAction action = new SavePickerItemAction(item);
		action.saveItem();
	}

	@Override
	public void createUserCategoryItemFromBaseListList(UserCategoryItemModel baseItem, PackListModel basePack){
		CreateUserCategoryItemFromBaseListAction action = new CreateUserCategoryItemFromBaseListAction(baseItem, basePack);
		action.execute();
	}

	@Override
	public List<UserCategoryItem> loadUserCategoryItemForSync(String uuid){
		// This overload restricts the sync load to the given uuid. The no-argument overload below
		// loads without that filter. Both return persistence beans rather than models.
		LoadUserCategoryItemForSyncAction action = new LoadUserCategoryItemForSyncAction();
		return action.listForSync(uuid);
	}

	@Override
	public List<UserCategoryItem> loadUserCategoryItemForSync(){
		LoadUserCategoryItemForSyncAction action = new LoadUserCategoryItemForSyncAction();
		return action.listForSync();
	}

	@Override
	public List<ListImageView> loadListImagesForSyncAction(){
		// Returns ListImageView rows as the action produces them, without mapping.
		LoadListImagesForSyncAction action = new LoadListImagesForSyncAction();
		return action.getListImages();
	}

	@Override
	public UserCategoryItemModel getUserCategoryItem(String uuid){
		// The action already yields a model, so nothing is converted here.
		GetUserCategoryItemAction action = new GetUserCategoryItemAction(uuid);
		return action.get();
	}

	/**
	 * Performs the same view-row mapping as the loop in convertListToViewModel, for a single row.
	 * v must be non-null.
	 */
	@Override
	public UserCategoryItemModel convertViewToViewModel(UserCategoryItemView v){

		UserCategoryItemModel item = new UserCategoryItemModel();

		item.setUUID(v.getUuid());
		item.setUserCategoryUUID(v.getUser_category_uuid());
		item.setCategoryItemUUID(v.getCategory_item_uuid());
		item.setName(v.getName());
		item.setOrigName(v.getOrig_name());
		item.setImage(v.getImage());
		item.setCount(v.getCount());
		item.setShopList(v.getShoplist());
		item.setCheckShopList(v.getCheck_shoplist());
		item.setComment(v.getComment());
		item.setPacked(v.getPacked());
		item.setCheckPacked(v.getCheck_packed());
		item.setPriority(v.getPriority());

		return item;
	}

	/**
	 * Despite the name, this returns the persistence bean UserCategoryItem, using exactly the copy
	 * in convertToPersistenceModel.
	 */
	@Override
	public UserCategoryItem convertModelToView(UserCategoryItemModel v){

		UserCategoryItem item = new UserCategoryItem();

		item.setUUID(v.getUUID());
		item.setUser_category_uuid(v.getUserCategoryUUID());
		item.setCategory_item_uuid(v.getCategoryItemUUID());
		item.setName(v.getName());
		item.setOrig_name(v.getOrigName());
		item.setImage(v.getImage());
		item.setCount(v.getCount());
		item.setShoplist(v.getShopList());
		item.setCheck_shoplist(v.getCheckShopList());
		item.setComment(v.getComment());
		item.setPacked(v.getPacked());
		item.setCheck_packed(v.getCheckPacked());
		item.setPriority(v.getPriority());

		return item;
	}

	@Override
	public boolean isEmptyUserCategoryForPacked(String uuid) {
		IsEmptyUserCategoryForPackedAction action = new IsEmptyUserCategoryForPackedAction(uuid);
		// The answer comes entirely from the action's isEmpty, based only on the given uuid.
		return action.isEmpty();
	}

	@Override
	public void editUserCategoryItemPriority(UserCategoryItemModel usercategoryitem) {

		// The whole model is converted, so the action receives every field of the bean and not
		// only the priority.
		UserCategoryItem item = convertToPersistenceModel(usercategoryitem);

		EditUserCategoryItemPriorityAction action = new EditUserCategoryItemPriorityAction(item);
		action.editUserCategoryItemPriority();
	}

	@Override
	public void setPackingAll(String categoryUuid, boolean type) {
		// Operates on every item of the given category, as opposed to setPackAll, which is keyed
		// by a plain uuid.
		SetPackingAllAction action = new SetPackingAllAction(categoryUuid, type);
		action.execute();
	}

}
