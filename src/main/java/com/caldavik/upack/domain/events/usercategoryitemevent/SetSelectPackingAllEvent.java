/*
 * Has no fields, so its type alone is the signal.
 */
package com.caldavik.upack.domain.events.usercategoryitemevent;

public class SetSelectPackingAllEvent {
    public SetSelectPackingAllEvent() {
    }
}
