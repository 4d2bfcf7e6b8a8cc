/*
 * Draws a sideways-scrolling timetable on one canvas: gridRows() rows, of which the first is the
 * header, then two summary rows. Each day is a 40 dp column placed after a 40 dp left axis. onDraw
 * works out the row height from the view height and draws the columns and grid. It then draws the
 * session blocks of each DataModer whose date matches a column label, and the optional start and
 * end lines. The left axis is painted last, at the scroll offset, so it covers the columns and
 * stays fixed. onTouchEvent scrolls within maxOffset, which only onDraw computes.
 */
package com.ixvera.ui.base.widget.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Study-time chart, one column per day (scrolls sideways when the days don't fit). Rows: a
 * header (year / period on the left, weekday and date per column), then the hours from 04:00
 * to 03:00 of the next morning, then "记录时长" (the day's recorded time) and "24时利用率" (the
 * day's utilisation). Each study session is a block in its colour from its start to its end
 * time; with setLines(true) the days' first starts and last ends are also joined by lines.
 * Times are "HH:mm" with two-digit hours.
 */
public class DrawLineChart extends View {

    /**
     * The index doubles as the row number: index 0 is the header label, 04:00 is row 1 and 03:00
     * is row 24, so the hours wrap past midnight in display order.
     */
    private static final List<String> TIMES = Arrays.asList("日期", "04:00", "05:00", "06:00", "07:00",
            "08:00", "09:00", "10:00", "11:00", "12:00", "13:00", "14:00", "15:00", "16:00", "17:00",
            "18:00", "19:00", "20:00", "21:00", "22:00", "23:00", "00:00", "01:00", "02:00", "03:00");
    private static final int START_COLOR = Color.parseColor("#FD864E");
    private static final int END_COLOR = Color.parseColor("#4F7D96");

    /**
     * With the defaults of 25 and 0 and numberLine 25, gridRows is 25: the header plus all 24 hour
     * rows.
     */
    private float maxValue = 25;
    private float minValue = 0;
    private float numberLine = 25;
    private String dateTop = "日期";
    private String dateBottom = "";
    private List<String> weeks = new ArrayList<>();
    private List<String> dates = new ArrayList<>();
    private List<DataModer> dataModers = new ArrayList<>();
    private boolean isLines;

    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPathPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * mLeft is the width of the fixed axis and mColumnWidth the width of each day; both are 40 dp,
     * fixed at construction.
     */
    private final float mLeft;
    private final float mColumnWidth;
    /**
     * Set at the start of each onDraw and read by timeY, so positions from timeY are only current
     * during and after a draw.
     */
    private float mRowHeight;
    private float lastX;
    /**
     * The widest scroll allowed, recomputed on every draw; it stays 0 until the first draw, so
     * touches cannot scroll before then.
     */
    private int maxOffset;

    public DrawLineChart(Context context) {
        this(context, null);
    }

    public DrawLineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mLeft = dip2px(40);
        mColumnWidth = dip2px(40);
        mTextPaint.setColor(Color.parseColor("#627584"));
        mTextPaint.setTextSize(dip2px(9));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mLinePaint.setColor(Color.parseColor("#E5EAEF"));
        mLinePaint.setStrokeWidth(1);
        mPathPaint.setStyle(Paint.Style.STROKE);
        mPathPaint.setStrokeWidth(dip2px(1));
    }

    /**
     * Affects gridRows only from the next draw, since this setter does not invalidate.
     */
    public void setMaxVlaue(float maxVlaue) {
        this.maxValue = maxVlaue;
    }

    public void setMinValue(float minValue) {
        this.minValue = minValue;
    }

    /**
     * Number of rows of the time grid, the header row included (25 = header + 24 hours).
     */
    public void setNumberLine(float numberLine) {
        this.numberLine = numberLine;
    }

    /**
     * Top text of the header's corner cell (the year, or "全部").
     */
    public void setDate(String date) {
        this.dateTop = date;
        invalidate();
    }

    /**
     * Second text of the header's corner cell (the month, or the week).
     */
    public void setDateTop(String dateTop) {
        this.dateBottom = dateTop;
        invalidate();
    }

    /**
     * @param names weekday label of each column
     * @param keys  date label of each column; a DataModer goes into the column whose key equals
     *              its date
     */
    public void setCoordinateValue(List<String> names, List<String> keys) {
        // The column count is the longer of the two lists, so the extra columns show only one of
        // the two labels.
        this.weeks = names == null ? new ArrayList<>() : names;
        this.dates = keys == null ? new ArrayList<>() : keys;
        invalidate();
    }

    /**
     * Whether the days' first-start and last-end times are joined by lines.
     */
    public void setLines(boolean lines) {
        this.isLines = lines;
        invalidate();
    }

    public void setData(List<DataModer> dataModers) {
        this.dataModers = dataModers == null ? new ArrayList<>() : dataModers;
        // Resetting the scroll makes a new data set show from its first column.
        scrollTo(0, 0);
        invalidate();
    }

    private int dip2px(float dp) {
        // Rounds to the nearest pixel: 9 dp at density 2.75 is 24.75, plus 0.5 gives 25.25, which
        // truncates to 25.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Rows of the hour grid: numberLine, limited by the value range and the hour labels.
     */
    private int gridRows() {
        // Takes the smallest of numberLine, the value span and the label count, and at least 1.
        // With numberLine 25, max 13 and min 0 this gives 13 rows, so only 04:00 to 15:00 get hour
        // rows.
        int rows = (int) Math.min(numberLine, maxValue - minValue);
        return Math.max(1, Math.min(rows, TIMES.size()));
    }

    /**
     * Height of a time within the grid, or -1 for a time outside it.
     */
    private float timeY(String time) {
        if (time == null || !time.contains(":")) {
            return -1;
        }
        String[] hm = time.split(":");
        // Only the hour is looked up, so "7:30" without a leading zero finds no label and that
        // time is dropped.
        int row = TIMES.indexOf(hm[0] + ":00");
        // Rejects row 0, the header, and any hour past the rows being shown.
        if (row < 1 || row >= gridRows()) {
            return -1;
        }
        int minute;
        try {
            minute = Integer.parseInt(hm[1].trim());
        } catch (NumberFormatException e) {
            // An unreadable minute counts as the top of the hour, so the block is kept rather than
            // dropped.
            minute = 0;
        }
        // With a 20 px row, 09:45 is row 6, so y = 6*20 + 45*20/60 = 135 px.
        return row * mRowHeight + minute * mRowHeight / 60f;
    }

    /**
     * A missing or malformed colour string falls back to the given colour instead of throwing from
     * onDraw.
     */
    private static int parseColor(String color, int fallback) {
        try {
            return Color.parseColor(color);
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int rows = gridRows();
        // The two extra rows hold recorded time and utilisation; a 540 px tall view with 25 grid
        // rows gives 20 px per row.
        mRowHeight = getHeight() / (float) (rows + 2);
        int columns = Math.max(weeks.size(), dates.size());
        // Content width minus view width: 10 columns plus the axis take 440 dp, so a 360 dp wide
        // view can scroll 80 dp.
        maxOffset = (int) Math.max(0, mLeft + columns * mColumnWidth - getWidth());
        float scroll = getScrollX();
        float durationTop = rows * mRowHeight;
        float rateTop = (rows + 1) * mRowHeight;

        // day columns, drawn under the fixed left axis
        for (int j = 0; j < columns; j++) {
            float x = mLeft + j * mColumnWidth;
            mFillPaint.setColor(Color.parseColor("#F1F6FA"));
            canvas.drawRect(x, 0, x + mColumnWidth, mRowHeight, mFillPaint);
            // Column lines run the full height, through the summary rows as well.
            canvas.drawLine(x, 0, x, getHeight(), mLinePaint);
            float cx = x + mColumnWidth / 2f;
            if (j < weeks.size()) {
                canvas.drawText(weeks.get(j), cx, mRowHeight * 0.45f, mTextPaint);
            }
            if (j < dates.size()) {
                canvas.drawText(dates.get(j), cx, mRowHeight * 0.9f, mTextPaint);
            }
        }
        for (int i = 1; i <= rows + 1; i++) {
            // Row lines start at the scroll position and run one view width, so they cover
            // whatever is on screen; the last one is the top of the utilisation row.
            canvas.drawLine(scroll, i * mRowHeight, scroll + getWidth(), i * mRowHeight, mLinePaint);
        }

        Path startPath = new Path();
        Path endPath = new Path();
        boolean hasPoint = false;
        for (DataModer moder : dataModers) {
            // Data is matched by date label: a DataModer whose date is not a column label is
            // skipped, and two with the same date draw into the same column.
            int index = dates.indexOf(moder.date);
            if (index < 0) {
                continue;
            }
            float left = mLeft + index * mColumnWidth;
            float cx = left + mColumnWidth / 2f;
            List<DataModer.TimeModel> models = moder.timeModels == null ? new ArrayList<>() : moder.timeModels;
            for (int i = 0; i < models.size(); i++) {
                DataModer.TimeModel model = models.get(i);
                float top = timeY(model.startTime);
                float bottom = timeY(model.endTime);
                // A session is drawn only when both ends fall inside the grid, so one running past
                // the last shown hour is not drawn at all.
                if (top < 0 || bottom < 0) {
                    continue;
                }
                mFillPaint.setColor(parseColor(model.color, END_COLOR));
                // 4 dp margins keep neighbouring days apart. The height is at least 1 px, so a
                // zero-length session, or one whose end comes before its start, shows as a thin
                // line.
                canvas.drawRect(left + dip2px(4), top, left + mColumnWidth - dip2px(4), Math.max(bottom, top + 1), mFillPaint);
            }
            // The points use the first session's start and the last session's end, so they are the
            // day's first start and last end only when sessions are listed in time order.
            if (isLines && !models.isEmpty()) {
                float start = timeY(models.get(0).startTime);
                float end = timeY(models.get(models.size() - 1).endTime);
                if (start >= 0 && end >= 0) {
                    // The first day with a point starts both paths and later days extend them, so
                    // days without points are bridged by one straight segment.
                    if (!hasPoint) {
                        startPath.moveTo(cx, start);
                        endPath.moveTo(cx, end);
                        hasPoint = true;
                    } else {
                        startPath.lineTo(cx, start);
                        endPath.lineTo(cx, end);
                    }
                    mFillPaint.setColor(START_COLOR);
                    canvas.drawCircle(cx, start, dip2px(2), mFillPaint);
                    mFillPaint.setColor(END_COLOR);
                    canvas.drawCircle(cx, end, dip2px(2), mFillPaint);
                }
            }
            // summary rows
            mTextPaint.setColor(Color.parseColor("#627584"));
            // Recorded duration is printed as given; a null value leaves the cell empty.
            if (moder.recordDuration != null) {
                canvas.drawText(moder.recordDuration, cx, durationTop + mRowHeight * 0.65f, mTextPaint);
            }
            // Below 15 percent the cell is green, and from 15 up it is red; the value is printed
            // as is, followed by a percent sign.
            mFillPaint.setColor(Color.parseColor(moder.utilization < 15 ? "#C1FFD6" : "#FDE1DD"));
            canvas.drawRect(left + 1, rateTop + 1, left + mColumnWidth, rateTop + mRowHeight, mFillPaint);
            canvas.drawText(moder.utilization + "%", cx, rateTop + mRowHeight * 0.65f, mTextPaint);
        }
        // The paths are stroked after all blocks, so the lines lie on top of them.
        if (isLines && hasPoint) {
            mPathPaint.setColor(START_COLOR);
            canvas.drawPath(startPath, mPathPaint);
            mPathPaint.setColor(END_COLOR);
            canvas.drawPath(endPath, mPathPaint);
        }

        // fixed left axis
        mFillPaint.setColor(Color.WHITE);
        // Offset by the scroll and drawn last, so the axis covers any column slid under it and
        // stays in place while the columns move.
        canvas.drawRect(scroll, mRowHeight, scroll + mLeft, getHeight(), mFillPaint);
        mFillPaint.setColor(Color.parseColor("#F1F6FA"));
        canvas.drawRect(scroll, 0, scroll + mLeft, mRowHeight, mFillPaint);
        float axisX = scroll + mLeft / 2f;
        canvas.drawText(dateTop == null ? "" : dateTop, axisX, mRowHeight * 0.45f, mTextPaint);
        canvas.drawText(dateBottom == null ? "" : dateBottom, axisX, mRowHeight * 0.9f, mTextPaint);
        // Each label is centred on the top line of its row, marking where that hour begins; only
        // rows 1 to rows-1 get labels.
        for (int i = 1; i < rows; i++) {
            canvas.drawText(TIMES.get(i), axisX, i * mRowHeight + mTextPaint.getTextSize() / 2f, mTextPaint);
        }
        // Fills the axis cells of both summary rows with the header tint before their labels are
        // drawn.
        canvas.drawRect(scroll, durationTop, scroll + mLeft, getHeight(), mFillPaint);
        canvas.drawText("记录时长", axisX, durationTop + mRowHeight * 0.65f, mTextPaint);
        canvas.drawText("24时利用率", axisX, rateTop + mRowHeight * 0.65f, mTextPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                // When there is room to scroll, the parent is asked not to intercept, so a
                // scrolling parent does not take the sideways drag; with nothing to scroll, the
                // parent may still intercept.
                getParent().requestDisallowInterceptTouchEvent(maxOffset > 0);
                return true;
            case MotionEvent.ACTION_MOVE:
                // Dragging right lowers the scroll, and the result is clamped to 0..maxOffset:
                // from 0 with maxOffset 80, a drag 100 px left stops at 80.
                int scrollX = (int) (getScrollX() - (event.getX() - lastX));
                scrollX = Math.max(0, Math.min(scrollX, maxOffset));
                scrollTo(scrollX, 0);
                lastX = event.getX();
                return true;
            default:
                // Up and cancel go to View's default handling, so the chart stops where the finger
                // left it.
                return super.onTouchEvent(event);
        }
    }
}
