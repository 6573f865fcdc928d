/*
 * Handles weather forecasts attached to a pack list: it maps between the Forecast bean and
 * ForecastModel and starts one action per call to load, save or delete the forecasts of the pack
 * list named by its UUID.
 */
package com.caldavik.upack.domain.impl;

import android.content.Context;

import com.caldavik.upack.data.db.bean.Forecast;
import com.caldavik.upack.domain.action.forecast.DeleteForecastPackListAction;
import com.caldavik.upack.domain.action.forecast.GetForecastPackListAction;
import com.caldavik.upack.domain.action.forecast.SaveForecastPackListAction;
import com.caldavik.upack.domain.base.BaseDomainService;
import com.caldavik.upack.domain.base.DataLayerBeanConverter;
import com.caldavik.upack.domain.base.DataModelListConverter;
import com.caldavik.upack.domain.facade.ForecastService;
import com.caldavik.upack.domain.model.ForecastModel;
import com.caldavik.upack.service.Lookup;

import java.util.List;

public class ForecastServiceBean extends BaseDomainService<ForecastModel, Forecast> implements ForecastService {

    public ForecastServiceBean(Context context) {
        super(context);
    }

    /**
     * Names differ between the sides: day and night on the bean become dayTemp and nightTemp on
     * the model, and icon becomes iconID; a null argument throws NullPointerException.
     */
    @Override
    public ForecastModel convertToViewModel(Forecast dao) {
        ForecastModel forecast = new ForecastModel();
        forecast.setUuid(dao.getUUID());
        forecast.setPackListUUID(dao.getPack_list_uuid());
        forecast.setDt(dao.getDt());
        forecast.setDayTemp(dao.getDay());
        forecast.setNightTemp(dao.getNight());
        forecast.setDescription(dao.getDescription());
        forecast.setIconID(dao.getIcon());
        return forecast;
    }

    /**
     * Reverse of convertToViewModel with the same renames in the other direction.
     */
    @Override
    public Forecast convertToPersistenceModel(ForecastModel viewModel) {
        Forecast forecast = new Forecast();
        forecast.setUUID(viewModel.getUuid());
        forecast.setPack_list_uuid(viewModel.getPackListUUID());
        forecast.setDt(viewModel.getDt());
        forecast.setDay(viewModel.getDayTemp());
        forecast.setNight(viewModel.getNightTemp());
        forecast.setDescription(viewModel.getDescription());
        forecast.setIcon(viewModel.getIconID());
        return forecast;
    }

    @Override
    public void getForecastPackList(String packListUUID) {
        GetForecastPackListAction getForecastPackListAction = new GetForecastPackListAction(packListUUID);
        getForecastPackListAction.execute();
    }

    @Override
    public void saveForecastPackList(String packListUUID, List<ForecastModel> forecastModels) {
        // The converter comes from Lookup rather than this instance; the unchecked cast needs that
        // service to implement DataLayerBeanConverter<ForecastModel, Forecast>, or a
        // ClassCastException is thrown before anything is saved.
        DataLayerBeanConverter<ForecastModel, Forecast> dataLayerBeanConverter =
                (DataLayerBeanConverter<ForecastModel, Forecast>) Lookup.getForecastService();
        // The whole model list becomes Forecast beans before the action is built, so the save
        // action receives only beans.
        List<Forecast> forecastList = DataModelListConverter.convertToData(dataLayerBeanConverter, forecastModels);
        SaveForecastPackListAction saveForecastPackListAction =
                new SaveForecastPackListAction(packListUUID, forecastList);
        saveForecastPackListAction.execute();

    }

    @Override
    public void deleteForecastPackList(String packListUUID) {
        DeleteForecastPackListAction deleteForecastPackListAction =
                new DeleteForecastPackListAction(packListUUID);
        deleteForecastPackListAction.execute();

    }

}
