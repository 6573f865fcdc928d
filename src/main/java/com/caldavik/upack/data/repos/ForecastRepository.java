/*
 * Declares storage for forecast rows grouped under a pack list's uuid, which can be read, replaced
 * or deleted together.
 */
package com.caldavik.upack.data.repos;

import com.caldavik.upack.data.Repository;

import java.util.List;

public interface ForecastRepository<Forecast> extends Repository<Forecast> {

	List getForecastPackList(String packListUuid);

	void saveForecastPackList(String packListUuid, List forecasts);

	void deleteForecastPackList(String packListUuid);

}
