/*
 * Deletes records older than one month from five repositories, computing the cutoff once in
 * seconds and passing that same value to each repository in turn.
 */
package com.caldavik.upack.domain.action;

import com.caldavik.upack.service.Lookup;

import java.util.Calendar;

public class ClearDBInMonthAction extends BaseAction {

    @Override
    public void onAction() {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.MONTH, -1);
        // Integer division truncates, so 5500 ms becomes a cutoff of 5 seconds.
        long timeInSeconds = c.getTimeInMillis() / 1000;

        Lookup.getCategoryRepository().clearDBInMonth(timeInSeconds);
        Lookup.getCategoryItemRepository().clearDBInMonth(timeInSeconds);
        Lookup.getPackListRepository().clearDBInMonth(timeInSeconds);
        Lookup.getUserCategoryRepository().clearDBInMonth(timeInSeconds);
        Lookup.getUserCategoryItemRepository().clearDBInMonth(timeInSeconds);
    }

}
