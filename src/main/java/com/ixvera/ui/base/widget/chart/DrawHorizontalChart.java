/*
 * A custom View that draws a weekly time chart. Each day column gets one bar per time span, a line
 * joins every day's first start time and another joins every day's last end time, and two summary
 * rows show record duration and utilization. onMeasure fixes the view size and derives row height
 * and minute height from the margins and numberLine. onDraw turns the canvas a quarter turn, then
 * draws the grid and labels, the bars, and the lines, in that order, from the lists given to
 * setData and setCoordinateValue. Drags and flings scroll the view horizontally between 0 and
 * -maxOffset through a Scroller and computeScroll, and DrawBorderLineAndText recomputes that bound
 * on every draw.
 */
package com.ixvera.ui.base.widget.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.Scroller;

import com.ixvera.ui.base.R;

import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.List;

/**
 * Layout in the rotated drawing frame: day column j spans x from mBrokenLineLeft + j*averageWidth
 * to one averageWidth further. Row k spans y from k*averageHeight to (k+1)*averageHeight. Hour
 * rows come first, row numberLine holds the record duration, and row numberLine+1 holds the
 * utilization.
 */
public class DrawHorizontalChart extends View {
    //折线相关参数
    private float mCircleWidth = 2;
    private float radius = 5;
    private Scroller scroller;
    private VelocityTracker tracker;
    /**
     * lastX is the touch x from the previous DOWN or MOVE event, so each MOVE scrolls by only the
     * distance moved since then.
     */
    private float lastX, mNeedDrawHeight;


    //坐标系相关参数
    private float mBrokenLineLeft = dip2px(20);//图的左右坐标相关
    private float mBrokenLineTop = dip2px(30);

    /**
     * The top and bottom margins only shrink mNeedDrawHeight and so set the row height; nothing is
     * drawn at them directly.
     */
    private float mBrokenLineBottom = dip2px(60);
    private float mBrokenLinerRight = dip2px(30);

    private float[] value = null;

    private float[] value1 = null;

    private float[] value2 = null;

    private float[] value3 = null;

    private float[] value4 = null;

    private float[] value5 = null;

    private float[] value6 = null;

    /**
     * averageHeight is the height of one row and also of one hour on the time axis; averageMinute
     * is one sixtieth of it, and averageWidth is one day column's width in px.
     */
    private float averageHeight, mNeedDrawWidth, averageMinute;
    private int averageWidth;
    /**
     * Largest scroll distance in px, never below 0, recomputed at the end of every
     * DrawBorderLineAndText; touch and fling clamp scrollX to [-maxOffset, 0].
     */
    private int maxOffset;
    /**
     * Fixed at 360dp by 750dp in onMeasure and again in onDraw, whatever the measure spec says.
     */
    private int mViewHeight, mViewWidth;
    private float maxVlaue = 27.55f;
    private float minValue = -1;
    private float calculateValue, averageValue;

    private float maxXVlaue = 40, minXValue = 1, averageXValue;
    /**
     * Number of hour rows including the header row; it must exceed 1 for averageHeight to be
     * finite, and it must not exceed the 25 entries of times because row labels come from
     * times.get(i).
     */
    private float numberLine = 7;

    private Paint mTextPaint, mTextCuPaint;//坐标点文字、边框文字
    private Paint mBorderLinePaint;//边框线色
    private int mBorderLineColor = Color.parseColor("#E5EAEF");
    private int mBorderWidth = 1;

    private int mBorderTextColor = Color.parseColor("#8C99A7");
    private float mBorderTextSize = 10;

    private Paint mHorizontalLinePaint, mDashLinePaint;//边框横线线
    private int mBorderTransverseLineColor = Color.parseColor("#E5EAEF");
    private float mBorderTransverseLineWidth = 1;


    private Paint mBrokenLinePaint, mBrokenLineTextPaint;//折线
    private int mBrokenLineColor = Color.BLUE;
    private int mBrokenLineTextColor = Color.parseColor("#8C99A7");
    private float mBrokenLineWidth = 3;
    private float mBrokenLineTextSize = 15;

    private Paint mCirclePaint;
    private int mCircleColor = Color.BLUE;

    private DashPathEffect effects;

    public Point[] mPoints;//坐标点集合

    /**
     * The two text lines drawn in the header corner cell of row 0 in the left column.
     */
    private String dateNew = "日期";
    private String dateNewTwo = "";
    /**
     * week gives the top label and the count of day columns. dateTitle gives the second label of
     * each column and maps a DataModer's date to its column through indexOf, so it needs at least
     * as many entries as week.
     */
    private List<String> week = Arrays.asList("一", "二", "三", "四", "五", "六", "日");
    private List<String> dateTitle = Arrays.asList("一", "二", "三", "四", "五", "六", "日");
    /**
     * Entry 0 labels the header row, and entries 1 to 24 run from 04:00 through 03:00 of the next
     * morning, so a time's row is its index here. The lookup key is the hour plus ":00": "07:30"
     * becomes "07:00", index 4. An hour missing from the list gives -1, one row above the header.
     */
    private List<String> times = Arrays.asList("日期", "04:00", "05:00", "06:00", "07:00", "08:00", "09:00", "10:00", "11:00", "12:00", "13:00", "14:00", "15:00", "16:00", "17:00", "18:00", "19:00", "20:00", "21:00", "22:00", "23:00", "00:00", "01:00", "02:00", "03:00");
    /**
     * Must be set through setData before the first draw, since both data drawing methods iterate
     * it.
     */
    private List<DataModer> dataModers;

