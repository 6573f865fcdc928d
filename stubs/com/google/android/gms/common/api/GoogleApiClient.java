package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.common.ConnectionResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Google Play services' GoogleApiClient (play-services-base, not served). A client
 * whose APIs all work without Play services (Places) connects; one with an API that needs them
 * (Drive) reports ConnectionResult.SERVICE_MISSING, without a resolution, to its failure listeners.
 * Callbacks are called at once, on the caller's thread.
 */
public class GoogleApiClient {

    public interface ConnectionCallbacks {
        void onConnected(@Nullable Bundle connectionHint);

        void onConnectionSuspended(int cause);
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(@NonNull ConnectionResult result);
    }

    private final List<Api> apis;
    private final List<ConnectionCallbacks> connectionCallbacks;
    private final List<OnConnectionFailedListener> failedListeners;
    private boolean connected;

    private GoogleApiClient(Builder builder) {
        apis = builder.apis;
        connectionCallbacks = builder.connectionCallbacks;
        failedListeners = builder.failedListeners;
    }

    /**
     * Decides and calls back before returning, unlike Play services, where connect() returns at
     * once and the callbacks come later on the main thread.
     */
    public void connect() {
        if (connected) {
            return;
        }
        for (Api api : apis) {
            if (api.needsPlayServices()) {
                ConnectionResult result = new ConnectionResult(ConnectionResult.SERVICE_MISSING);
                for (OnConnectionFailedListener listener : new ArrayList<>(failedListeners)) {
                    listener.onConnectionFailed(result);
                }
                return;
            }
        }
        connected = true;
        for (ConnectionCallbacks callbacks : new ArrayList<>(connectionCallbacks)) {
            callbacks.onConnected(null);
        }
    }

    public void disconnect() {
        connected = false;
    }

    public void reconnect() {
        disconnect();
        connect();
    }

    public boolean isConnected() {
        return connected;
    }

    public static final class Builder {
        private final List<Api> apis = new ArrayList<>();
        private final List<ConnectionCallbacks> connectionCallbacks = new ArrayList<>();
        private final List<OnConnectionFailedListener> failedListeners = new ArrayList<>();
        private boolean autoManage;

        /**
         * The context is ignored.
         */
        public Builder(@NonNull Context context) {
        }

        public Builder addApi(@NonNull Api api) {
            apis.add(api);
            return this;
        }

        /**
         * Ignores the scope, whereas Play services request it when connecting.
         */
        public Builder addScope(@NonNull Scope scope) {
            return this;
        }

        public Builder addConnectionCallbacks(@NonNull ConnectionCallbacks callbacks) {
            connectionCallbacks.add(callbacks);
            return this;
        }

        public Builder addOnConnectionFailedListener(@NonNull OnConnectionFailedListener listener) {
            failedListeners.add(listener);
            return this;
        }

        /**
         * The library connects an auto-managed client when the activity starts; here it connects
         * when built.
         */
        public Builder enableAutoManage(@NonNull FragmentActivity activity, int clientId,
                                        @Nullable OnConnectionFailedListener listener) {
            autoManage = true;
            if (listener != null) {
                failedListeners.add(listener);
            }
            return this;
        }

        public GoogleApiClient build() {
            GoogleApiClient client = new GoogleApiClient(this);
            if (autoManage) {
                client.connect();
            }
            return client;
        }
    }
}
