/*
 * Event reporting the end of an import with two immutable flags: the result flag and whether the
 * import concerned the base list.
 */
package com.caldavik.upack.domain.events;

public class ImportEndEvent {

    private final boolean result;
    private final boolean isBaseList;

    public ImportEndEvent(boolean result, boolean isBaseList) {
        this.result = result;
        this.isBaseList = isBaseList;
    }

    public boolean isResult() {
        return result;
    }

    public boolean isBaseList() {
        return isBaseList;
    }
}