    public DrawHorizontalChart(Context context) {
        super(context);
        // Paints take the field values at this point. A later setter reaches the drawing only
        // where draw code reads the field again, as the local paints of DrawLineCircle and the
        // line color reset in DrawBorderLineAndText do.
        initPaint();
    }

    public DrawHorizontalChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public void setRadius(float radius) {
        this.radius = dip2px(radius);
    }

    public void setCircleWidth(float circleWidth) {
        this.mCircleWidth = dip2px(circleWidth);
    }

    /**
     * Takes dp and stores px. Call it before layout, since onMeasure derives mNeedDrawHeight and
     * the row height from these margins.
     */
    public void setBrokenLineLTRB(float left, float top, float right, float bottom) {
        this.mBrokenLineLeft = dip2px(left);
        this.mBrokenLineTop = dip2px(top);
        this.mBrokenLinerRight = dip2px(right);
        this.mBrokenLineBottom = dip2px(bottom);
    }

    public int getViewWidth() {
        return mViewWidth;
    }

    public int getViewHeight() {
        return mViewHeight;
    }

    public float getCircleWidth() {
        return mCircleWidth;
    }

    public float getRadius() {
        return radius;
    }

    public float getBrokenLineLeft() {
        return mBrokenLineLeft;
    }

    public float getBrokenLineTop() {
        return mBrokenLineTop;
    }

    public float getBrokenLineBottom() {
        return mBrokenLineBottom;
    }

    public float getBrokenLinerRight() {
        return mBrokenLinerRight;
    }

    public float getNeedDrawWidth() {
        return mNeedDrawWidth;
    }

    public float getNeedDrawHeight() {
        return mNeedDrawHeight;
    }

    public Point[] getPoints() {
        return mPoints;
    }

    /**
     * mBrokenLinePaint is created only here, so getBrokenLinePaint returns null until the first
     * call.
     */
    public void setValue(float[] value) {
        this.value = value;

        if (mBrokenLinePaint == null) {
            mBrokenLinePaint = new Paint();
            mBrokenLinePaint.setAntiAlias(true);
            mBrokenLinePaint.setStyle(Paint.Style.STROKE);
        }

        // Reads the current mBrokenLineWidth, so setBrokenLineWidth must come before setValue to
        // affect this paint; the color comes from the theme_color resource, not from
        // mBrokenLineColor.
        mBrokenLinePaint.setStrokeWidth(mBrokenLineWidth);
        mBrokenLinePaint.setColor(getContext().getResources().getColor(R.color.theme_color));
    }

    public void setMaxVlaue(float maxVlaue) {
        this.maxVlaue = maxVlaue;
    }

    public void setMaxXVlaue(float maxXVlaue) {
        this.maxXVlaue = maxXVlaue;
    }

    public void setMinValue(float minValue) {
        this.minValue = minValue;
    }

    public void setNumberLine(float numberLine) {
        this.numberLine = numberLine;
    }

    public void setBorderLineColor(int mBorderLineColor) {
        this.mBorderLineColor = mBorderLineColor;
    }

    public void setBorderTextColor(int mBorderTextColor) {
        this.mBorderTextColor = mBorderTextColor;
    }

    public void setBorderTextSize(float mBorderTextSize) {
        this.mBorderTextSize = dip2px(mBorderTextSize);
    }

    public void setBorderTransverseLineColor(int mBorderTransverseLineColor) {
        this.mBorderTransverseLineColor = mBorderTransverseLineColor;
    }

    public void setBrokenLineColor(int mBrokenLineColor) {
        this.mBrokenLineColor = mBrokenLineColor;
    }

    public void setBrokenLineTextColor(int mBrokenLineTextColor) {
        this.mBrokenLineTextColor = mBrokenLineTextColor;
    }

    public void setBrokenLineTextSize(float mBrokenLineTextSize) {
        this.mBrokenLineTextSize = dip2px(mBrokenLineTextSize);
    }

    public void setCircleColor(int mCircleColor) {
        this.mCircleColor = dip2px(mCircleColor);
    }

    public void setBorderWidth(float mBorderWidth) {
        this.mBorderWidth = dip2px(mBorderWidth);
    }

    public void setBorderTransverseLineWidth(float mBorderTransverseLineWidth) {
        this.mBorderTransverseLineWidth = dip2px(mBorderTransverseLineWidth);
    }

