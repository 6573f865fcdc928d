/*
 * Feeds place suggestions to a filterable field from the Places GeoDataApi. Typing runs the
 * Filter: performFiltering calls getAutocomplete on the filter's worker thread, which blocks on
 * the request and copies the predictions out of their buffer. publishResults then swaps the new
 * list into resultList on the UI thread and notifies the views. getCount, getItem and getView read
 * only resultList and never the ArrayAdapter's own storage, so items added through ArrayAdapter
 * methods are never shown. The GoogleApiClient must already be connected when filtering runs, or
 * no suggestions appear.
 */
package com.caldavik.upack.view.location;

import android.content.Context;
import android.graphics.Typeface;
import android.text.style.CharacterStyle;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.places.AutocompleteFilter;
import com.google.android.gms.location.places.AutocompletePrediction;
import com.google.android.gms.location.places.AutocompletePredictionBuffer;
import com.google.android.gms.location.places.Places;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Suggestions of the place field: the Places autocomplete predictions for the typed text, biased
 * toward bounds and limited by filter. Each row shows the prediction's primary text (bold where it
 * matches) over its secondary text.
 */
public class PlaceAutocompleteAdapter extends ArrayAdapter<AutocompletePrediction> implements Filterable {

    /**
     * The class's runtime name, used as the tag of the error log lines in getAutocomplete.
     */
    private final String TAG = getClass().getName();
    /**
     * Bounds the blocking await in getAutocomplete; when the wait ends, the status check that
     * follows decides whether anything usable came back.
     */
    private static final int TIMEOUT_IN_SECONDS = 60;
    /**
     * One span shared by every row; getPrimaryText and getSecondaryText apply it to the parts of
     * the text that match the query.
     */
    private static final CharacterStyle STYLE_BOLD = new StyleSpan(Typeface.BOLD);

    private final GoogleApiClient googleApiClient;
    private final LatLngBounds bounds;
    private final AutocompleteFilter placeFilter;
    /**
     * Always replaced whole by publishResults and never changed in place; it starts empty, so
     * getCount is 0 until the first successful filtering.
     */
    private List<AutocompletePrediction> resultList = new ArrayList<>();

    public PlaceAutocompleteAdapter(Context context, GoogleApiClient googleApiClient,
                                    LatLngBounds bounds, AutocompleteFilter filter) {
        // The built-in two-line layout provides text1 and text2; text1 is given as the field id,
        // so super.getView fills it with toString, which getView then overwrites.
        super(context, android.R.layout.simple_expandable_list_item_2, android.R.id.text1);
        this.googleApiClient = googleApiClient;
        this.bounds = bounds;
        this.placeFilter = filter;
    }

    @Override
    public int getCount() {
        // Counts resultList rather than the ArrayAdapter's storage, which stays empty because
        // nothing is ever added to it.
        return resultList.size();
    }

    @Override
    public AutocompletePrediction getItem(int position) {
        return resultList.get(position);
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        // super inflates a new row or reuses convertView, so this method only has to set the two
        // texts.
        View row = super.getView(position, convertView, parent);
        AutocompletePrediction item = getItem(position);
        ((TextView) row.findViewById(android.R.id.text1)).setText(item.getPrimaryText(STYLE_BOLD));
        ((TextView) row.findViewById(android.R.id.text2)).setText(item.getSecondaryText(STYLE_BOLD));
        return row;
    }

    @NonNull
    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // Runs on the filter's worker thread, so the blocking request is allowed here.
                FilterResults results = new FilterResults();
                // A null constraint, as when the field is cleared, skips the request, and the
                // results go out with count 0.
                List<AutocompletePrediction> predictions = constraint != null
                        ? getAutocomplete(constraint) : null;
                if (predictions != null) {
                    results.values = predictions;
                    results.count = predictions.size();
                }
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // On zero or failed results the previous resultList is kept, and only the views
                // are told their data is invalid.
                if (results != null && results.count > 0) {
                    resultList = (List<AutocompletePrediction>) results.values;
                    notifyDataSetChanged();
                } else {
                    notifyDataSetInvalidated();
                }
            }

            @Override
            public CharSequence convertResultToString(Object resultValue) {
                // The field shows the full text of the chosen prediction.
                if (resultValue instanceof AutocompletePrediction) {
                    // A null style returns the full text without spans.
                    return ((AutocompletePrediction) resultValue).getFullText(null);
                }
                return super.convertResultToString(resultValue);
            }
        };
    }

    /**
     * The predictions for the text, copied out of the released buffer; null when the client is not
     * connected or the request fails.
     */
    private List<AutocompletePrediction> getAutocomplete(CharSequence constraint) {
        // Checking first avoids a blocking request through a client that is not connected; the
        // caller then publishes empty results.
        if (!googleApiClient.isConnected()) {
            Log.e(TAG, "Google API client is not connected for autocomplete query.");
            return null;
        }
        PendingResult<AutocompletePredictionBuffer> pendingResult = Places.GeoDataApi
                .getAutocompletePredictions(googleApiClient, constraint.toString(), bounds, placeFilter);
        // Blocks the calling thread until the answer or the timeout, which is why this is only
        // called from performFiltering.
        AutocompletePredictionBuffer buffer = pendingResult.await(TIMEOUT_IN_SECONDS, TimeUnit.SECONDS);
        Status status = buffer.getStatus();
        if (!status.isSuccess()) {
            Log.e(TAG, "Error getting autocomplete prediction API call: " + status);
            // The buffer is released on the failure path as well as at the end, so it is freed on
            // every path that reaches await's result.
            buffer.release();
            return null;
        }
        List<AutocompletePrediction> predictions = new ArrayList<>(buffer.getCount());
        for (AutocompletePrediction prediction : buffer) {
            // freeze gives a copy that stays valid after the buffer is released below; the
            // buffer's own entries do not.
            predictions.add(prediction.freeze());
        }
        buffer.release();
        return predictions;
    }
}
