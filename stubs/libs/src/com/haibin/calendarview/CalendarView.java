/*
 * Draws a single month, with multi-selected days in filled circles and days in the range on a
 * light band; unlike haibin's CalendarView, it does not page between months, handle taps or draw
 * the schemes added to a day, and scrollToCalendar only changes which month is drawn.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for haibin's CalendarView, written for this project: draws one month (a row of week
 * day names, then the days, weeks starting on Sunday). Days put in with putMultiSelect are drawn
 * in a filled circle, days inside the selected range on a light band. scrollToCalendar picks the
 * month shown.
 */
public class CalendarView extends View {

    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};

    private int year;
    private int month;
    private final List<Calendar> multiSelect = new ArrayList<>();
    private Calendar rangeStart;
    private Calendar rangeEnd;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        java.util.Calendar now = java.util.Calendar.getInstance();
        year = now.get(java.util.Calendar.YEAR);
        month = now.get(java.util.Calendar.MONTH) + 1;
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(13 * density);
    }

    /** Shows the month of the given day (month 1-12). */
    public void scrollToCalendar(int year, int month, int day) {
        this.year = year;
        this.month = month;
        invalidate();
    }

    public void putMultiSelect(Calendar... calendars) {
        for (Calendar calendar : calendars) {
            if (!multiSelect.contains(calendar)) {
                multiSelect.add(calendar);
            }
        }
        invalidate();
    }

    public void setSelectEndCalendar(int year, int month, int day) {
        rangeEnd = day(year, month, day);
        invalidate();
    }

    public void setSelectCalendarRange(int startYear, int startMonth, int startDay,
                                       int endYear, int endMonth, int endDay) {
        rangeStart = day(startYear, startMonth, startDay);
        rangeEnd = day(endYear, endMonth, endDay);
        invalidate();
    }

    private static Calendar day(int year, int month, int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        return calendar;
    }

    private static int key(Calendar c) {
        return (c.getYear() * 100 + c.getMonth()) * 100 + c.getDay();
    }

    private boolean inRange(int key) {
        return rangeStart != null && rangeEnd != null && key >= key(rangeStart) && key <= key(rangeEnd);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = (int) (7 * 36 * density);
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            height = MeasureSpec.getSize(heightMeasureSpec);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cellW = getWidth() / 7f;
        float cellH = getHeight() / 7f;
        float baseline = cellH / 2 - (textPaint.descent() + textPaint.ascent()) / 2;
        textPaint.setColor(0xFF999999);
        for (int i = 0; i < 7; i++) {
            canvas.drawText(WEEK[i], cellW * i + cellW / 2, baseline, textPaint);
        }
        java.util.Calendar first = java.util.Calendar.getInstance();
        first.clear();
        first.set(year, month - 1, 1);
        int offset = first.get(java.util.Calendar.DAY_OF_WEEK) - 1;
        int days = first.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        float radius = Math.min(cellW, cellH) * 0.4f;
        for (int d = 1; d <= days; d++) {
            int index = offset + d - 1;
            float cx = cellW * (index % 7) + cellW / 2;
            float top = cellH * (index / 7 + 1);
            Calendar calendar = day(year, month, d);
            boolean marked = multiSelect.contains(calendar);
            if (inRange(key(calendar))) {
                markPaint.setColor(0xFFDCEBF5);
                canvas.drawRect(cx - cellW / 2, top + cellH / 2 - radius, cx + cellW / 2, top + cellH / 2 + radius, markPaint);
            }
            if (marked) {
                markPaint.setColor(0xFF4F7D96);
                canvas.drawCircle(cx, top + cellH / 2, radius, markPaint);
            }
            textPaint.setColor(marked ? 0xFFFFFFFF : 0xFF333333);
            canvas.drawText(String.valueOf(d), cx, top + baseline, textPaint);
        }
    }
}
