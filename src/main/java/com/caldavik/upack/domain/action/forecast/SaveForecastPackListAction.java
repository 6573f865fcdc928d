/*
 * Saves the given forecast beans for one pack list through the forecast repository when onAction
 * runs; the list reference is kept as passed, so changes the caller makes before onAction are
 * saved too.
 */
package com.caldavik.upack.domain.action.forecast;

import com.caldavik.upack.data.db.bean.Forecast;
import com.caldavik.upack.domain.action.BaseAction;
import com.caldavik.upack.service.Lookup;

import java.util.List;

/**
 * Сохраняем в базу список погоды для PackList
 */
public class SaveForecastPackListAction extends BaseAction {

  private final String packListUUID;
  private final List<Forecast> forecasts;

  public SaveForecastPackListAction(final String packabstract, List<Forecast> forecasts) {
    this.packListUUID = packabstract;
    this.forecasts = forecasts;
  }

  @Override public void onAction() {
    Lookup.getForecastRepository().saveForecastPackList(packListUUID, forecasts);
  }
}
