/*
 * Custom view that repeats a translucent red text watermark across its area. setUserName builds
 * the text from three strings. onDraw lays the text out with a StaticLayout as wide as the view
 * and stamps it at eleven fixed points on a grid that divides the view into tenths, each copy
 * rotated 30 degrees counter-clockwise. setUserName has to be called before the first draw,
 * because StaticLayout needs non-null text.
 */
package com.ixvera.yanji.tools_lib;

import android.content.Context;
import android.graphics.Canvas;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

public class WaterMarkView extends View {

    private String waterMark;
    private String name;

    public WaterMarkView(Context context) {
        super(context);
        initWaterMark();
    }

    public WaterMarkView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWaterMark();
    }

    public WaterMarkView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initWaterMark();
    }

    public void setUserName(String userName, String userNumber, String jingNumber) {
        // Builds two lines: userName, three spaces and jingNumber, then a CRLF break, then
        // userNumber. It does not call invalidate, so the new text appears only on the next draw.
        name = userName + "   " + jingNumber + "\r\n" + userNumber;
    }

    private void initWaterMark() {
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();

        TextPaint textPaint = new TextPaint();
        // Alpha 0x78 is 120 of 255, about 47% opaque, and text size 30 is in pixels.
        textPaint.setARGB(0x78, 0xDF, 0x16, 0x1c);
        textPaint.setTextSize(30);
        textPaint.setAntiAlias(true);

        StaticLayout layout = new StaticLayout(name, textPaint, w, Layout.Alignment.ALIGN_NORMAL, 1.f, 0.0f, true);

        // Grid cell size: integer division, then widened to float
        float tempW = w / 10;
        float tempH = h / 10;

        // Anchor points of the eleven watermark copies
        float[] cx = new float[]{0,tempW, tempW*5, 0, tempW*4, tempW*8,
                tempW, tempW*5, tempW*9, tempW*4, tempW*8};
        // Example: on a 1000x2000 view, tempW = 100 and tempH = 200, so the third copy sits at
        // (500, 300) and the tenth at y = 2000, the bottom edge.
        float[] cy = new float[]{tempH, tempH*3, tempH*3/2, tempH*6, tempH*9/2, tempH*3,
                tempH*17/2, tempH*7, tempH*11/2, tempH*10, tempH*17/2};
        for (int i = 0; i < 11; i++) {
            canvas.save();
            canvas.translate(cx[i], cy[i]);

            // The rotation pivots on the translated anchor, so each copy's top-left corner stays
            // on its point, and restore undoes both changes before the next copy.
            canvas.rotate(-30);

            layout.draw(canvas);

            canvas.restore();
        }
    }
}
