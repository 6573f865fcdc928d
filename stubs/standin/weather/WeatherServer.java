/*
 * Answers GET /forecast with at most 16 days, starting from the clock's UTC date. forecastDay
 * builds each day from a SplittableRandom seeded by the rounded lat, the rounded lon and the epoch
 * day, so the same request on the same day always gets the same forecast; the server keeps no
 * mutable state.
 */
package standin.weather;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.Clock;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.SplittableRandom;

import standin.StandInServer;

/**
 * Stand-in for the daily weather-forecast service the app's view/weather/Weather client asks
 * (Retrofit 1, like view/poll/PollRestAdapter); the real service can't be had. Wire format:
 * <pre>
 * GET /forecast?lat={degrees}&amp;lon={degrees}&amp;days={1..16}
 * 200 {"lat":48.85,"lon":2.35,"days":[
 *        {"dt":1767355200,"day":12.5,"night":4.1,"description":"light rain","icon":"rain"}, ...]}
 *     one entry per day from today (UTC), "days" of them (at most 16): dt = that day's 12:00 UTC in
 *     unix seconds, day / night = temperatures in degrees Celsius (one decimal),
 *     description = "clear sky" | "broken clouds" | "light rain" | "heavy rain" | "snow",
 *     icon = "clear" | "clouds" | "rain" | "snow" (rain and snow are the wet days)
 * 400 {"error":"..."} when lat, lon or days is missing or out of range
 * </pre>
 * The forecast is computed from the place and the date: warmer near the equator and in the local
 * summer, with a day-to-day variation drawn from (lat, lon, date), so the same request on the
 * same day gets the same answer.
 * Use: {@code WeatherServer weather = new WeatherServer(); weather.start(port);} then the app's
 * forecast URL is {@code weather.getUrl()}; {@code weather.stop()}.
 */
public final class WeatherServer extends StandInServer {
    private static final int MAX_DAYS = 16;
    private static final long NOON_SECONDS = 12 * 3600;

    private final Clock clock;

    public WeatherServer() {
        this(Clock.systemUTC());
    }

    /**
     * @param clock gives "today", the first forecast day
     */
    public WeatherServer(Clock clock) {
        this.clock = clock;
    }

    @Override
    protected Response handle(Request request) {
        if (!"GET".equals(request.method) || !"/forecast".equals(request.path)) {
            return Response.text(404, "unknown route " + request.method + " " + request.path);
        }
        double lat;
        double lon;
        int days;
        try {
            lat = Double.parseDouble(request.query.get("lat"));
            lon = Double.parseDouble(request.query.get("lon"));
            days = Integer.parseInt(request.query.get("days"));
        } catch (NullPointerException | NumberFormatException e) {
            return error("lat, lon and days are required numbers");
        }
        if (Math.abs(lat) > 90 || Math.abs(lon) > 180 || days < 1) {
            return error("lat must be within -90..90, lon within -180..180, days at least 1");
        }
        long today = LocalDate.now(clock.withZone(ZoneOffset.UTC)).toEpochDay();
        JsonArray forecast = new JsonArray();
        for (long epochDay = today; epochDay < today + Math.min(days, MAX_DAYS); epochDay++) {
            forecast.add(forecastDay(lat, lon, epochDay));
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("lat", lat);
        answer.addProperty("lon", lon);
        answer.add("days", forecast);
        return Response.json(200, answer.toString());
    }

    private static JsonObject forecastDay(double lat, double lon, long epochDay) {
        SplittableRandom random = new SplittableRandom(
                (Math.round(lat * 1000) * 31 + Math.round(lon * 1000)) * 1_000_003L + epochDay);
        // +1 in mid-July and -1 in mid-January in the north, the other way round in the south
        double season = Math.cos(2 * Math.PI * (LocalDate.ofEpochDay(epochDay).getDayOfYear() - 196) / 365.25);
        if (lat < 0) {
            season = -season;
        }
        double absLat = Math.abs(lat);
        double day = 30 - 0.4 * absLat + 0.25 * absLat * season + random.nextDouble(-3, 3);
        double night = day - random.nextDouble(5, 10);
        double wet = random.nextDouble();
        String description;
        String icon;
        if (wet < 0.3 && day <= 1) {
            description = "snow";
            icon = "snow";
        } else if (wet < 0.1) {
            description = "heavy rain";
            icon = "rain";
        } else if (wet < 0.3) {
            description = "light rain";
            icon = "rain";
        } else if (wet < 0.6) {
            description = "broken clouds";
            icon = "clouds";
        } else {
            description = "clear sky";
            icon = "clear";
        }
        JsonObject entry = new JsonObject();
        entry.addProperty("dt", epochDay * 86400 + NOON_SECONDS);
        entry.addProperty("day", Math.round(day * 10) / 10.0);
        entry.addProperty("night", Math.round(night * 10) / 10.0);
        entry.addProperty("description", description);
        entry.addProperty("icon", icon);
        return entry;
    }

    private static Response error(String message) {
        JsonObject error = new JsonObject();
        error.addProperty("error", message);
        return Response.json(400, error.toString());
    }
}
