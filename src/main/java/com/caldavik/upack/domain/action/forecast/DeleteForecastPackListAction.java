/*
 * Deletes the stored weather forecasts of one pack list through the forecast repository when
 * onAction runs, using the UUID given to the constructor.
 */
package com.caldavik.upack.domain.action.forecast;

import com.caldavik.upack.domain.action.BaseAction;
import com.caldavik.upack.service.Lookup;

public class DeleteForecastPackListAction extends BaseAction {

  private final String packListUUID;

  public DeleteForecastPackListAction(final String packabstract) {
    this.packListUUID = packabstract;
  }

  @Override public void onAction() {
    Lookup.getForecastRepository().deleteForecastPackList(packListUUID);
  }
}
