/*
 * Merges two SyncData sources, left and right, into a result SyncData, and treats pack lists,
 * categories and items the same way. For each left record, a right record with an equal UUID is
 * taken out of the right list, and combine picks which of the two survives; a left record with no
 * match is kept. After the loop the right list holds only unmatched records, which are then
 * appended, so each UUID appears once as long as neither input repeats it. As a side effect,
 * matched records are removed from the right SyncData's lists.
 */
package com.caldavik.upack.view.syncdata;

import java.util.List;

class SyncMerger
{
   private final SyncData syncDataLeft;
   private final SyncData syncDataRight;
   private final SyncData syncDataResult;

   SyncMerger(SyncData syncDataLeft, SyncData syncDataRight, SyncData syncDataResult)
   {
      this.syncDataLeft = syncDataLeft;
      this.syncDataRight = syncDataRight;
      this.syncDataResult = syncDataResult;
   }

   void merger()
   {
      combinePackList();
      combineCategories();
      combineItems();
   }

   private void combinePackList()
   {
      List<WrapperSyncData> leftList = syncDataLeft.getLists();
      List<WrapperSyncData> rightList = syncDataRight.getLists();
      for (WrapperSyncData lWrapper : leftList)
      {
         String uuid = lWrapper.getUUID();
         WrapperSyncData rWrapper = findReplicable(uuid, rightList);
         if (rWrapper != null)
         {
            WrapperSyncData wrapper = combine(lWrapper, rWrapper);
            if (wrapper != null)
            {
               syncDataResult.addList(wrapper);
            }
         }
         else
         {
            syncDataResult.addList(lWrapper);
         }
      }
      // findReplicable has already removed every matched entry, so only right records with no left
      // counterpart are appended here.
      syncDataResult.getLists().addAll(syncDataRight.getLists());
   }

   private void combineCategories()
   {
      List<WrapperSyncData> leftCategoryList = syncDataLeft.getCategoriesList();
      List<WrapperSyncData> rightCategoryList = syncDataRight.getCategoriesList();
      for (WrapperSyncData lWrapper : leftCategoryList)
      {
         String uuid = lWrapper.getUUID();
         WrapperSyncData rWrapper = findReplicable(uuid, rightCategoryList);
         if (rWrapper != null)
         {
            WrapperSyncData wrapper = combine(lWrapper, rWrapper);
            if (wrapper != null)
            {
               syncDataResult.addCategory(wrapper);
            }
         }
         else
         {
            syncDataResult.addCategory(lWrapper);
         }
      }
      syncDataResult.getCategoriesList().addAll(syncDataRight.getCategoriesList());
   }


   private void combineItems()
   {
      List<WrapperSyncData> leftItemList = syncDataLeft.getItemList();
      List<WrapperSyncData> rightItemList = syncDataRight.getItemList();
      for (WrapperSyncData lWrapper : leftItemList)
      {
         String uuid = lWrapper.getUUID();
         WrapperSyncData rWrapper = findReplicable(uuid, rightItemList);
         if (rWrapper != null)
         {
            WrapperSyncData wrapper = combine(lWrapper, rWrapper);
            if (wrapper != null)
            {
               syncDataResult.addItem(wrapper);
            }
         }
         else
         {
            syncDataResult.addItem(lWrapper);
         }
      }
      syncDataResult.getItemList().addAll(syncDataRight.getItemList());
   }

   /**
    * Prefers a record carrying a change over one of type TYPE_SYNCED. When both are synced or both
    * are changed, the strictly later date wins and ties go to right. For example, left TYPE_UPD at
    * 100 against right TYPE_SYNCED at 500 keeps left, while left and right both TYPE_DEL at 300
    * keeps right.
    */
   private WrapperSyncData combine(WrapperSyncData lWrapper, WrapperSyncData rWrapper)
   {
      if ((lWrapper.getType() == WrapperSyncData.TYPE_SYNCED) &&
          (rWrapper.getType() == WrapperSyncData.TYPE_SYNCED))
      {
         if (lWrapper.getDate() > rWrapper.getDate())
         {
            return lWrapper;
         }
      }
      else
         if ((lWrapper.getType() != WrapperSyncData.TYPE_SYNCED) &&
                (rWrapper.getType() == WrapperSyncData.TYPE_SYNCED))
         {
            return lWrapper;
         }
      else
         if ((lWrapper.getType() == WrapperSyncData.TYPE_SYNCED) &&
                (rWrapper.getType() != WrapperSyncData.TYPE_SYNCED))
         {
            return rWrapper;
         }
      else
         if ((lWrapper.getType() != WrapperSyncData.TYPE_SYNCED) &&
                (rWrapper.getType() != WrapperSyncData.TYPE_SYNCED))
         {
            if (lWrapper.getDate() > rWrapper.getDate())
            {
               return lWrapper;
            }
         }
      return rWrapper;
   }

   /**
    * Exact, case-sensitive UUID match. It removes the first match from the list and returns at
    * once, so iteration never continues after the removal.
    */
   private WrapperSyncData findReplicable(String uuid, List<WrapperSyncData> wrapperSyncDateList)
   {
      for (WrapperSyncData wrapperSyncDate : wrapperSyncDateList)
      {
         if(wrapperSyncDate.getUUID().equals(uuid))
         {
            wrapperSyncDateList.remove(wrapperSyncDate);
            return wrapperSyncDate;
         }
      }
      return null;
   }
}
