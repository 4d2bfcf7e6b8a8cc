/*
 * A row that slides left to reveal a menu view placed beyond its right edge. Measuring gives the
 * content the full width and stretches the menu to the row's height. Layout puts the menu just
 * off-screen, and scrolling the group by up to the menu's width brings it in. Horizontal drags are
 * intercepted and tracked with scrollTo. On release the row snaps fully open or closed. It reports
 * status 1 while moving and 2 or 0 at the end.
 */
package com.ixvera.self_discipline_lib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * 左滑菜单行：内容视图占满一行，左滑露出右侧菜单。状态 0 关闭，1 滑动中，2 菜单已打开。
 */
public class SwipePlanLayout extends ViewGroup {

    public interface OnSlideListener {
        void onSlide(View view, int status);
    }

    private View contentView;
    private View rightView;
    private OnSlideListener onSlideListener;
    private final int touchSlop;
    private float downX;
    private float lastX;
    private boolean dragging;

    public SwipePlanLayout(Context context) {
        this(context, null);
    }

    public SwipePlanLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setContentView(View view) {
        if (contentView != null) removeView(contentView);
        contentView = view;
        // Index 0 keeps the content as the first child. scrollTo(0, 0) closes the row whenever a
        // view is replaced.
        addView(view, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        scrollTo(0, 0);
    }

    public void setRightView(View view) {
        if (rightView != null) removeView(rightView);
        rightView = view;
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        scrollTo(0, 0);
    }

    public void setOnSlideListener(OnSlideListener listener) {
        onSlideListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        if (contentView != null) {
            contentView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            height = contentView.getMeasuredHeight();
        }
        if (rightView != null) {
            // Measured twice: first unconstrained to learn its natural size, then exactly at its
            // own width and at the row height, which is the taller of content and menu.
            rightView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            height = Math.max(height, rightView.getMeasuredHeight());
            rightView.measure(MeasureSpec.makeMeasureSpec(rightView.getMeasuredWidth(), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        if (contentView != null) contentView.layout(0, 0, width, contentView.getMeasuredHeight());
        // Placed from x = width, so it stays outside the visible area until getScrollX() is
        // positive.
        if (rightView != null) rightView.layout(width, 0, width + rightView.getMeasuredWidth(), b - t);
    }

    private int menuWidth() {
        return rightView == null ? 0 : rightView.getMeasuredWidth();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // lastX is also set here because once this group starts intercepting, the DOWN has
            // already gone to a child and onTouchEvent first sees a MOVE.
            downX = lastX = ev.getX();
            dragging = false;
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE && Math.abs(ev.getX() - downX) > touchSlop) {
            dragging = true;
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                // Returning true on DOWN keeps later events coming when no child consumed the
                // touch.
                return true;
            case MotionEvent.ACTION_MOVE:
                // A finger moving left lowers getX and raises scrollX by the same amount, clamped
                // to 0..menu width. Example: scrollX 40, lastX 300, new x 280 gives 60.
                int x = (int) (getScrollX() + lastX - ev.getX());
                scrollTo(Math.max(0, Math.min(menuWidth(), x)), 0);
                lastX = ev.getX();
                if (onSlideListener != null) onSlideListener.onSlide(this, 1);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // With a 200 px menu, scrollX 120 is past 100 and opens to 200, while scrollX 90
                // closes to 0.
                boolean open = getScrollX() > menuWidth() / 2;
                scrollTo(open ? menuWidth() : 0, 0);
                dragging = false;
                if (onSlideListener != null) onSlideListener.onSlide(this, open ? 2 : 0);
                return true;
        }
        return super.onTouchEvent(ev);
    }
}
