/*
 * Event pairing a Place with an input text; getInputText returns only the first word of that text,
 * or null when the text is null or holds no word.
 */
package com.caldavik.upack.domain.events;

import com.google.android.gms.location.places.Place;

import java.util.StringTokenizer;

public class PlaceEvent {

    private final Place place;
    private final String inputText;

    public PlaceEvent(Place place, String inputText) {
        this.place = place;
        this.inputText = inputText;
    }

    public Place getPlace() {
        return place;
    }

    public String getInputText() {
        if (inputText == null) {
            return null;
        }

        // Splits on space, tab, newline, carriage return, comma and period; for "Main St, 5" the
        // result is "Main".
        StringTokenizer tokenizer = new StringTokenizer(inputText, " \t\n\r,.");
        // Text made only of delimiters has no first word
        if (!tokenizer.hasMoreTokens()) {
            return null;
        }
        return tokenizer.nextToken();
    }
}
