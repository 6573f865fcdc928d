/*
 * Stores Forecast rows keyed by pack_list_uuid through the inherited list, save and delete
 * helpers, treating each pack list's forecasts as one set.
 */
package com.caldavik.upack.data.repos;

import android.content.Context;

import com.caldavik.upack.data.AbstractRepository;
import com.caldavik.upack.data.db.bean.Forecast;

import java.util.List;

public class ForecastRepositoryBean extends
		AbstractRepository implements ForecastRepository {

	public static final String UUID = "uuid";
	public static final String DT = "dt";
	public static final String DAY = "day";
	public static final String NIGHT = "night";
	public static final String ICON = "icon";
	public static final String DESCRIPTION = "description";
	public static final String PACK_LIST_UUID = "pack_list_uuid";
	private static final String EQUAL = " = ? ";

	public ForecastRepositoryBean(final Context context) {
	}

	@Override
	public Class<Forecast> getEntityClass() {
		return Forecast.class;
	}

	@Override
	public List getForecastPackList(String packListUuid) {
		return list(PACK_LIST_UUID + EQUAL, packListUuid);
	}

	@Override
	public void saveForecastPackList(String packListUuid, List currentForecast) {
		// Replacing the forecasts deletes every existing one for the pack list before saving the
		// new ones, so an empty list just clears them.
		delete(PACK_LIST_UUID + EQUAL, packListUuid);
		// The raw list is cast without a check, so each element must be a Forecast or the loop
		// throws ClassCastException.
		for (Forecast forecast : (List<Forecast>) currentForecast) {
			save(forecast);
		}
	}

	@Override
	public void deleteForecastPackList(String packListUuid) {
		delete(PACK_LIST_UUID + EQUAL, packListUuid);
	}

}
