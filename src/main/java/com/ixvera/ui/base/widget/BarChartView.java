/*
 * Draws a horizontally scrollable stacked bar chart with Y labels in "/h" steps, grid lines and an
 * optional legend. Each X label gets one bar, built from the data segments of its matching
 * XYModer. setChartData() supplies the lists and resets scrolling. onDraw() derives the Y scale
 * from yList, lays out bars shifted by the current scroll and records maxOffset. onTouchEvent()
 * drags within [-maxOffset, 0] and hands the release velocity to a Scroller, whose progress
 * computeScroll() applies frame by frame, so maxOffset written by a draw bounds every later drag
 * and fling.
 */
package com.ixvera.ui.base.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.FontMetricsInt;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.Scroller;

import com.ixvera.ui.base.utils.TimeUtils;
import com.ixvera.ui.base.widget.chart.XYModer;
import com.yalantis.ucrop.util.DensityUtil;

import java.math.BigDecimal;
import java.util.List;

public class BarChartView extends View {

    private Paint axisPaint, barPaint;
    // 坐标轴视图范围
    private int axisWidth = DensityUtil.dip2px(getContext(), 1);
    private int axisColor = Color.parseColor("#D5DDE3");
    /**
     * Field initializers run after the View superclass constructor returns, so getContext() is
     * already available when these dp sizes are converted to pixels.
     */
    private int paddingLeft = DensityUtil.dip2px(getContext(), 1);
    private int paddingTop = DensityUtil.dip2px(getContext(), 1);
    private int paddingRight = DensityUtil.dip2px(getContext(), 1);
    private int paddingBottom = DensityUtil.dip2px(getContext(), 20);
    /**
     * Height of the band above paddingBottom that holds the X labels; the baseline axis and all
     * bar bottoms sit above it.
     */
    private int xTextHeight = DensityUtil.dip2px(getContext(), 20);
    // Y轴文字样式设置
    private int axisTextSize = DensityUtil.dip2px(getContext(), 10);
    private int axisTextColor = Color.parseColor("#666666");
    private TextPaint axisTextPaint;
    private TextPaint axisXTextPaint;
    private int axisXTextSize = DensityUtil.dip2px(getContext(), 10);
    private int axisXTextColor = Color.parseColor("#666666");
    private TextPaint barTextPaint;
    private int barTextSize = DensityUtil.dip2px(getContext(), 10);

    private int barTextColor = Color.BLACK;
    private int barTextHeight = DensityUtil.dip2px(getContext(), 15);

    // 柱子的宽度
    private int barWidthLeft = DensityUtil.dip2px(getContext(), 4);
    private int barWidth = DensityUtil.dip2px(getContext(), 20);
    // 相邻柱子的间隔距离
    private int barSpace = DensityUtil.dip2px(getContext(), 20);
    // 柱子的默认颜色
    private int barColor = Color.GREEN;

    // X轴 Y轴的坐标数值
    private List<Integer> yList;
    private List<String> xList;
    private List<XYModer> dataModers;


    private TextPaint LegendTextPaint;
    private Paint LegendPaint;
    private boolean isLegend;
    private String legendText;
    private String dayBegin;


    private Scroller scroller;
    /**
     * Scroll range in pixels; getScrollX() is kept between -maxOffset and 0, where a negative
     * value moves the bars left to reveal later ones.
     */
    private int maxOffset;
    private VelocityTracker tracker; // 用于测度x和y轴方向的速度的辅助类
    private float lastX;

    private float ageY;//Y轴每格高度
    private XYModer mXYModer;
    private int legendTextColor = Color.BLACK;
    private int legendTextSize = DensityUtil.dip2px(getContext(), 10);
    private int yListSize = 9;
    /**
     * Number of Y labels, the zero line included, so the height is split into scaleY steps;
     * onDraw() resets it to 9 on every pass.
     */
    private int scaleY = 9;


    public void setBarTextColor(int barTextColor) {
        this.barTextColor = barTextColor;
    }

    public void setBarWidth(int barWidth) {
        this.barWidth = barWidth;
    }

    public void setBarColor(int barColor) {
        this.barColor = barColor;
    }

