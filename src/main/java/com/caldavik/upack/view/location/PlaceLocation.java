/*
 * Connects an AutoCompleteTextView to Google Places autocomplete and turns a tapped suggestion
 * into a PlaceEvent posted on the default EventBus. The constructor runs init, which builds a
 * GoogleApiClient auto-managed by the hosting activity, attaches the item click listener, and
 * gives the view a PlaceAutocompleteAdapter fed by that client, a fixed bounds rectangle and a
 * type filter. A tap reads the prediction at that position, asks the Geo Data API for the place by
 * id, and the result callback posts the first place in the returned buffer. Connection failures
 * reported through the auto-managed client appear as a short toast.
 */
package com.caldavik.upack.view.location;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.location.places.AutocompleteFilter;
import com.google.android.gms.location.places.AutocompletePrediction;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.PlaceBuffer;
import com.google.android.gms.location.places.Places;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.caldavik.upack.domain.events.PlaceEvent;

import de.greenrobot.event.EventBus;

public class PlaceLocation implements GoogleApiClient.OnConnectionFailedListener {
    /**
     * Client id passed to enableAutoManage, which tells apart auto-managed clients within the same
     * activity.
     */
    private static final int CLIENT_ID = 0;
    private static final int TYPE_FILTER = 5;
    /**
     * South-west and north-east corners of the rectangle handed to the adapter together with the
     * type filter.
     */
    private static final LatLngBounds BOUNDS_GREATER_SYDNEY = new LatLngBounds(new LatLng(-34.041458, 150.790100), new LatLng(-33.682247, 151.383362));
    private final AutoCompleteTextView autoCompleteTextView;
    private final Context context;
    private GoogleApiClient googleApiClient;
    private PlaceAutocompleteAdapter placeAdapter;

    /**
     * The context must be a FragmentActivity, because init casts it for enableAutoManage; any
     * other context throws ClassCastException during construction.
     */
    public PlaceLocation(Context context, AutoCompleteTextView autoCompleteTextView) {
        this.context = context;
        this.autoCompleteTextView = autoCompleteTextView;
        init();
    }

    private void init() {
        googleApiClient = new GoogleApiClient.Builder(context)
                .enableAutoManage((FragmentActivity) context, CLIENT_ID, this)
                .addApi(Places.GEO_DATA_API)
                .build();
        // The listener field is already set here, because field initializers run before the
        // constructor body that calls init.
        autoCompleteTextView.setOnItemClickListener(autocompleteClickListener);
        AutocompleteFilter typeFilter = new AutocompleteFilter.Builder()
                .setTypeFilter(TYPE_FILTER)
                .build();
        // The adapter uses the same client as the later getPlaceById call, so predictions and
        // place lookups share one connection.
        placeAdapter = new PlaceAutocompleteAdapter(context, googleApiClient,
                BOUNDS_GREATER_SYDNEY, typeFilter);
        autoCompleteTextView.setAdapter(placeAdapter);
    }

    /**
     * Runs when getPlaceById completes. The buffer is released on both the failure and the success
     * path; a failed status posts nothing.
     */
    private final ResultCallback<PlaceBuffer> updatePlaceDetailsCallback
            = new ResultCallback<PlaceBuffer>() {
        @Override
        public void onResult(@NonNull PlaceBuffer places) {
            if (!places.getStatus().isSuccess()) {
                places.release();
                return;
            }
            // The lookup was for a single place id, so only the first entry is read; PlaceEvent
            // gets null as its second constructor argument.
            Place place = places.get(0);
            EventBus.getDefault().post(new PlaceEvent(place, null));
            places.release();
        }
    };
    private final AdapterView.OnItemClickListener autocompleteClickListener
            = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // position is the index of the tapped row in the adapter's current predictions.
            final AutocompletePrediction item = placeAdapter.getItem(position);
            final String placeId = item != null ? item.getPlaceId() : null;

            PendingResult<PlaceBuffer> placeResult = Places.GeoDataApi
                    .getPlaceById(googleApiClient, placeId);
            // The lookup completes asynchronously and its result is delivered to
            // updatePlaceDetailsCallback.
            placeResult.setResultCallback(updatePlaceDetailsCallback);
        }
    };

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        // The message is fixed English text followed by the numeric error code from the
        // ConnectionResult.
        Toast.makeText(context, "Could not connect to Google API Client: Error " +
                connectionResult.getErrorCode(), Toast.LENGTH_SHORT).show();
    }
}
