/*
 * Carries forecast entries as a concrete ArrayList; the constructor keeps the list reference as
 * passed, so receivers see later changes to it.
 */
package com.caldavik.upack.domain.events.forecastevent;

import com.caldavik.upack.domain.model.ForecastModel;

import java.util.ArrayList;

public class WeatherForecastEvent {

	private final ArrayList<ForecastModel> forecastModels;

	public WeatherForecastEvent(ArrayList<ForecastModel> forecastModels) {
		this.forecastModels = forecastModels;
	}

	public ArrayList<ForecastModel> getForecastModels() {
		return forecastModels;
	}

}