    /**
     * Replaces all chart data at once; yList must not be null because its size is read here, and
     * onDraw() also reads index 1, so it needs at least two entries to draw.
     */
    public void setChartData(List<XYModer> dataModers, List<Integer> yList, List<String> xList, boolean isLegend, String legendText, String dayBegin) {
        this.yList = yList;
        this.xList = xList;
        this.dataModers = dataModers;
        this.isLegend = isLegend;
        this.legendText = legendText;
        yListSize = yList.size() + 1;
        this.dayBegin = dayBegin;
        // Stops any running fling and returns to the first bar, so a new data set never opens at a
        // stale scroll position.
        scroller.forceFinished(true);
        scrollTo(0, 0);
        invalidate();
    }

    public BarChartView(Context context) {
        this(context, null);
    }

    public BarChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All constructors end here, so the paints and the Scroller exist before any draw or touch
     * event.
     */
    public BarChartView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        axisPaint = new Paint();
        axisPaint.setStrokeWidth(axisWidth);
        axisPaint.setColor(axisColor);
        axisPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        axisPaint.setAntiAlias(true);

        axisTextPaint = new TextPaint();
        axisTextPaint.setAntiAlias(true);
        axisTextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        axisTextPaint.setTextSize(axisTextSize);
        axisTextPaint.setColor(axisTextColor);

        axisXTextPaint = new TextPaint();
        axisXTextPaint.setAntiAlias(true);
        axisXTextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        axisXTextPaint.setTextSize(axisXTextSize);
        axisXTextPaint.setColor(axisXTextColor);


        barTextPaint = new TextPaint();
        barTextPaint.setAntiAlias(true);
        barTextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        barTextPaint.setTextSize(barTextSize);
        barTextPaint.setColor(barTextColor);

        barPaint = new Paint();
        barPaint.setColor(barColor);
        barPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        barPaint.setAntiAlias(true);

        LegendPaint = new Paint();
        LegendPaint.setColor(barColor);
        LegendPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        LegendPaint.setAntiAlias(true);

        LegendTextPaint = new TextPaint();
        LegendTextPaint.setAntiAlias(true);
        LegendTextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        LegendTextPaint.setTextSize(legendTextSize);
        LegendTextPaint.setColor(legendTextColor);

        scroller = new Scroller(getContext());

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        // Nothing is drawn and maxOffset is left unchanged until yList has entries.
        if (yList == null || yList.size() == 0) {
            return;
        }
        // Undo the bold and stroke styling that X-label highlighting may have left on this paint
        // during the previous draw.
        axisTextPaint.setTypeface(Typeface.DEFAULT);
        axisTextPaint.setStrokeWidth(0);
        axisTextPaint.setStyle(Paint.Style.FILL);
        int measure;
        // measure is the top of the Y scale: 24 when the first two yList values are both zero,
        // otherwise the integer parsed from TimeUtils for |yList[1]|, at least 1, plus one more
        // when the minute part parses above zero.
        if (yList.get(1) == 0 && yList.get(0) == 0) {
            measure = 24;
        } else {
            measure = Integer
                    .parseInt(TimeUtils.formatSecondDateTimeHour(Math.abs(yList.get(1))));
            if (measure < 1) {
                measure = 1;
            } else if (Integer
                    .parseInt(TimeUtils.formatSecondDateTimeMM(Math.abs(yList.get(1)))) > 0) {
                measure = measure + 1;
            }
        }
        scaleY = 9;
        // Each of the 8 steps above zero is measure / 8, rounded up to one decimal. For
        // example, 10 gives 1.25, which becomes 1.3, and 24 gives 3.0.
        BigDecimal b = new BigDecimal((float) measure / (float) (scaleY - 1));
        double scaleXUpper = b.setScale(1, BigDecimal.ROUND_UP).doubleValue();
        // Width of the widest expected Y label plus two spare characters; it sets how far right
        // the Y axis starts.
        String maxXText = measure + "WW";
        int textUpper = (int) (axisTextPaint.measureText(maxXText) + 0.5);


