/*
 * Declares save, fetch and delete of a pack list's forecast entries keyed by a UUID string; all
 * three methods return void.
 */
package com.caldavik.upack.domain.facade;

import com.caldavik.upack.domain.model.ForecastModel;

import java.util.List;

public interface ForecastService {

    void saveForecastPackList(String uuid, List<ForecastModel> listModel);
    void getForecastPackList(String uuid);
    void deleteForecastPackList(String uuid);
}