    public void setBrokenLineWidth(float mBrokenLineWidth) {
        this.mBrokenLineWidth = dip2px(mBrokenLineWidth);
    }

    public Paint getBorderLinePaint() {
        return mBorderLinePaint;
    }

    public Paint getTextPaint() {
        return mTextPaint;
    }

    public Paint getBrokenLinePaint() {
        return mBrokenLinePaint;
    }

    public Paint getBrokenLineTextPaint() {
        return mBrokenLineTextPaint;
    }

    public Paint getCirclePaint() {
        return mCirclePaint;
    }

    public Paint getHorizontalLinePaint() {
        return mHorizontalLinePaint;
    }

    /**
     * Multiplies by the screen density and adds 0.5 before the int cast, which rounds positive
     * results to the nearest pixel: 20 at density 2.625 is 52.5, plus 0.5 gives 53.
     */
    private int dip2px(float pxValue) {
        final float scale = getContext().getResources().getDisplayMetrics().density;
        return (int) (pxValue * scale + 0.5f);
    }

    /**
     * super.onMeasure keeps the default measured size. The fields set here only feed the drawing
     * math, so they reflect whatever margins and numberLine were set before this pass.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //求出控件需要的宽、高
        mViewHeight = dip2px(360);
        mViewWidth = dip2px(750);

        calculateValue = maxVlaue - minValue;

        initNeedDrawWidthAndHeight();
        // With the defaults, 27.55 - (-1) = 28.55 divided by 6 gives about 4.758 per row; the x
        // step is (40 - 1) / 5 = 7.8.
        averageValue = calculateValue / (numberLine - 1);
        averageXValue = (maxXVlaue - minXValue) / (5);
    }

    /**
     * With the default 30dp top and 60dp bottom margins, 360dp - 90dp = 270dp of height. With
     * numberLine 7 that is 45dp per row and 0.75dp per minute.
     */
    private void initNeedDrawWidthAndHeight() {
        mNeedDrawWidth = dip2px(20);
        mNeedDrawHeight = mViewHeight - mBrokenLineTop - mBrokenLineBottom;
        averageHeight = mNeedDrawHeight / (numberLine - 1);
        averageWidth = dip2px(20);
        averageMinute = averageHeight / 60;
    }

    /**
     * The Scroller used by flings is created here. The two text paints are right aligned, so every
     * x they are drawn at marks where the text ends.
     */
    private void initPaint() {
        scroller = new Scroller(getContext());
        if (mTextPaint == null) {
            mTextPaint = new Paint();
            initPaint(mTextPaint);
        }
        mTextPaint.setTextSize(mBorderTextSize);
        mTextPaint.setTextAlign(Paint.Align.RIGHT);
        mTextPaint.setColor(Color.parseColor("#627584"));

        if (mTextCuPaint == null) {
            mTextCuPaint = new Paint();
            initPaint(mTextCuPaint);
        }
        // This size is in raw pixels, not converted from dp like mBorderTextSize.
        mTextCuPaint.setTextSize(12);
        mTextCuPaint.setTextAlign(Paint.Align.RIGHT);
        mTextCuPaint.setColor(Color.parseColor("#627584"));


        if (mBorderLinePaint == null) {
            mBorderLinePaint = new Paint();
            initPaint(mBorderLinePaint);
        }
        mBorderLinePaint.setTextSize(mBorderTextSize);
        mBorderLinePaint.setStrokeWidth(mBorderWidth);
        mBorderLinePaint.setColor(mBorderLineColor);

        if (mCirclePaint == null) {
            mCirclePaint = new Paint();
            initPaint(mCirclePaint);
        }
        mCirclePaint.setStrokeWidth(mCircleWidth);
        mCirclePaint.setColor(mCircleColor);

        if (mBrokenLineTextPaint == null) {
            mBrokenLineTextPaint = new Paint();
            initPaint(mBrokenLineTextPaint);
        }


        mBrokenLineTextPaint.setTextAlign(Paint.Align.CENTER);
        mBrokenLineTextPaint.setColor(mBrokenLineTextColor);
        mBrokenLineTextPaint.setTextSize(mBrokenLineTextSize);

        if (mHorizontalLinePaint == null) {
            mHorizontalLinePaint = new Paint();
            initPaint(mHorizontalLinePaint);
        }
        mHorizontalLinePaint.setStrokeWidth(mBorderTransverseLineWidth);
        mHorizontalLinePaint.setColor(mBorderTransverseLineColor);
        // The stroke width is set three times and only the last call counts, giving
        // mBorderTransverseLineWidth.
        mDashLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mDashLinePaint.setStyle(Paint.Style.STROKE);
        mDashLinePaint.setStrokeWidth(1);
        mDashLinePaint.setTextSize(30);
        mDashLinePaint.setStrokeWidth(10);
        mDashLinePaint.setColor(Color.parseColor("#627584"));
        mDashLinePaint.setStrokeWidth(mBorderTransverseLineWidth);
        // The intervals alternate on and off: 1px dash, 4px gap, 7px dash, 8px gap, repeating
        // every 20px and starting 1px into the pattern.
        effects = new DashPathEffect(new float[]{1, 4, 7, 8}, 1);
        mDashLinePaint.setPathEffect(effects);

    }