        int yStartX = paddingLeft + axisWidth / 2 + textUpper;//Y轴原点X坐标
        int offsetXEnd = width - paddingRight;
        int offsetYStart = paddingTop;
        // Bottom of the plot area; the X labels take a further xTextHeight above this.
        int offsetYEnd = height - paddingBottom - axisWidth / 2;
        canvas.save();
        // The View framework shifts the canvas by -scrollX; translating back keeps the axes and
        // legend fixed, and only the bar positions below add getScrollX() to move with scrolling.
        canvas.translate(getScrollX(), 0);
        if (isLegend) {
            Rect rect = new Rect();
            // Legend is a 40 by 20 pixel swatch placed at half of the width left after the Y-axis
            // area and right padding, with its text 20 pixels right of it.
            rect.left = (width - yStartX - paddingRight) / 2;
            rect.top = offsetYStart;
            rect.right = rect.left + 40;
            rect.bottom = rect.top + 20;
            canvas.drawRect(rect, LegendPaint);


            FontMetricsInt metrics = LegendTextPaint.getFontMetricsInt();
            // Baseline that centers the legend text vertically on the swatch midpoint at rect.top
            // + 10.
            float LegendTextX = (metrics.bottom - metrics.top) / 2 - metrics.bottom + rect.top + 10;
            canvas.drawText(legendText, rect.right + 20, LegendTextX, LegendTextPaint);

        }
        // Integer division before the float assignment: an offsetYEnd of 400 gives 44, not 44.44.
        // cm is pixels per minute, because each step is scaleXUpper hours tall: with ageY 44 and
        // scaleXUpper 3.0, cm is 44 / 180, about 0.244, so 90 minutes are about 22 pixels, half a
        // step.
        ageY = offsetYEnd / scaleY;
        //  提前设置好时间轴的坐标

