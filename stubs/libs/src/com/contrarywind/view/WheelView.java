/*
 * Draws a column of items with the selection held in the middle, and moves it only while a finger
 * drags, one item per 40 dp row; unlike Android-PickerView's WheelView, it has no fling, no
 * inertia and no curved 3D drawing.
 */
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.interfaces.IPickerViewData;
import com.contrarywind.listener.OnItemSelectedListener;

/**
 * Stand-in for the WheelView of Android-PickerView, written for this project: a column of
 * items, the selected one in the middle between two divider lines with two more shown above and
 * below. Dragging up or down moves the selection one item per row height.
 */
public class WheelView extends View {

    private static final int VISIBLE = 5;

    private WheelAdapter adapter;
    private int currentItem;
    private String label;
    private OnItemSelectedListener onItemSelectedListener;
    private int textColorCenter = 0xFF2A2A2A;
    private int textColorOut = 0xFFA8A8A8;
    private int dividerColor = 0xFFD5D5D5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float itemHeight;
    private float lastY;
    private float dragged;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        paint.setTextSize(16 * density);
        paint.setTextAlign(Paint.Align.CENTER);
        itemHeight = 40 * density;
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        setCurrentItem(currentItem);
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    /** Selects the item at index, kept within the items there are. */
    public void setCurrentItem(int currentItem) {
        int count = adapter == null ? 0 : adapter.getItemsCount();
        this.currentItem = Math.max(0, Math.min(currentItem, count - 1));
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    public void setTextColorCenter(int textColorCenter) {
        this.textColorCenter = textColorCenter;
        invalidate();
    }

    public void setTextColorOut(int textColorOut) {
        this.textColorOut = textColorOut;
        invalidate();
    }

    public void setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
        invalidate();
    }

    /** The text shown for the item at index. */
    public String getContentText(int index) {
        Object item = adapter.getItem(index);
        if (item instanceof IPickerViewData) {
            return ((IPickerViewData) item).getPickerViewText();
        }
        return String.valueOf(item);
    }

    private void moveBy(int steps) {
        int count = adapter == null ? 0 : adapter.getItemsCount();
        if (count == 0) {
            return;
        }
        int target = Math.max(0, Math.min(currentItem + steps, count - 1));
        if (target != currentItem) {
            currentItem = target;
            invalidate();
            if (onItemSelectedListener != null) {
                // The listener fires during the drag, once for each move event that crosses a row,
                // so one drag can report several indices; the library's WheelView reports the
                // selected item only after its scroll has come to rest.
                onItemSelectedListener.onItemSelected(currentItem);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                dragged = 0;
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                dragged += lastY - event.getY();
                lastY = event.getY();
                int steps = (int) (dragged / itemHeight);
                if (steps != 0) {
                    dragged -= steps * itemHeight;
                    moveBy(steps);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = (int) (itemHeight * VISIBLE);
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            height = MeasureSpec.getSize(heightMeasureSpec);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerTop = (getHeight() - itemHeight) / 2;
        paint.setColor(dividerColor);
        canvas.drawLine(0, centerTop, getWidth(), centerTop, paint);
        canvas.drawLine(0, centerTop + itemHeight, getWidth(), centerTop + itemHeight, paint);
        int count = adapter == null ? 0 : adapter.getItemsCount();
        if (count == 0) {
            return;
        }
        float baseline = itemHeight / 2 - (paint.descent() + paint.ascent()) / 2;
        for (int offset = -VISIBLE / 2; offset <= VISIBLE / 2; offset++) {
            int index = currentItem + offset;
            if (index < 0 || index >= count) {
                continue;
            }
            String text = getContentText(index);
            if (offset == 0 && label != null) {
                text = text + label;
            }
            paint.setColor(offset == 0 ? textColorCenter : textColorOut);
            canvas.drawText(text, getWidth() / 2f, centerTop + offset * itemHeight + baseline, paint);
        }
    }
}