    private void initPaint(Paint paint) {
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
    }

    /**
     * After rotate(90) and the translate, a point (x, y) in the drawing frame lands at screen
     * (310dp - y, x), before the view's own scroll shift. Day columns therefore run down the
     * screen and time runs leftward. The grid is drawn first so that the bars and then the lines
     * sit on top of it.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        canvas.rotate(90);
        canvas.translate(0, -dip2px(310));//向右移动距离
        super.onDraw(canvas);
        mViewHeight = dip2px(360);
        mViewWidth = dip2px(750);
        DrawBorderLineAndText(canvas);
        DrawRectangle(canvas);
        DrawLineCircle(canvas);

    }

    /**
     * For each day with time models, one point goes on the start line at the first model's start
     * and one on the end line at the last model's end, both at the column's center x. The growing
     * paths are stroked again after each day.
     */
    public void DrawLineCircle(Canvas canvas) {
        Path startDiatalPath = new Path();
        Path endDiatalPath = new Path();
        Paint pathDiatalPath = new Paint();
        pathDiatalPath.setColor(Color.parseColor("#FD864E"));
        pathDiatalPath.setStyle(Paint.Style.STROKE);
        pathDiatalPath.setTextSize(mBorderTextSize);
        pathDiatalPath.setStrokeWidth(mBorderWidth);

        Paint pointerStartPaint = new Paint();
        pointerStartPaint.setStyle(Paint.Style.FILL);
        pointerStartPaint.setTextSize(mBorderTextSize);
        pointerStartPaint.setStrokeWidth(mBorderWidth);
        pointerStartPaint.setColor(Color.parseColor("#FD864E"));

        Paint pathEndPath = new Paint();
        pathEndPath.setColor(Color.parseColor("#4F7D96"));
        pathEndPath.setStyle(Paint.Style.STROKE);
        pathEndPath.setTextSize(mBorderTextSize);
        pathEndPath.setStrokeWidth(mBorderWidth);

        Paint pointerEndPaint = new Paint();
        pointerEndPaint.setStyle(Paint.Style.FILL);
        pointerEndPaint.setTextSize(mBorderTextSize);
        pointerEndPaint.setStrokeWidth(mBorderWidth);
        pointerEndPaint.setColor(Color.parseColor("#4F7D96"));
        // The first day that has data opens both paths with moveTo; every later one extends them
        // with lineTo.
        boolean moved = false;
        for (int l = 0; l < dataModers.size(); l++) {
            DataModer resultsDTO = dataModers.get(l);
            String date = resultsDTO.date;
            // A date missing from dateTitle gives -1, which places the day one column left of
            // column 0.
            int index = dateTitle.indexOf(date);
            // averageWidth is an int, so the half width uses integer division: 55 gives 27.
            float left = mBrokenLineLeft + averageWidth / 2 + getScrollX();
            left = left + index * averageWidth;
            List<DataModer.TimeModel> timeModels = resultsDTO.timeModels;


            // A day without time models gets no point; the lines join the days that have one.
            if (timeModels.isEmpty()) {
                continue;
            }
            // The line uses the first start and the last end, which assumes the models are in
            // time order.
            DataModer.TimeModel timeModel = timeModels.get(0);
            String startTime = timeModel.startTime;
            // Expects "HH:mm". A text without a colon throws ArrayIndexOutOfBoundsException, and
            // non-numeric minutes throw NumberFormatException.
            String[] s = startTime.split(":");
            int startMinute = Integer.parseInt(s[1]);
            float startMidea = times.indexOf(s[0] + ":00");
            // The added and subtracted averageHeight cancel, leaving hourIndex*averageHeight +
            // minutes*averageMinute. With 45dp rows, "07:30" gives 4*45 + 30*0.75 = 202.5dp.
            float startTop =
                    startMidea * averageHeight + (startMinute * averageMinute) + averageHeight - averageHeight;

            DataModer.TimeModel timeModel1 = timeModels.get(timeModels.size() - 1);
            String endTime = timeModel1.endTime;
            String[] e = endTime.split(":");
            int endMinute = Integer.parseInt(e[1]);
            float endTvg = times.indexOf(e[0] + ":00");
            // Same mapping for the end: with 45dp rows, "01:15" is index 22, so 22*45 + 15*0.75 =
            // 1001.25dp.
            float endTop =
                    endTvg * averageHeight + (averageHeight + (endMinute * averageMinute)) - averageHeight;
            if (!moved) {
                moved = true;
                startDiatalPath.moveTo(left, startTop);
                endDiatalPath.moveTo(left, endTop);
            } else {
                startDiatalPath.lineTo(left, startTop);
                endDiatalPath.lineTo(left, endTop);
            }

            // Circles, with a radius of 5 raw px, and time labels appear only when the two time
            // texts differ, but the point still joins the lines either way.
            if (!startTime.equals(endTime)) {
                canvas.drawCircle(left, startTop, 5, pointerStartPaint);
                canvas.drawCircle(left, endTop, 5, pointerEndPaint);
                // These paints are left aligned, so each label starts 5dp left of the column
                // center, the start label 3dp above its point and the end label 8dp below.
                canvas.drawText(startTime, left - dip2px(5), startTop - dip2px(3), pointerStartPaint);
                canvas.drawText(endTime, left - dip2px(5), endTop + dip2px(8), pointerEndPaint);
            }
            canvas.drawPath(startDiatalPath, pathDiatalPath);
            canvas.drawPath(endDiatalPath, pathEndPath);
        }
    }