        double cm = (ageY / (60 * scaleXUpper));
        FontMetricsInt fontMetrics = axisTextPaint.getFontMetricsInt();
        // Offset from a line's y to the text baseline that centers the text on it.
        int baseline = (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom;
        for (int i = 0; i < scaleY; i++) {
            // The zero label is drawn without a grid line, since the baseline axis is drawn after
            // the loop.
            if (i == 0) {
                canvas.drawText(0.0 + "/h", 0, height - paddingBottom - xTextHeight, axisTextPaint);
            } else {
                float startY = baseline + (height - paddingBottom) - ageY * i - xTextHeight;
                // The label is computed with BigDecimal from decimal strings so that, for example,
                // 3 times 1.3 prints as "3.9" rather than a binary rounding artifact.
                canvas.drawText(new BigDecimal(String.valueOf(i)).multiply(new BigDecimal(String.valueOf(scaleXUpper))).toString() + "/h", 0, startY, axisTextPaint);
                canvas.drawLine(yStartX + 5, startY, offsetXEnd, startY, axisPaint);
            }
        }
        canvas.drawLine(yStartX, offsetYEnd - xTextHeight, offsetXEnd, offsetYEnd - xTextHeight, axisPaint);

        for (int i = 0; i < xList.size(); i++) {
            // Bar i is placed at fixed steps of barWidth + barSpace right of the Y axis and moved
            // by the scroll offset; with a 60-pixel step and a scroll of -120, bar 2 lands exactly
            // where bar 0 would be unscrolled.
            int start = (barWidth + barSpace) * i + yStartX + barWidthLeft + getScrollX();
            int end = start + barWidth;
            // Bars outside the plot area are skipped, while any bar that overlaps it even partly
            // is drawn in full.
            if (end > yStartX && start < offsetXEnd) {
                mXYModer = null;
                // No break: when several entries match the label, the last one wins.
                for (XYModer bean : dataModers) {
                    if (legendText.equals("周")) {
                        if (xList.get(i).equals(bean.week)) {
                            mXYModer = bean;
                        }
                    } else if (legendText.equals("月")) {
                        // Month mode strips leading zeros, so a month value whose second
                        // dash-separated part is "07" matches the label "7".
                        if (xList.get(i).equals(String.valueOf(bean.month.split("-")[1].replaceFirst("^0*", "")))) {
                            mXYModer = bean;
                        }
                    } else {

                        // Day mode compares the third dash-separated part of month with the part
                        // after the slash in the label, so "5/09" matches a month value ending in
                        // "-09"; a value without those parts throws.
                        if (bean.month.split("-")[2].equals(xList.get(i).split("/")[1])) {
                            mXYModer = bean;
                        }
                    }

                }
                if (mXYModer != null) {
                    // Distance from the view's bottom to the bottom of the next segment; it grows
                    // by each segment's height so the segments stack upward.
                    int end2 = paddingBottom + xTextHeight;
                    int allAllTime = 0;
                    for (int j = 0; j < mXYModer.data.size(); j++) {
                        allAllTime += mXYModer.data.get(j).all_time;
                        // Segments without their own color alternate between two fixed colors by
                        // index parity.
                        if (mXYModer.data.get(j).color == null) {
                            if (j % 2 == 0) {
                                barPaint.setColor(Color.parseColor("#C4B8FD"));
                            } else {
                                barPaint.setColor(Color.parseColor("#00ACC2"));
                            }
                        } else {

                            barPaint.setColor(Color.parseColor(mXYModer.data.get(j).color));
                        }

                        String[] split = TimeUtils.formatTimeHourMM(mXYModer.data.get(j).all_time).split(":");
                        // The formatted time's first field times 60 plus its second field, i.e.
                        // total minutes when the two fields are hours and minutes.
                        int allTime = Integer.parseInt(split[0]) * 60 + Integer.parseInt(split[1]);
                        int startHeight = (int) (height - end2 - allTime * cm);
                        canvas.drawRect(start, startHeight, end, height - end2, barPaint);
                        // Compound assignment narrows to int, so each segment's height is
                        // truncated as it is added to the stack.
                        end2 += allTime * cm;
                        if (j == mXYModer.data.size() - 1) {
                            barPaint.setColor(Color.parseColor("#00000000"));
                            canvas.drawRect(start, startHeight, end, height - end2, barPaint);
                        }
                    }

                    // A matched day whose segments add up to zero shows "0" at a fixed height
                    // above the labels instead of an empty slot.
                    if (allAllTime == 0) {
                        float textWidth = barTextPaint.measureText("0");
                        float startX = (float) (start + (barWidth - textWidth) / 2.0);
                        canvas.drawText("0", startX, height - xTextHeight - dip2px(30), barTextPaint);
                    }

                } else {
                    // Labels with no matching data entry show "无" in the same position.
                    float textWidth = barTextPaint.measureText("无");
                    float startX = (float) (start + (barWidth - textWidth) / 2.0);
                    canvas.drawText("无", startX, height - xTextHeight - dip2px(30), barTextPaint);
                }
                String s = xList.get(i) + legendText;
                // Label width is measured at the normal X-text size, so a highlighted label
                // enlarged by 2 is still centered using its normal width.
                float startTime = axisXTextPaint.measureText(s);
                int startTimeY = height - xTextHeight - baseline;
                Paint paint = new Paint();
                paint.setColor(axisXTextColor);
                paint.setStyle(Paint.Style.FILL);
                paint.setTextSize(axisXTextSize);
                paint.setAntiAlias(true);
                // dayBegin marks the label to highlight in orange, bold and 2 pixels larger; it is
                // split on "-", and month mode reads its second part while day mode reads its
                // second and third.
                if (dayBegin != null) {
                    String[] split = dayBegin.split("-");
                    if (legendText.equals("月")) {
                        if (s.equals(Integer.parseInt(split[1]) + "月")) {
                            paint.setColor(Color.parseColor("#FD864E"));
                            // axisTextPaint also draws the Y labels; onDraw() restores its
                            // style before they are drawn.
                            axisTextPaint.setTypeface(Typeface.DEFAULT_BOLD);
                            axisTextPaint.setStrokeWidth(0.7f);
                            axisTextPaint.setStyle(Paint.Style.FILL_AND_STROKE);
                            paint.setFakeBoldText(true);
                            paint.setTextSize(axisXTextSize + 2);

                        } else {
                            paint.setColor(axisXTextColor);
                            axisTextPaint.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                            paint.setTextSize(axisXTextSize);
                            paint.setFakeBoldText(false);
                        }
                    } else if (legendText.equals("周")) {
                        if (s.equals(dayBegin)) {
                            paint.setColor(Color.parseColor("#FD864E"));
                            axisTextPaint.setTypeface(Typeface.DEFAULT_BOLD);
                            paint.setFakeBoldText(true);
                            paint.setTextSize(axisXTextSize + 2);
                        } else {
                            paint.setColor(axisXTextColor);
                            axisTextPaint.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                            paint.setFakeBoldText(false);
                            paint.setTextSize(axisXTextSize);
                        }
                    } else {
                        if (s.equals(split[1] + "/" + split[2])) {
                            paint.setColor(Color.parseColor("#FD864E"));
                            axisTextPaint.setTypeface(Typeface.DEFAULT_BOLD);
                            axisTextPaint.setStrokeWidth(0.7f);
                            paint.setTextSize(axisXTextSize + 2);
                            axisTextPaint.setStyle(Paint.Style.FILL_AND_STROKE);
                            paint.setFakeBoldText(true);
                        } else {
                            paint.setColor(axisXTextColor);
                            axisTextPaint.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                            paint.setFakeBoldText(false);
                            paint.setTextSize(axisXTextSize);
                        }
                    }
                }
                // The label is centered under its bar and drawn 10 dp below the baseline axis.
                canvas.drawText(s, (float) (start + (barWidth - startTime) / 2.0), startTimeY + dip2px(10), paint);
                Log.d(getScrollX() + "", startTime + "onDraw: " + ((float) (start + (barWidth - startTime) / 2.0)) + "----" + start);
            }
        }
        // The bars' width beyond the plot area between the Y axis and the right padding, recomputed
        // on every draw and clamped to at least 0. The touch handler uses the last drawn value, so
        // no scrolling is possible before the first draw.
        maxOffset = xList.size() * (barWidth + barSpace) - (offsetXEnd - yStartX);
        Log.d("TAG", "DrawBorderLineAndText111: " + maxOffset);
        if (maxOffset < 0) {
            maxOffset = 0;
        }
        canvas.restore();
    }


