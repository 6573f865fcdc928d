/*
 * Declares the pack list operations other code relies on: listing all or shop lists, creating a
 * list from scratch, from an existing list or from a wizard, editing, sorting, and progress
 * queries, along with sync existence checks and cleanup.
 */
package com.caldavik.upack.data.repos;

import com.caldavik.upack.data.Repository;
import com.caldavik.upack.data.db.bean.CategoryItem;
import com.caldavik.upack.data.db.bean.UserCategoryItem;
import com.caldavik.upack.data.db.bean.Wizard;
import com.caldavik.upack.domain.model.PackListPercent;

import java.util.List;

public interface PackListRepository<PackList> extends Repository<PackList> {

  List<PackList> getPackList();

  void clearBaseList();

  void restoreBaseList();

  String createNewPackList(PackList pl);

  void createNewPackListFromExist(PackList pl, String uuid,
      boolean shopList);

  String createNewPackListFromWizard(PackList obj, Wizard wizard,
      boolean isShop);

  void deletePackList(String uuid);

  UserCategoryItem getUserCategoryItemFromCategoryItem(
      CategoryItem categoryItem, String uuid);

  PackListPercent getPercentPackList(String uuid);

  void setPreparationsOrBeforeLeaving(String uuid, String baseState);

  void setSortPackListAlphabet(String uuid);

  void setSortTypePackList(String uuid, int sortType);

  void editPackList(PackList pl);

  /**
   * Takes a cutoff time; the category repository's method of the same name uses such a cutoff to
   * purge rows stamped as deleted before it.
   */
  void clearDBInMonth(long oldTime);

  void savePackList(PackList pl);

  void closeDataBaseHelper();

  List<PackList> getShopPackList(boolean quick);

  boolean existUUIDPackListForSync(String uuid);

  int getMaxDataTimeChangeDB();

  boolean existNamePackList(String name);
}
