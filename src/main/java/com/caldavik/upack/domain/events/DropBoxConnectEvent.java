/*
 * Event carrying a connection flag plus a name and email; the constructor's isConnectHelloOrBye
 * argument is stored as isConnect, and all three values are read-only.
 */
package com.caldavik.upack.domain.events;

public class DropBoxConnectEvent {

    private final boolean isConnect;
    private final String name;
    private final String email;

    public DropBoxConnectEvent(boolean isConnectHelloOrBye, String name, String email) {
        this.isConnect = isConnectHelloOrBye;
        this.name = name;
        this.email = email;
    }

    public boolean isConnect() {
        return isConnect;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }
}
