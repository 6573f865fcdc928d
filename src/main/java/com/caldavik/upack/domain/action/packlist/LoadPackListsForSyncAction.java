/*
 * Returns the pack list beans from the repository's list call without converting them to view
 * models.
 */
package com.caldavik.upack.domain.action.packlist;

import com.caldavik.upack.data.db.bean.PackList;
import com.caldavik.upack.service.Lookup;

import java.util.List;

public class LoadPackListsForSyncAction {

  public List<PackList> load(){
    return Lookup.getPackListRepository().list();
  }

}
