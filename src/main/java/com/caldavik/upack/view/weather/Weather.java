/*
 * Builds a Retrofit client for the forecast endpoint and runs one GET /forecast request with lat,
 * lon and days. The request runs on RxJava's io scheduler, and both the result and any error are
 * delivered on the main thread. getForecast returns at once, so callers must be registered on the
 * default EventBus to receive either event. Each call builds a new RestAdapter and subscription,
 * and nothing is cached or unsubscribed.
 */
package com.caldavik.upack.view.weather;

import android.content.Context;
import android.util.Log;

import com.caldavik.upack.R;
import com.caldavik.upack.domain.events.forecastevent.WeatherForecastEvent;
import com.caldavik.upack.domain.events.wizard.WizardNoInternetEvent;
import com.caldavik.upack.domain.model.ForecastModel;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.SerializedName;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import retrofit.RestAdapter;
import retrofit.http.GET;
import retrofit.http.Query;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Asks the daily-forecast service (URL: R.string.weather_request_url) for the forecast of a place
 * from today on. The answer comes back on the main thread as a WeatherForecastEvent, one
 * ForecastModel per day with the temperatures in degrees Celsius; a failed request (no network,
 * no answer) posts a WizardNoInternetEvent instead.
 */
public class Weather {

    private final String TAG = getClass().getName();
    /**
     * The timeout operator fails the request after 10 seconds without an answer, and the error
     * action then posts the no-internet event.
     */
    private final static int TIMEOUT_IN_SECONDS = 10;

    private final String requestUrl;
    private final LatLng place;
    /**
     * How many days from today, as WeatherUtils.getCountDayForecast gives it.
     */
    private final String days;

    public Weather(Context context, LatLng place, String days) {
        // The endpoint is read once, when the object is built.
        this.requestUrl = context.getString(R.string.weather_request_url);
        this.place = place;
        this.days = days;
    }

    public void getForecast() {
        WeatherRequest weatherRequest = new RestAdapter.Builder()
                .setEndpoint(requestUrl)
                .build()
                .create(WeatherRequest.class);

        // subscribeOn puts the network call on an io thread, and observeOn moves both callbacks to
        // the main thread, so every EventBus post happens there.
        weatherRequest.getForecast(place.latitude, place.longitude, days)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .timeout(TIMEOUT_IN_SECONDS, TimeUnit.SECONDS)
                .subscribe(new Action1<ForecastBean>() {
                    @Override
                    public void call(ForecastBean forecastBean) {
                        // The conversion runs on the main thread, inside the success callback.
                        EventBus.getDefault().post(new WeatherForecastEvent(getForecastModels(forecastBean)));
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Log.e(TAG, "Error weather forecast", throwable);
                        EventBus.getDefault().post(new WizardNoInternetEvent());
                    }
                });
    }

    private static ArrayList<ForecastModel> getForecastModels(ForecastBean forecastBean) {
        ArrayList<ForecastModel> forecastModels = new ArrayList<>();
        // An answer without "days" leaves the list null, and the event then carries an empty list.
        if (forecastBean.days == null) {
            return forecastModels;
        }
        for (ForecastBean.Day day : forecastBean.days) {
            ForecastModel model = new ForecastModel();
            // The values are stored as strings; WeatherListAdapter parses them back with
            // Long.parseLong and Double.parseDouble.
            model.setDt(Long.toString(day.dt));
            model.setDayTemp(Double.toString(day.day));
            model.setNightTemp(Double.toString(day.night));
            model.setDescription(day.description);
            model.setIconID(day.icon);
            forecastModels.add(model);
        }
        return forecastModels;
    }

    public interface WeatherRequest {
        /**
         * The path is relative to the endpoint, and the query parameters are appended, e.g.
         * /forecast?lat=52.5&lon=13.4&days=5.
         */
        @GET("/forecast")
        Observable<ForecastBean> getForecast(@Query("lat") double lat, @Query("lon") double lon,
                                             @Query("days") String days);
    }

    /**
     * Gson model of the service's answer.
     */
    static class ForecastBean {
        /**
         * Gson fills these fields by reflection, so each SerializedName must match a key in the
         * answer.
         */
        @SerializedName("days")
        ArrayList<Day> days;

        static class Day {
            /**
             * The day (its 12:00 UTC) in unix seconds.
             */
            @SerializedName("dt")
            long dt;
            @SerializedName("day")
            double day;
            @SerializedName("night")
            double night;
            @SerializedName("description")
            String description;
            @SerializedName("icon")
            String icon;
        }
    }
}
