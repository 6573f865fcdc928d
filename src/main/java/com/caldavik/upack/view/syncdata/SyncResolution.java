/*
 * Marks each record of a foreign SyncData, and each own record that has no foreign counterpart,
 * with a resolution code, for lists, categories and items alike. UUIDs are compared
 * case-insensitively. Each matched own record is removed from the own SyncData's list, so
 * afterwards that list holds only own records with no foreign counterpart.
 */
package com.caldavik.upack.view.syncdata;

import java.util.List;

public class SyncResolution
{
   private final SyncData syncOwn;
   private final SyncData syncForeign;

   public SyncResolution(SyncData syncOwn, SyncData syncForeign)
   {
      this.syncOwn = syncOwn;
      this.syncForeign = syncForeign;
   }

   public void setResolution()
   {
      setResolutionList();
      setResolutionCategory();
      setResolutionItem();
   }

   private void setResolutionList()
   {
      List<WrapperSyncData> listOwn = syncOwn.getLists();
      List<WrapperSyncData> listForeing = syncForeign.getLists();
      setResolve(listOwn, listForeing);
   }

   private void setResolutionCategory()
   {
      List<WrapperSyncData> listOwn = syncOwn.getCategoriesList();
      List<WrapperSyncData> listForeing = syncForeign.getCategoriesList();
      setResolve(listOwn, listForeing);
   }

   private void setResolutionItem()
   {
      List<WrapperSyncData> listOwn = syncOwn.getItemList();
      List<WrapperSyncData> listForeing = syncForeign.getItemList();
      setResolve(listOwn, listForeing);
   }

   private void setResolve(List<WrapperSyncData> listOwn, List<WrapperSyncData> listForeing)
   {
      for (WrapperSyncData wForeign : listForeing)
      {
         WrapperSyncData wOwn = findUUID(wForeign.getUUID(), listOwn);
         int resolution = resolve(wOwn, wForeign);
         wForeign.setResolution(resolution);
      }

      // Runs after the first loop, so it sees only the own records left unmatched.
      for (WrapperSyncData wOwn : listOwn)
      {
         int resolution = resolve(wOwn, null);
         wOwn.setResolution(resolution);
      }
   }

   /**
    * When both records are present, foreign's change type wins only if own is strictly older;
    * otherwise the result is TYPE_SYNCED. A foreign-only record becomes TYPE_INS unless it is
    * TYPE_DEL, and an own-only record keeps TYPE_DEL or becomes TYPE_SYNCED. For example, own date
    * 100 against foreign date 200 of type TYPE_UPD gives TYPE_UPD.
    */
   private int resolve(WrapperSyncData wOwn, WrapperSyncData wForeign)
   {
      if ((wOwn != null) && (wForeign != null))
      {
         if (wOwn.getDate() < wForeign.getDate())
         {
            return wForeign.getType();
         }
      }
      else if ((wOwn == null) && (wForeign != null))
      {
         if (wForeign.getType() != WrapperSyncData.TYPE_DEL)
         {
            return WrapperSyncData.TYPE_INS;
         }
      }
      else if ((wOwn != null) && (wOwn.getType() == WrapperSyncData.TYPE_DEL))
      {
         return WrapperSyncData.TYPE_DEL;
      }
      return WrapperSyncData.TYPE_SYNCED;
   }

   private WrapperSyncData findUUID(String uuid, List<WrapperSyncData> wForeign)
   {
      for (WrapperSyncData wrapperSyncData : wForeign)
      {
         if (wrapperSyncData.getUUID().equalsIgnoreCase(uuid))
         {
            wForeign.remove(wrapperSyncData);
            return wrapperSyncData;
         }
      }
      return null;
   }
}
