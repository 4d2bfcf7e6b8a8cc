package com.ixvera.ui.base.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

/**
 * String checks and view capture.
 */
public class StringUtil {

    public static boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0 || "null".equals(str);
    }

    /**
     * Draws the whole content of a (scroll) view, including the part scrolled out of sight, on a
     * white background. For a ViewGroup the height is the sum of its children's heights.
     *
     * @param type which capture is taken (1 report, 2 plan/label summary); both are drawn the
     *             same way
     */
    public static Bitmap getBitmapByView(View view, int type) {
        int width = Math.max(1, view.getWidth());
        int height = 0;
        if (view instanceof ViewGroup && ((ViewGroup) view).getChildCount() > 0) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                height += group.getChildAt(i).getHeight();
            }
        } else {
            height = view.getHeight();
        }
        height = Math.max(1, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        if (view instanceof ViewGroup && ((ViewGroup) view).getChildCount() > 0) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                canvas.save();
                canvas.translate(child.getLeft(), child.getTop());
                child.draw(canvas);
                canvas.restore();
            }
        } else {
            view.draw(canvas);
        }
        return bitmap;
    }
}
