/*
 * A single-digit card in which a centered TextView fills the frame and shows the digit kept in the
 * field. flip parses text and shows it, and smoothFlip advances from the current digit by way of
 * flip.
 */
package com.ixvera.self_discipline_lib.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * 翻页时钟的一张数字卡片：显示一位数字，flip 直接翻到指定数字，smoothFlip 向后翻若干位。
 */
public class FlipLayout extends FrameLayout {

    private final TextView digitView;
    private int digit;

    public FlipLayout(Context context) {
        this(context, null);
    }

    public FlipLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        digitView = new TextView(context);
        digitView.setGravity(Gravity.CENTER);
        digitView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 36);
        digitView.setTextColor(Color.parseColor("#4F7D96"));
        digitView.setText("0");
        addView(digitView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * 翻到给定的数字（一位字符串）
     */
    public void flip(String value) {
        try {
            // The modulo keeps the last digit, so "12" shows 2. Text that is not a number is
            // ignored and the current digit stays.
            digit = Integer.parseInt(value.trim()) % 10;
        } catch (NumberFormatException e) {
            return;
        }
        digitView.setText(String.valueOf(digit));
    }

    /**
     * 向后翻 count 位，9 之后回到 0
     */
    public void smoothFlip(int count, boolean isMinus) {
        // A count of zero or less changes nothing. Example: digit 8 with count 5 gives (8+5)%10 =
        // 3.
        if (count <= 0) {
            return;
        }
        flip(String.valueOf((digit + count) % 10));
    }
}
