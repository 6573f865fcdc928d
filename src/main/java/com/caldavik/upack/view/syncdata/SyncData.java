/*
 * Holds one sync source's records as three lists of WrapperSyncData, for lists, categories and
 * items. The getters hand out the live lists, and SyncMerger, SyncMergerJSON and SyncResolution
 * add to, remove from and clear them in place, so any list given to a setter must be mutable.
 */
package com.caldavik.upack.view.syncdata;

import java.util.ArrayList;
import java.util.List;

public class SyncData
{
   private List<WrapperSyncData> categoriesList = new ArrayList<>();
   private List<WrapperSyncData> itemList = new ArrayList<>();
   private List<WrapperSyncData> listList = new ArrayList<>();

   public List<WrapperSyncData> getCategoriesList ()
   {
      return categoriesList;
   }

   public void setCategoriesList (List<WrapperSyncData> categoriesList)
   {
      this.categoriesList = categoriesList;
   }

   public List<WrapperSyncData> getItemList ()
   {
      return itemList;
   }

   public void setItemList (List<WrapperSyncData> itemList)
   {
      this.itemList = itemList;
   }

   public List<WrapperSyncData> getLists ()
   {
      return listList;
   }

   public void setList (List<WrapperSyncData> listList)
   {
      this.listList = listList;
   }

   /**
    * The add methods append without checking for duplicate UUIDs.
    */
   public void addCategory(WrapperSyncData categorySyncData)
   {
      categoriesList.add(categorySyncData);
   }

   public void addItem(WrapperSyncData itemSyncData)
   {
      itemList.add(itemSyncData);
   }

   public void addList(WrapperSyncData listSyncData)
   {
      listList.add(listSyncData);
   }
}