    /**
     * 触摸回调
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true for every action keeps this view receiving the rest of the gesture.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch stops any fling, and the tracker drops old samples so the release
                // velocity reflects only this gesture.
                scroller.forceFinished(true);
                if (tracker != null) {
                    tracker.clear();
                }
                lastX = event.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                // The tracker is obtained lazily on the first move and released in setTracker(),
                // so a tap with no move creates none and starts no fling.
                if (tracker == null) {
                    tracker = VelocityTracker.obtain();
                }
                if (tracker != null) {
                    tracker.addMovement(event);
                }
                // The finger's movement is added to the scroll and clamped to [-maxOffset, 0]: at
                // -50, moving right by 80 gives 30, clamped to 0; with maxOffset 400 at -380,
                // moving left by 50 gives -430, clamped to -400.
                float moveX = getScrollX() + (event.getX() - lastX);
                int normalMoveX = (int) Math.min(0, moveX);
                normalMoveX = Math.max(normalMoveX, -maxOffset);
                scrollTo(normalMoveX, 0);
                lastX = event.getX();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setTracker();
                break;
        }
        invalidate();
        return true;
    }


    private void setTracker() {
        if (tracker != null) {
            // 1000表示初始化速度的单位为px/s，默认为px/ms
            tracker.computeCurrentVelocity(1000);
            scroller.forceFinished(true);
            // The fling starts at the current scroll with half the release velocity and uses the
            // same [-maxOffset, 0] limits as dragging.
            scroller.fling(getScrollX(), 0, (int) (tracker.getXVelocity() * 0.5), 0, -maxOffset, 0, 0, 0);
            tracker.recycle();
        }
        // Cleared so the next move obtains a fresh tracker.
        tracker = null;
    }

    @Override
    public void computeScroll() {
        // Runs as part of each draw; while the fling is active it applies the next position and
        // requests another frame, ending once the Scroller reports it has finished.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), 0);
            postInvalidate();
        }

    }

    private int dip2px(float dpValue) {
        // Pixels are dp times screen density, rounded half up: 30 dp at density 3.0 gives 90.
        final float scale = getContext().getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 提供精确的除法运算，结果按指定小数位向下舍入。
     *
     * @param v1    被除数
     * @param v2    除数
     * @param scale 小数点后保留几位
     * @return 相除后的结果
     */
    public static double divMax(int v1, int v2, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }
        // Converting through Double.toString gives exact decimals such as "7.0". Flooring rounds
        // toward negative infinity, so divMax(7, 2, 0) is 3.0 while divMax(-7, 2, 0) is -4.0, and
        // a zero divisor makes BigDecimal throw ArithmeticException.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.divide(b2, scale, BigDecimal.ROUND_FLOOR).doubleValue();
    }

}
