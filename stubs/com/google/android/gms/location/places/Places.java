package com.google.android.gms.location.places;

import android.text.style.CharacterStyle;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for Google Play services' Places (play-services-places, not served), working offline on
 * what is typed:
 * - getAutocompletePredictions predicts the typed text (trimmed) as the one suggestion, with that
 *   text as its place id; blank text gives no suggestion.
 * - getPlaceById makes, for each id, a Place whose name and address are the id. Its coordinates are
 *   the id's own when it reads "lat, lng" (e.g. "48.85, 2.35"), otherwise a point derived from the
 *   text (latitude -60..70, longitude -180..180), the same for the same text. A null or blank id
 *   gives a buffer whose status is not a success.
 */
public final class Places {
    public static final Api GEO_DATA_API = new Api("Places.GEO_DATA_API", false);
    public static final GeoDataApi GeoDataApi = new TypedGeoDataApi();

    private static final Status NOT_FOUND = new Status(9011);
    private static final Pattern LAT_LNG = Pattern.compile(
            "\\s*(-?\\d{1,2}(?:\\.\\d+)?)\\s*,\\s*(-?\\d{1,3}(?:\\.\\d+)?)\\s*");

    private Places() {
    }

    private static final class TypedGeoDataApi implements GeoDataApi {

        /**
         * The client is not used here; Play services look places up through it.
         */
        @Override
        public PendingResult<PlaceBuffer> getPlaceById(GoogleApiClient client, String... placeIds) {
            List<Place> places = new ArrayList<>();
            for (String id : placeIds) {
                if (id == null || id.trim().isEmpty()) {
                    return new PendingResult<>(new PlaceBuffer(NOT_FOUND, Collections.<Place>emptyList()));
                }
                places.add(new TypedPlace(id.trim()));
            }
            return new PendingResult<>(new PlaceBuffer(Status.RESULT_SUCCESS, places));
        }

        /**
         * Ignores client, bounds and filter; Play services use the bounds and filter to bias and
         * limit the predictions.
         */
        @Override
        public PendingResult<AutocompletePredictionBuffer> getAutocompletePredictions(
                GoogleApiClient client, String query, LatLngBounds bounds, AutocompleteFilter filter) {
            List<AutocompletePrediction> predictions = new ArrayList<>();
            if (query != null && !query.trim().isEmpty()) {
                predictions.add(new TypedPrediction(query.trim()));
            }
            return new PendingResult<>(new AutocompletePredictionBuffer(Status.RESULT_SUCCESS, predictions));
        }
    }

    private static final class TypedPrediction implements AutocompletePrediction {
        private final String text;

        TypedPrediction(String text) {
            this.text = text;
        }

        @Override
        public String getPlaceId() {
            return text;
        }

        /**
         * The match style is ignored, so no part of the text is styled, unlike Play services,
         * which apply it to the matched part.
         */
        @Override
        public CharSequence getFullText(CharacterStyle matchStyle) {
            return text;
        }

        @Override
        public CharSequence getPrimaryText(CharacterStyle matchStyle) {
            return text;
        }

        @Override
        public CharSequence getSecondaryText(CharacterStyle matchStyle) {
            // Always empty here; Play services give the rest of the description after the primary
            // text.
            return "";
        }

        @Override
        public AutocompletePrediction freeze() {
            return this;
        }
    }

    private static final class TypedPlace implements Place {
        private final String text;
        private final LatLng latLng;

        TypedPlace(String text) {
            this.text = text;
            Matcher matcher = LAT_LNG.matcher(text);
            if (matcher.matches()) {
                latLng = new LatLng(Double.parseDouble(matcher.group(1)), Double.parseDouble(matcher.group(2)));
            } else {
                int hash = text.toLowerCase(Locale.ROOT).hashCode();
                double lat = -60 + 130 * ((hash >>> 16) / 65536.0);
                double lng = -180 + 360 * ((hash & 0xffff) / 65536.0);
                latLng = new LatLng(Math.round(lat * 1e4) / 1e4, Math.round(lng * 1e4) / 1e4);
            }
        }

        @Override
        public CharSequence getName() {
            return text;
        }

        @Override
        public CharSequence getAddress() {
            return text;
        }

        @Override
        public LatLng getLatLng() {
            return latLng;
        }

        @Override
        public Place freeze() {
            return this;
        }
    }
}