    /**
     * For each day, draws one bar per time model spanning its start to its end, then the record
     * duration cell and the utilization cell of that day's column.
     */
    public void DrawRectangle(Canvas canvas) {
        Paint textNumPaint = new Paint();
        textNumPaint.setColor(Color.BLACK);
        textNumPaint.setTextAlign(Paint.Align.CENTER);
        textNumPaint.setTextSize(25);

        Paint backgroundPaint = new Paint();
        backgroundPaint.setColor(Color.parseColor("#FEDAC9"));
        backgroundPaint.setStyle(Paint.Style.FILL);

        Paint shapePaint = new Paint();
        shapePaint.setStyle(Paint.Style.FILL);
        for (int k = 0; k < dataModers.size(); k++) {
            DataModer resultsDTO = dataModers.get(k);
            String date = resultsDTO.date;
            int index = dateTitle.indexOf(date);
            List<DataModer.TimeModel> timeModels = resultsDTO.timeModels;
            // The bar edges include getScrollX(), while the two summary cells below use no scroll
            // offset.
            float left = mBrokenLineLeft + getScrollX();
            left = left + index * averageWidth;
            float rihgt = averageWidth + mBrokenLineLeft + getScrollX();
            rihgt = rihgt + index * averageWidth;
            for (int i = 0; i < timeModels.size(); i++) {
                DataModer.TimeModel timeModel = timeModels.get(i);
                // Models at even positions use their own color text, which Color.parseColor
                // rejects with IllegalArgumentException if it is malformed; odd positions use a
                // fixed color.
                if (i % 2 == 0) {
                    //设置颜色
                    backgroundPaint.setColor(Color.parseColor(timeModel.color));
                } else {
                    backgroundPaint.setColor(Color.parseColor("#00ACC2"));
                }
                String startTime = timeModel.startTime;
                String[] s = startTime.split(":");
                int startMinute = Integer.parseInt(s[1]);
                float startMidea = times.indexOf(s[0] + ":00");
                // Same time-to-y mapping as DrawLineCircle, so the bars and the lines line up.
                float top = startMidea * averageHeight + (startMinute * averageMinute) + averageHeight - averageHeight;
                String[] e = timeModel.endTime.split(":");
                Integer.parseInt(e[0]);
                int endMinute = Integer.parseInt(e[1]);
                float endTvg = times.indexOf(e[0] + ":00");
                float bottom =
                        endTvg * averageHeight + (averageHeight + (endMinute * averageMinute)) - averageHeight;
                canvas.drawRect(left, top, rihgt, bottom, backgroundPaint);//测试矩形所在起始位置
            }




            //日期的颜色
            backgroundPaint.setColor(Color.parseColor("#F1F6FA"));
            // The 1dp insets on the left and top keep the grid line between cells visible.
            canvas.drawRect(mBrokenLineLeft + averageWidth * index + dip2px(1), averageHeight * numberLine + dip2px(1), mBrokenLineLeft + averageWidth * index + averageWidth, averageHeight * (numberLine + 1), backgroundPaint);
            resultsDTO.recordDuration.split(" ");
            // mTextPaint is right aligned, so the text ends 5dp inside the column's right edge and
            // sits 4dp below the row's middle.
            canvas.drawText(resultsDTO.recordDuration, mBrokenLineLeft + averageWidth * (index + 1) - dip2px(5f), (numberLine * averageHeight) + (averageHeight / 2) + dip2px(4), mTextPaint);//文本所在位置

            String card = "#FFA79B";
            String bg = "#FDE1DD";
            // alpha is used only as the end coordinate of the gradient below, not as transparency.
            int alpha = 255;
            // Utilization bands: 0 is tested exactly; the bands from 15 upward include their lower
            // bounds. Only NaN falls through to the last branch and draws green.
            if (resultsDTO.utilization == 0) {
                card = "#6FFFC2";
                bg = "#C1FFD6";
                alpha = 255;
            } else if (resultsDTO.utilization < 15) {
                card = "#6FFFC2";
                bg = "#C1FFD6";
                alpha = 102;
            } else if (resultsDTO.utilization >= 15 && resultsDTO.utilization < 37.5) {
                alpha = 102;
                card = "#FFA79B";
                bg = "#FDE1DD";
            } else if (resultsDTO.utilization >= 37.5) {
                card = "#FFA79B";
                bg = "#FDE1DD";
            } else {
                card = "#6FFFC2";
                bg = "#C1FFD6";
            }
            // The gradient runs from the canvas origin to (alpha, alpha) and mirrors beyond it, so
            // a cell's colors depend on its position; 102 repeats the band faster than 255.
            shapePaint.setShader(new LinearGradient(0, 0, alpha, alpha, Color.parseColor(bg), Color.parseColor(card), Shader.TileMode.MIRROR));

            canvas.drawRect(mBrokenLineLeft + averageWidth * index + dip2px(1), averageHeight * (numberLine + 1) + dip2px(1), mBrokenLineLeft + averageWidth * index + averageWidth, averageHeight * (numberLine + 2), shapePaint);
            // Float concatenation keeps one decimal at least: 40f prints as "40.0%".
            canvas.drawText(resultsDTO.utilization + "%", mBrokenLineLeft + averageWidth * (index + 1) - averageWidth / 3, (numberLine + 1) * averageHeight + (averageHeight / 2) + dip2px(4), mTextPaint);//文本所在位置
        }
    }

