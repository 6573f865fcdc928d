/*
 * Loads the stored forecasts of one pack list, converts them to view models with the forecast
 * service and posts them on the default EventBus as a WeatherForecastEvent instead of returning
 * them, so callers get the result only by subscribing to that event.
 */
package com.caldavik.upack.domain.action.forecast;

import com.caldavik.upack.domain.action.BaseAction;
import com.caldavik.upack.domain.base.DataLayerBeanConverter;
import com.caldavik.upack.domain.base.DataModelListConverter;
import com.caldavik.upack.domain.events.forecastevent.WeatherForecastEvent;
import com.caldavik.upack.service.Lookup;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class GetForecastPackListAction extends BaseAction {

  private final String packListUUID;

  public GetForecastPackListAction(final String packabstract) {
    this.packListUUID = packabstract;
  }

  @Override public void onAction() {
    List list =
        Lookup.getForecastRepository().getForecastPackList(packListUUID);
    List forecastModels = DataModelListConverter.convertToModel(
        (DataLayerBeanConverter) Lookup.getForecastService(), list);
    // The cast succeeds only if convertToModel returns an ArrayList.
    EventBus.getDefault().post(new WeatherForecastEvent((ArrayList) forecastModels));
  }
}
