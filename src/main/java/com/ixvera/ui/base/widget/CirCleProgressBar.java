/*
 * Draws a circular progress indicator: a full background ring, then a round-capped arc over it
 * that starts at the top and sweeps clockwise in proportion to the progress, then an optional
 * centred label. Each setter changes a paint, the progress or the text and calls invalidate, so
 * onDraw repaints from the stored fields. The ring fits the smaller side of the view and is
 * centred along the other side.
 */
package com.ixvera.ui.base.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Ring progress: a background ring, an arc from the top clockwise for the progress (0..100) and
 * optionally a text in the middle.
 */
public class CirCleProgressBar extends View {

    private final Paint mBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private float mProgress;
    private boolean mShowText;
    private String mText = "";

    public CirCleProgressBar(Context context) {
        this(context, null);
    }

    public CirCleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Both strokes are 4 dp; onDraw insets the ring by the background stroke width only, so
        // the progress arc lines up with the ring because the two widths match.
        float density = getResources().getDisplayMetrics().density;
        mBgPaint.setStyle(Paint.Style.STROKE);
        mBgPaint.setStrokeWidth(4 * density);
        mBgPaint.setColor(Color.parseColor("#E5E5E5"));
        mProgressPaint.setStyle(Paint.Style.STROKE);
        mProgressPaint.setStrokeWidth(4 * density);
        mProgressPaint.setStrokeCap(Paint.Cap.ROUND);
        mProgressPaint.setColor(Color.parseColor("#4F7D96"));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        // scaledDensity follows the user's font size setting, so the label grows with it, while
        // the stroke widths use plain density.
        mTextPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        mTextPaint.setColor(Color.parseColor("#333333"));
    }

    public void setCircleBgColor(int color) {
        mBgPaint.setColor(color);
        invalidate();
    }

    public void setCircleColor(int color) {
        mProgressPaint.setColor(color);
        invalidate();
    }

    /**
     * @param show whether the text is drawn in the middle
     */
    public void setText(boolean show, String text) {
        mShowText = show;
        mText = text == null ? "" : text;
        invalidate();
    }

    /**
     * @param progress percent, 0..100
     */
    public void setCurrentProgress(float progress) {
        // Clamped to 0..100: for example 130 becomes 100 and -5 becomes 0, so the arc never sweeps
        // more than a full circle.
        mProgress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = mBgPaint.getStrokeWidth();
        float size = Math.min(getWidth(), getHeight());
        // Half the stroke is inset on each side so the thick line stays inside the view. For a
        // 200x100 px view with a 12 px stroke, size is 100, left is 56, top is 6 and the oval is
        // 88 px across.
        float left = (getWidth() - size) / 2f + stroke / 2f;
        float top = (getHeight() - size) / 2f + stroke / 2f;
        mRect.set(left, top, left + size - stroke, top + size - stroke);
        canvas.drawArc(mRect, 0, 360, false, mBgPaint);
        // -90 degrees is twelve o'clock; 25 percent sweeps 90 degrees, ending at three o'clock.
        canvas.drawArc(mRect, -90, 360 * mProgress / 100f, false, mProgressPaint);
        if (mShowText) {
            Paint.FontMetrics fm = mTextPaint.getFontMetrics();
            // ascent is negative, so subtracting the mean of ascent and descent centres the glyphs
            // on the view's middle instead of placing their baseline there.
            float baseline = getHeight() / 2f - (fm.ascent + fm.descent) / 2f;
            canvas.drawText(mText, getWidth() / 2f, baseline, mTextPaint);
        }
    }
}
