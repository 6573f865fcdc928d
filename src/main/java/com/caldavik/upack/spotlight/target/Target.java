/*
 * Geometry of a view a spotlight highlights: its point, its rectangle, the view itself and its
 * edge coordinates.
 */
package com.caldavik.upack.spotlight.target;

import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;

public interface Target {

    Point getPoint();

    Rect getRect();

    View getView();

    int getViewWidth();

    int getViewHeight();

    int getViewLeft();

    int getViewTop();

    int getViewRight();

    int getViewBottom();
}
