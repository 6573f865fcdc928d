/*
 * Computes the whole-number share of checked items once, at construction, since all inputs are
 * final.
 */
package com.caldavik.upack.domain.model;

public class PackListPercent {

    private static final int PERCENT = 100;
    private final int countAll;
    private final int countCheck;
    private int percent;

    public PackListPercent(int countAll, int countCheck) {
        this.countAll = countAll;
        this.countCheck = countCheck;
        calcPercent();
    }

    public int getCountAll() {
        return countAll;
    }

    public int getCountCheck() {
        return countCheck;
    }

    public int getPercent() {
        return percent;
    }

    private void calcPercent() {
        // Integer division truncates: 2 of 3 checked gives 200 / 3 = 66; an empty list gives 0
        // instead of dividing by zero.
        percent = countAll == 0 ? 0 : (countCheck * PERCENT) / countAll;
    }
}
