/*
 * Draws one rectangle per page across the full width, colouring the selected page and greying the
 * rest. setViewPager stores the page count and repaints whenever a page is selected.
 */
package com.ixvera.self_discipline_lib.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

/**
 * ViewPager2 的页码指示条：每页一段，当前页高亮。
 */
public class MyViewPager2Indicator extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int count;
    private int current;

    public MyViewPager2Indicator(Context context) {
        this(context, null);
    }

    public MyViewPager2Indicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPager(ViewPager2 viewPager, int count) {
        this.count = count;
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                current = position;
                invalidate();
            }
        });
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn until setViewPager supplies a positive count. current starts at 0, so
        // the first page is highlighted.
        if (count <= 0) {
            return;
        }
        // Example: width 300 and count 3 give 100 px segments, and the second is drawn from 102 to
        // 198, leaving 2 px gaps on each side.
        float w = (float) getWidth() / count;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == current ? Color.parseColor("#4F7D96") : Color.parseColor("#DDDDDD"));
            canvas.drawRect(i * w + 2, 0, (i + 1) * w - 2, getHeight(), paint);
        }
    }
}
