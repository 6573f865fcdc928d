/*
 * Event with one immutable flag, stored from the constructor's isConnectHelloOrBye argument and
 * read through isConnect.
 */
package com.caldavik.upack.domain.events;

public class GoogleDriveConnectEvent {

    private final boolean isConnect;

    public GoogleDriveConnectEvent(boolean isConnectHelloOrBye) {
        this.isConnect = isConnectHelloOrBye;
    }

    public boolean isConnect() {
        return isConnect;
    }
}
