package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

/**
 * Stand-in for XPopup's AttachPopupView, written for this project: a popup placed just below the
 * builder's atView, lined up with the anchor's left edge, or its right edge when the anchor sits
 * in the right half of the screen. Without an anchor it is centred.
 */
public class AttachPopupView extends BasePopupView {

    /** Gap between the anchor and the popup, in pixels. */
    protected int defaultOffsetY = 0;

    public AttachPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void placeWindow(Window window) {
        View anchor = popupInfo.atView;
        if (anchor == null) {
            super.placeWindow(window);
            return;
        }
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        if (location[0] + anchor.getWidth() / 2 > screenWidth / 2) {
            params.gravity = Gravity.TOP | Gravity.END;
            params.x = screenWidth - location[0] - anchor.getWidth();
        } else {
            params.gravity = Gravity.TOP | Gravity.START;
            params.x = location[0];
        }
        params.y = location[1] + anchor.getHeight() + defaultOffsetY;
        window.setAttributes(params);
    }
}
