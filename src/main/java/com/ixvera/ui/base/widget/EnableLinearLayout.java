package com.ixvera.ui.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

/**
 * LinearLayout that can take its children's touches: with intercept on, a tap anywhere on it
 * goes to its own click listener instead of a child.
 */
public class EnableLinearLayout extends LinearLayout {

    private boolean mIsIntercept;

    public EnableLinearLayout(Context context) {
        super(context);
    }

    public EnableLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setmIsIntercept(boolean isIntercept) {
        this.mIsIntercept = isIntercept;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return mIsIntercept || super.onInterceptTouchEvent(ev);
    }
}
