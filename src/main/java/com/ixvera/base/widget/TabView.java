/*
 * A centred 15 sp text view with a checked state. When checked it shows bold dark text and a 20 dp
 * by 3 dp bar centred on its bottom edge; when unchecked it shows grey normal text and no bar.
 * setChecked sets the colour, weight and selected state together, then redraws.
 */
package com.ixvera.base.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text tab of a top tab row: the checked tab shows dark bold text with a short underline,
 * the others grey normal text.
 */
public class TabView extends AppCompatTextView {

    private static final int CHECKED_COLOR = Color.parseColor("#333333");
    private static final int UNCHECKED_COLOR = Color.parseColor("#999999");

    private final Paint mIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean mChecked;

    public TabView(Context context) {
        this(context, null);
    }

    public TabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mIndicatorPaint.setColor(Color.parseColor("#4F7D96"));
        // Applies the unchecked look at construction, so a new tab starts grey.
        setChecked(false);
    }

    public void setData(String title, boolean checked) {
        setText(title);
        setChecked(checked);
    }

    public void setChecked(boolean checked) {
        mChecked = checked;
        // The selected state lets state-list backgrounds or colours follow the checked state as
        // well.
        setSelected(checked);
        setTextColor(checked ? CHECKED_COLOR : UNCHECKED_COLOR);
        setTypeface(null, checked ? Typeface.BOLD : Typeface.NORMAL);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The bar is drawn after the text, so it sits on top. Example at density 2 and width 200
        // px: the bar spans x 80 to 120 and runs from height minus 6 down to the bottom edge.
        if (mChecked) {
            float density = getResources().getDisplayMetrics().density;
            float half = 10 * density;
            float cx = getWidth() / 2f;
            canvas.drawRect(cx - half, getHeight() - 3 * density, cx + half, getHeight(), mIndicatorPaint);
        }
    }
}
