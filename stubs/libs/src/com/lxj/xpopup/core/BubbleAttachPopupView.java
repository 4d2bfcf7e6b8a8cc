package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;

import androidx.annotation.NonNull;

/**
 * Stand-in for XPopup's BubbleAttachPopupView, written for this project: an attached popup in a
 * rounded bubble of a set colour, kept the arrow's height away from its anchor.
 */
public class BubbleAttachPopupView extends AttachPopupView {

    private final GradientDrawable bubble = new GradientDrawable();

    public BubbleAttachPopupView(@NonNull Context context) {
        super(context);
        bubble.setColor(0xFFFFFFFF);
        setBackground(bubble);
    }

    public BubbleAttachPopupView setBubbleBgColor(int color) {
        bubble.setColor(color);
        return this;
    }

    public BubbleAttachPopupView setBubbleRadius(int radius) {
        bubble.setCornerRadius(radius);
        return this;
    }

    public BubbleAttachPopupView setArrowHeight(int height) {
        defaultOffsetY = height;
        return this;
    }

    /** The bubble draws no arrow, so its width changes nothing. */
    public BubbleAttachPopupView setArrowWidth(int width) {
        return this;
    }
}
