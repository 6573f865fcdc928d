/*
 * Draws each section's first letter, upper-cased, in equal-height cells stacked down the view, and
 * maps a touch's y to one of those cells. A touch or drag reports a section only when it enters a
 * new cell, which is tracked in touchedSection, and the float view is updated at that same moment.
 * Lifting or cancelling the touch clears the tracked cell and hides the float view. With no
 * sections, nothing is drawn and touches get View's default handling.
 */
package com.caldavik.upack.view.easysidebar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Index bar at the side of a list: one cell per section, showing the section's first letter.
 * Touching or dragging over it shows the section's name in the float view and reports the section
 * to the listener.
 */
public class EasySidebar extends View {

    public interface OnClickSectionListener {
        void onClickSection(int section);
    }

    private static final int TEXT_COLOR = Color.parseColor("#757575");
    private static final int TEXT_SIZE_SP = 12;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<String> sections = new ArrayList<>();
    private TextView floatView;
    private OnClickSectionListener onClickSectionListener;
    /**
     * -1 means no touch is in progress, so the first cell touched always reports.
     */
    private int touchedSection = -1;

    public EasySidebar(Context context) {
        super(context);
        init();
    }

    public EasySidebar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EasySidebar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        paint.setColor(TEXT_COLOR);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, TEXT_SIZE_SP,
                getResources().getDisplayMetrics()));
    }

    public void setSections(List<String> sections) {
        // The list is kept as given, not copied; null becomes an empty list so that size() is
        // never called on null.
        this.sections = sections == null ? new ArrayList<String>() : sections;
        invalidate();
    }

    /**
     * The view that shows the touched section's name; hidden again when the touch ends.
     */
    public void setFloatView(TextView floatView) {
        this.floatView = floatView;
    }

    public void setOnClickSectionListener(OnClickSectionListener onClickSectionListener) {
        this.onClickSectionListener = onClickSectionListener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = sections.size();
        if (count == 0) {
            return;
        }
        float cellHeight = (float) getHeight() / count;
        float x = getWidth() / 2f;
        // ascent is negative and descent positive, so this shift moves the baseline down to put
        // the glyph's middle on the cell's centre. For example, ascent -30 and descent 8 give a
        // shift of 11.
        float baselineShift = -(paint.ascent() + paint.descent()) / 2f;
        for (int i = 0; i < count; i++) {
            String section = sections.get(i);
            // A null or empty section draws an empty string, so its cell stays blank.
            String letter = section == null || section.isEmpty() ? "" : section.substring(0, 1).toUpperCase();
            canvas.drawText(letter, x, cellHeight * i + cellHeight / 2f + baselineShift, paint);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int count = sections.size();
        if (count == 0) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Example: height 260 with 26 sections and y 135 gives 135 / 260 * 26 = 13.5,
                // truncated to cell 13.
                int section = (int) (event.getY() / getHeight() * count);
                // Dragging above the top or below the bottom gives a y outside the view; clamping
                // keeps the index within 0 to count - 1.
                section = Math.max(0, Math.min(count - 1, section));
                // Moving within the same cell fires nothing, so the listener hears each section
                // once per pass.
                if (section != touchedSection) {
                    touchedSection = section;
                    if (floatView != null) {
                        floatView.setText(sections.get(section));
                        floatView.setVisibility(VISIBLE);
                    }
                    if (onClickSectionListener != null) {
                        onClickSectionListener.onClickSection(section);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Resetting lets the next touch on the same cell report again.
                touchedSection = -1;
                if (floatView != null) {
                    floatView.setVisibility(GONE);
                }
                return true;
            default:
                return true;
        }
    }
}
