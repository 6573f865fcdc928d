/*
 * Returns the maximum change date-time value the pack list repository reports.
 */
package com.caldavik.upack.domain.action.packlist;

import com.caldavik.upack.service.Lookup;

public class GetMaxDateTimeDBAction {

    public int get() {
        return Lookup.getPackListRepository().getMaxDataTimeChangeDB();
    }
}