    /**
     * Builds a smooth curve: each pair of points is joined by a cubic curve whose two control
     * points share the pair's middle x. Points (0,100) and (60,40) get controls (30,100) and
     * (30,40). With fewer than two points the path stays empty.
     */
    private void addLine(Canvas canvas, Point[] drawLinePoints, Paint paintCircle) {
        if (drawLinePoints != null) {
            Path path = new Path();
            Path stopPath = new Path();
            for (int i = 0; i < drawLinePoints.length; i++) {
                Point startPoint = drawLinePoints[i];
                if (i != drawLinePoints.length - 1) {
                    Point endPoint = drawLinePoints[i + 1];
                    // Integer division: x values 0 and 61 give a middle of 30.
                    int wt = (startPoint.x + endPoint.x) / 2;
                    Point point3 = new Point();
                    Point point4 = new Point();
                    point3.y = startPoint.y;
                    point3.x = wt;
                    point4.y = endPoint.y;
                    point4.x = wt;
                    if (i == 0) {
                        path.moveTo(startPoint.x, startPoint.y);//设置Path的起点
                        stopPath.moveTo(startPoint.x, startPoint.y);//设置Path的起点
                    }
                    path.cubicTo(point3.x, point3.y, point4.x, point4.y, endPoint.x, endPoint.y);
                    stopPath.cubicTo(point3.x, point3.y, point4.x, point4.y, endPoint.x, endPoint.y);
                } else {
                    // stopPath follows the same curve, then drops to the baseline y =
                    // mNeedDrawHeight + mBrokenLineTop and returns to the first point, outlining
                    // the area under the curve.
                    stopPath.lineTo(startPoint.x, getNeedDrawHeight() + getBrokenLineTop());
                    stopPath.lineTo(drawLinePoints[0].x, getNeedDrawHeight() + getBrokenLineTop());
                    stopPath.lineTo(drawLinePoints[0].x, drawLinePoints[0].y);
                }
            }
            canvas.drawPath(path, paintCircle);
        }
    }

