package com.caldavik.upack.view.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * This class provides information about network state
 */
public class NetworkStateReceiver extends BroadcastReceiver {

    /**
     * Sends one echo request. Name lookup failures and missing replies both give a nonzero exit
     * status.
     */
    private static final String CHECK_GOOGLE = "ping -c 1 google.com";
    private InternetAction internetAction;


    /**
     * Provides information about change network state
     *
     * @param context - interface to global information about an application environment
     * @param intent - passive data structure that holds an abstract description of an operation to be performed
     */
    @Override
    public void onReceive(Context context, Intent intent) {

        // The ping runs on an io thread, and internetOn is called on the main thread once it
        // succeeds. Only a reachable state is reported; losing the connection triggers no callback.
        if (internetAction != null) {
            Observable.fromCallable(this::isInternetAvailable)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(available -> {
                        if (available && internetAction != null) {
                            internetAction.internetOn();
                        }
                    });
        }

    }

    /**
     * Check connection to Google server
     * @return true if connection is work and false on fail
     */
    private boolean isInternetAvailable() {

        try {
            // Exit status 0 means a reply arrived. Any exception, including a missing ping binary
            // or an interrupted wait, ends in false.
            Process ipProcess = Runtime.getRuntime().exec(CHECK_GOOGLE);
            return ipProcess.waitFor() == 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    public void setInternetAction(InternetAction internetAction) {
        this.internetAction = internetAction;
    }

    public interface InternetAction {

        /**
         * Called when a network change is received and the internet is reachable
         */
        void internetOn();
    }
}
