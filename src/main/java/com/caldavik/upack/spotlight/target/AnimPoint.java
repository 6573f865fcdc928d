/*
 * Holds one segment's start and end coordinates, fixed at construction and only read back through
 * the getters. NormalLineAnimDrawable measures its length with Math.hypot and draws the segments
 * with Canvas.drawLine in list order.
 */
package com.caldavik.upack.spotlight.target;

/**
 * One straight segment of an animated line, from (xStart, yStart) to (xEnd, yEnd), in pixels of
 * the view the line is drawn on.
 */
public class AnimPoint {

    private final float xStart;
    private final float yStart;
    private final float xEnd;
    private final float yEnd;

    public AnimPoint(float xStart, float yStart, float xEnd, float yEnd) {
        this.xStart = xStart;
        this.yStart = yStart;
        this.xEnd = xEnd;
        this.yEnd = yEnd;
    }

    public float getXStart() {
        return xStart;
    }

    public float getYStart() {
        return yStart;
    }

    public float getXEnd() {
        return xEnd;
    }

    public float getYEnd() {
        return yEnd;
    }
}