    /**
     * Draws the left label column, the day header cells, the column dividers, the hour rows and
     * their labels, and then recomputes maxOffset from the measured width.
     */
    private void DrawBorderLineAndText(Canvas canvas) {
        Paint backgroundPaint = new Paint();
        backgroundPaint.setColor(Color.parseColor("#F1F6FA"));
        backgroundPaint.setStyle(Paint.Style.FILL);

        // Left column cells that label the record duration row and the utilization row; the 1dp
        // top inset keeps the row line visible.
        canvas.drawRect(0, numberLine * averageHeight + dip2px(1), mBrokenLineLeft, (numberLine + 1) * averageHeight, backgroundPaint);//记录
        canvas.drawText("记录", mBrokenLineLeft - dip2px(8), numberLine * averageHeight + (averageHeight / 2), mTextCuPaint);//文本所在位置
        canvas.drawText("时长", mBrokenLineLeft - dip2px(8), numberLine * averageHeight + (averageHeight / 2) + dip2px(5), mTextCuPaint);//文本所在位置


        canvas.drawRect(0, (numberLine + 1) * averageHeight + dip2px(1), mBrokenLineLeft, (numberLine + 2) * averageHeight, backgroundPaint);
        canvas.drawText("24时", mBrokenLineLeft - dip2px(8), (numberLine + 1) * averageHeight + (averageHeight / 2), mTextPaint);//文本所在位置
        canvas.drawText("利用率", mBrokenLineLeft - dip2px(6), (numberLine + 1) * averageHeight + (averageHeight / 2) + dip2px(5), mTextPaint);//文本所在位置

        mHorizontalLinePaint.setColor(mBorderTransverseLineColor);
        // Closes the grid at the bottom of the utilization row, y = (numberLine+2)*averageHeight,
        // across the full view width.
        canvas.drawLine(0, averageHeight * (numberLine + 1) + averageHeight, mViewWidth, averageHeight * (numberLine + 1) + averageHeight, mHorizontalLinePaint);

        mHorizontalLinePaint.setColor(Color.parseColor("#FFFFFF"));
        mHorizontalLinePaint.setTextSize(dip2px(3));
        // Index j reads both week and dateTitle, so a dateTitle shorter than week throws
        // IndexOutOfBoundsException.
        for (int j = 0; j < week.size(); j++) {
            float x = mBrokenLineLeft + averageWidth * j;
            backgroundPaint.setColor(Color.parseColor("#F1F6FA"));
            canvas.drawRect(x, 0, x + averageWidth, averageHeight, backgroundPaint);//星期的白色背景矩形


            backgroundPaint.setColor(Color.parseColor("#55F1F6FA"));
            // The bottom works out to numberLine*averageHeight, so this translucent band stops
            // where the summary rows begin.
            canvas.drawRect(x, mBrokenLineLeft, x + averageWidth, averageHeight * (2 + numberLine) - averageHeight * 2, backgroundPaint);


            // White divider at each column's left edge, running from the top to the bottom of the
            // utilization row.
            canvas.drawLine(x, 0, x, averageHeight * (2 + numberLine), mHorizontalLinePaint);
            String stringWeek = week.get(j);
            canvas.drawText(stringWeek, mBrokenLineLeft + averageWidth * (j) + (averageWidth / 2) + getScrollX(), averageHeight / 2f, mTextCuPaint);
            String stringDate = dateTitle.get(j);
            // averageHeight/3f*3 equals averageHeight, so the date label's baseline sits on the
            // bottom of row 0.
            canvas.drawText(stringDate, mBrokenLineLeft + averageWidth * (j) + (averageWidth / 2) + dip2px(3) + getScrollX(), averageHeight / 3f * 3, mTextPaint);
        }
        // Row tick lines in the left column use this color; the fixed colors set on
        // mHorizontalLinePaint here are why draw code resets it to mBorderTransverseLineColor
        // first.
        mHorizontalLinePaint.setColor(Color.parseColor("#627584"));
        // Row i is labeled with times.get(i) at one third of its height, and its tick line is
        // drawn at its bottom, (i+1)*averageHeight.
        for (int i = 0; i < numberLine; i++) {
            float top = (averageHeight * i);

            backgroundPaint.setColor(Color.parseColor("#55F1F6FA"));
            // Row 0 is the header corner: a filled cell, a bottom line, and the two texts from
            // setDate and setDateTop.
            if (i == 0) {
                backgroundPaint.setColor(Color.parseColor("#F1F6FA"));
                canvas.drawRect(0, 0, mBrokenLineLeft, averageHeight, backgroundPaint);//分钟第一条灰色背景矩形

                canvas.drawLine(0, top + averageHeight, mBrokenLineLeft, top + averageHeight, mHorizontalLinePaint);
                canvas.drawText(dateNew, mBrokenLineLeft / 2 + dip2px(8), top + averageHeight / 2f, mTextCuPaint);
                canvas.drawText(dateNewTwo, mBrokenLineLeft / 2 + dip2px(4), top + averageHeight / 2f + dip2px(4), mTextPaint);
            } else if (i == 8 || i == 20) {
                // For i = 8 and i = 20 the dashed line at (i+1)*averageHeight is the top of the
                // 12:00 row and of the 00:00 row, and it spans the whole width. These rows are
                // reached only when numberLine exceeds 8 or 20.
                Path path = new Path();
                path.moveTo(0, top + averageHeight);
                path.lineTo(mViewWidth, top + averageHeight);
                canvas.drawPath(path, mDashLinePaint);//点线

                canvas.drawText(times.get(i), mBrokenLineLeft - dip2px(5), top + averageHeight / 3f, mTextCuPaint);
            } else if (i != numberLine - 1f) {
                canvas.drawLine(0, top + averageHeight, mBrokenLineLeft, top + averageHeight, mHorizontalLinePaint);
                canvas.drawText(times.get(i), mBrokenLineLeft - dip2px(5), top + averageHeight / 3f, mTextCuPaint);
            } else {
                // The last hour row gets no tick line, and its label is centered vertically.
                canvas.drawText(times.get(i), mBrokenLineLeft - dip2px(5), top + averageHeight / 2f, mTextCuPaint);
            }
        }
        // Total column width minus the visible plot width: 7 columns of 60px is 420, and a width
        // of 1080 minus margins of 60 and 90 is 930, so the result is negative and clamps to 0,
        // meaning no scrolling.
        maxOffset = (int) (week.size() * averageWidth - (getMeasuredWidth() - mBrokenLineLeft - mBrokenLinerRight));
        if (maxOffset < 0) {
            maxOffset = 0;
        }

    }

