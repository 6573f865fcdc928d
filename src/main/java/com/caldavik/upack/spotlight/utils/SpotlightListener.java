package com.caldavik.upack.spotlight.utils;

/**
 * Listener for spotlight user click.
 */
public interface SpotlightListener {

    /**
     * Called when the user clicks the spotlight.
     */
    void onUserClicked(String usage);
}
