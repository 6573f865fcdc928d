/*
 * Works out, from a trip's start and end dates, whether the daily forecast can say anything about
 * them, how many days to request, which fetched days to drop and whether any day is wet. All date
 * arithmetic goes through getStartOfDay, which cuts a time down to local midnight in the default
 * Calendar, so comparisons are between calendar days and not instants. getDaysFromToday builds on
 * that for the public checks and reads the clock on every call, so results change at midnight.
 */
package com.caldavik.upack.view.weather;

import androidx.fragment.app.FragmentActivity;

import com.caldavik.upack.R;
import com.caldavik.upack.domain.model.ForecastModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

/**
 * Date checks around the daily forecast, which starts today and reaches MAX_DAYS_FORECAST days
 * ahead.
 */
public final class WeatherUtils {

    /**
     * Forecast length with today included; it caps the request count and sets how far ahead a trip
     * may start, and it is passed as the argument of the interval message.
     */
    public static final int MAX_DAYS_FORECAST = 16;
    private static final String EMPTY = "";
    private static final String ICON_RAIN = "rain";
    private static final String ICON_SNOW = "snow";

    private WeatherUtils() {
    }

    /**
     * An empty string when the forecast reaches into the dates, otherwise the message to show:
     * the trip ends before today or starts past the forecast's last day.
     */
    public static String checkIntervalDates(FragmentActivity activity, Date dateFrom, Date dateTo) {
        // Both bounds are inclusive. A trip ending yesterday gives -1 < 0 and the message; a start
        // 16 days ahead gives 16 >= 16 and the message; a start 15 days ahead or a trip spanning
        // today passes.
        if (getDaysFromToday(dateTo) < 0 || getDaysFromToday(dateFrom) >= MAX_DAYS_FORECAST) {
            return activity.getString(R.string.weather_interval_message, MAX_DAYS_FORECAST);
        }
        return EMPTY;
    }

    /**
     * Drops, in place, the forecast days before dateFrom, so the list starts on the first day of
     * the trip.
     */
    public static void checkWeatherDays(Date dateFrom, ArrayList<ForecastModel> forecastModels) {
        if (dateFrom == null || forecastModels == null) {
            return;
        }
        // Comparing day starts keeps a forecast entry dated on dateFrom's day at any hour, even
        // one earlier than dateFrom's own time.
        long dayFrom = getStartOfDay(dateFrom.getTime());
        Iterator<ForecastModel> iterator = forecastModels.iterator();
        while (iterator.hasNext()) {
            // dt is in unix seconds.
            long day = getStartOfDay(Long.parseLong(iterator.next().getDt()) * 1000L);
            if (day < dayFrom) {
                // Removal goes through the iterator, because removing from the list during the
                // loop would throw ConcurrentModificationException; a non-numeric dt throws
                // NumberFormatException and leaves the removals already made.
                iterator.remove();
            }
        }
    }

    /**
     * How many days to ask for so that the forecast covers dateTo, today counting as the first:
     * 1 when dateTo is today, 0 or less when it is past, at most MAX_DAYS_FORECAST.
     */
    public static long getCountDayForecast(Date dateTo) {
        // Example: dateTo three days ahead gives 3 + 1 = 4, and dateTo 20 days ahead gives min(21,
        // 16) = 16.
        return Math.min(getDaysFromToday(dateTo) + 1, MAX_DAYS_FORECAST);
    }

    /**
     * True when any day brings rain or snow.
     */
    public static boolean isWet(ArrayList<ForecastModel> forecastModels) {
        for (ForecastModel model : forecastModels) {
            // The constants sit on the left of equals, so an entry with a null icon counts as dry;
            // an empty list gives false.
            if (ICON_RAIN.equals(model.getIconID()) || ICON_SNOW.equals(model.getIconID())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Whole calendar days from today to the day of date (negative in the past).
     */
    private static long getDaysFromToday(Date date) {
        // Both sides are cut to local midnight, so the time of day on date has no effect on the
        // count.
        long diff = getStartOfDay(date.getTime()) - getStartOfDay(System.currentTimeMillis());
        // Rounded, as a day across a daylight saving change lasts 23 or 25 hours.
        return Math.round(diff / (double) TimeUnit.DAYS.toMillis(1));
    }

    /**
     * Sets hour, minute, second and millisecond to zero in the default time zone, using a fresh
     * Calendar on each call.
     */
    private static long getStartOfDay(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }
}