    /**
     * 保留一位小数
     */
    private String floatKeepTwoDecimalPlaces(float num) {
        // Keeps one decimal with DecimalFormat's default half-even rounding: 3.14 gives "3.1" and
        // 2.25 gives "2.2".
        DecimalFormat df = new DecimalFormat("0.0");
        return df.format(num);
    }

    /**
     * 获取坐标点集合
     *
     * @param array        数据源
     * @param needH        控件需要的值域高度
     * @param needW        控件需要的宽度
     * @param needValue    需要经过的值域大小
     * @param minValue     y轴最小值
     * @param mLeftCoordinate   左坐标
     * @param mTopCoordinate   上坐标
     * @return 坐标点集合
     */
    public Point[] getPoints(float[] array, float needH, float needW, float needValue, float minValue, float mLeftCoordinate, float mTopCoordinate) {
        // Value units per pixel. With needH 270, needValue 28.55, minValue -1 and top 90, the
        // value -1 maps to y 360 and 27.55 maps to y 90, so larger values sit higher.
        double ratio = (double) needValue / needH;//经过值和经过高度的比值
        // A one-element array divides by zero, which makes x NaN, and the int cast turns it into
        // 0. An empty array returns an empty result.
        float everyWidth = needW / (array.length - 1);
        Point[] ps = new Point[array.length];
        for (int i = 0; i < array.length; i++) {
            int y = (int) (needH + mTopCoordinate - (float) ((array[i] - minValue) / ratio));
            Point p = new Point((int) (i * everyWidth + mLeftCoordinate), y);
            ps[i] = p;
        }
        return ps;
    }

    /**
     * Stores the reference, so later changes to the list show up on the next draw.
     */
    public void setData(List<DataModer> dataModers) {
        this.dataModers = dataModers;

    }

    /**
     * name fills the top labels and sets the column count, and value fills the second labels and
     * is searched for each DataModer's date; value must be at least as long as name.
     */
    public void setCoordinateValue(List<String> name, List<String> value) {
        this.week = name;
        this.dateTitle = value;
    }

    /**
     * Sets the first header corner line (dateNew).
     */
    public void setDate(String dateTop) {
        dateNew = dateTop;
    }

    /**
     * Sets the second header corner line (dateNewTwo).
     */
    public void setDateTop(String dateBottom) {
        dateNewTwo = dateBottom;
    }

    /**
     * DOWN records the start x, MOVE scrolls by the finger's x movement within [-maxOffset, 0],
     * and UP or CANCEL turns the tracked velocity into a fling. Every event ends with a redraw.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_MOVE://处理移动的点数据
                // The tracker is obtained on the first MOVE, so the DOWN event itself is not part
                // of the velocity sample.
                if (tracker == null) {
                    tracker = VelocityTracker.obtain();
                }
                if (tracker != null) {
                    tracker.addMovement(event);
                }
                // Adds the x distance since the previous event to the current scroll before
                // clamping.
                int scrollX = (int) (getScrollX() + (event.getX() - lastX));//左右移动事件，做实时更新数据操作
                scrollX = Math.min(0, scrollX);//限制左滑最大宽度，宽度是 0
                scrollX = Math.max(scrollX, -maxOffset);//限制右滑最大宽度，等于负最大偏移量
                scrollTo(scrollX, 0);//滑动大视图
                lastX = event.getX();
                break;
            case MotionEvent.ACTION_UP:

                setTracker();

                break;
            case MotionEvent.ACTION_DOWN:
                // Only a tracker left over from an earlier gesture can exist here; clearing it
                // drops its old samples.
                if (tracker != null) {
                    tracker.clear();
                }
                lastX = event.getX();
                break;
            case MotionEvent.ACTION_CANCEL:

                setTracker();

                break;
        }


        // Returning true claims the whole gesture, so the later MOVE and UP events keep arriving.
        invalidate();//再次刷新视图
        return true;
    }

    /**
     * A tap with no MOVE has no tracker, so no fling starts.
     */
    private void setTracker() {
        if (tracker != null) {
            // Velocity is in px per second; the fling uses half of it, stops any fling still
            // running, and is bounded to the same [-maxOffset, 0] range as dragging.
            tracker.computeCurrentVelocity(1000);//计算当前的速度
            scroller.forceFinished(true);
            //开始触发滑动，缓慢滑动后停止
            scroller.fling(getScrollX(), 0, (int) (tracker.getXVelocity() * 0.5), 0, -maxOffset, 0, 0, 0);
            // The tracker is recycled and nulled so the next gesture obtains a fresh one.
            tracker.recycle();
        }
        tracker = null;
    }

    @Override
    public void computeScroll() {
        // Called during drawing while a fling runs. Each frame applies the Scroller's position and
        // asks for another frame, until computeScrollOffset returns false.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), 0);
            postInvalidate();
        }
    }



}
