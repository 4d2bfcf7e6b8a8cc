package com.ixvera.yanji.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The progress line above the main tab bar: its width is split into one segment per tab and
 * the first {@code count} segments are filled, so tab n shows n + 1 segments.
 */
public class BottomOutNavigation extends View {

    private static final int SEGMENTS = 5;

    private final Paint mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTrackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mCount = 1;

    public BottomOutNavigation(Context context) {
        this(context, null);
    }

    public BottomOutNavigation(Context context, AttributeSet attrs) {
        super(context, attrs);
        mFillPaint.setColor(Color.parseColor("#4F7D96"));
        mTrackPaint.setColor(Color.parseColor("#E5E5E5"));
    }

    /**
     * @param count number of filled segments, 1..5
     */
    public void setCount(int count) {
        mCount = Math.max(0, Math.min(SEGMENTS, count));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        canvas.drawRect(0, 0, width, height, mTrackPaint);
        float segment = width / (float) SEGMENTS;
        canvas.drawRect(0, 0, segment * mCount, height, mFillPaint);
    }
}
