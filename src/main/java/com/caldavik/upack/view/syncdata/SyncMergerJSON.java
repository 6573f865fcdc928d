/*
 * Folds a list of SyncData into one accumulator, dataMergerJSON, by running SyncMerger repeatedly
 * with the accumulated data as left and the next source as right. The caller's list is used up,
 * because each merged source is removed from it, and SyncMerger also removes matched records from
 * that source.
 */
package com.caldavik.upack.view.syncdata;

import java.util.ArrayList;
import java.util.List;

public class SyncMergerJSON
{
    private List<SyncData> syncDates = new ArrayList<>();
    private final SyncData dataMergerJSON;

    public SyncMergerJSON(List<SyncData> syncDates, SyncData dataMergerJSON)
    {
       this.syncDates = syncDates;
       this.dataMergerJSON = dataMergerJSON;
    }

    /**
     * With one source, its lists are copied into the accumulator and the list is left unchanged;
     * with no sources, nothing happens.
     */
    public void merger()
    {
        if(syncDates.size() == 0)
        {
            return;
        }
        else
            if(syncDates.size() == 1)
            {
                setDataMergerFromFirstSyncData();
                return;
            }

        do
        {
            // The snapshot must be taken before clearing, because dataMergerJSON also receives the
            // merge result. On the first pass, its prior contents act as left.
            SyncData syncDateFromDataMerger = getDataFromDataMerger();
            clearDataMerger();
            SyncMerger lSyncMerger = new SyncMerger(syncDateFromDataMerger, syncDates.get(0), dataMergerJSON);
            lSyncMerger.merger();
            syncDates.remove(0);
        }
        while (syncDates.size() > 0);
    }

    private SyncData getDataFromDataMerger()
    {
        SyncData syncData = new SyncData();
        syncData.setList(new ArrayList<>(dataMergerJSON.getLists()));
        syncData.setCategoriesList(new ArrayList<>(dataMergerJSON.getCategoriesList()));
        syncData.setItemList(new ArrayList<>(dataMergerJSON.getItemList()));
        return syncData;
    }

    private void clearDataMerger()
    {
        dataMergerJSON.getLists().clear();
        dataMergerJSON.getCategoriesList().clear();
        dataMergerJSON.getItemList().clear();
    }

    private void setDataMergerFromFirstSyncData()
    {
        dataMergerJSON.setList(new ArrayList<>(syncDates.get(0).getLists()));
        dataMergerJSON.setCategoriesList(new ArrayList<>(syncDates.get(0).getCategoriesList()));
        dataMergerJSON.setItemList(new ArrayList<>(syncDates.get(0).getItemList()));
    }
}
