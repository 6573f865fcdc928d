package com.google.android.gms.location.places;

import android.text.style.CharacterStyle;

/**
 * Stand-in for Google Play services' AutocompletePrediction (play-services-places, not served).
 * The stand-in predicts the typed text itself: its place id is that text, which
 * Places.GeoDataApi.getPlaceById turns into a Place.
 */
public interface AutocompletePrediction {
    String getPlaceId();

    CharSequence getFullText(CharacterStyle matchStyle);

    CharSequence getPrimaryText(CharacterStyle matchStyle);

    CharSequence getSecondaryText(CharacterStyle matchStyle);

    AutocompletePrediction freeze();
}
