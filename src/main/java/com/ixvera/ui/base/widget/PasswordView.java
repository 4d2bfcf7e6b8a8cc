/*
 * Draws a row of six square boxes and collects up to six digits in a StringBuilder, filling one
 * box with a dot for each digit. Input arrives two ways: from the soft keyboard through the custom
 * InputConnection, and from hardware keys through onKeyDown. Both paths go through addDigit and
 * deleteLast, which keep the length within 0..6, repaint and notify the listener. The listener is
 * optional. It is told of each change, of reaching six digits, of clearPassword and of the enter
 * key.
 */
package com.ixvera.ui.base.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

/**
 * Six-digit payment password entry: six boxes, a dot per typed digit. Digits come from the
 * number keyboard; delete removes the last one. The listener hears every change, the sixth
 * digit (complete), a clear, and the enter key.
 */
public class PasswordView extends View {

    private static final int LENGTH = 6;

    private final StringBuilder mPassword = new StringBuilder();
    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private PasswordListener mListener;

    public PasswordView(Context context) {
        this(context, null);
    }

    public PasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Focusable in touch mode lets the view keep focus after a tap, so the input method can
        // connect to it.
        setFocusable(true);
        setFocusableInTouchMode(true);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        mBorderPaint.setColor(Color.parseColor("#BFBFBF"));
        mDotPaint.setColor(Color.parseColor("#333333"));
    }

    public void setPasswordListener(PasswordListener listener) {
        this.mListener = listener;
    }

    public String getPassword() {
        return mPassword.toString();
    }

    public void clearPassword() {
        mPassword.setLength(0);
        invalidate();
        if (mListener != null) {
            mListener.passwordClear();
        }
    }

    /**
     * Marks the view as a text editor for the input method system, so a soft keyboard can be shown
     * and attached to it.
     */
    @Override
    public boolean onCheckIsTextEditor() {
        return true;
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // Asks for a numeric, masked keyboard with a Done action; the keyboard may still send
        // other characters, and addDigit drops them.
        outAttrs.inputType = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD;
        outAttrs.imeOptions = EditorInfo.IME_ACTION_DONE;
        // false means no full editor buffer behind the connection; committed text only reaches
        // mPassword through these overrides.
        return new BaseInputConnection(this, false) {
            @Override
            public boolean commitText(CharSequence text, int newCursorPosition) {
                // Committed text may hold several characters; for example "12a4" adds 1, 2 and 4
                // and skips the a.
                for (int i = 0; i < text.length(); i++) {
                    addDigit(text.charAt(i));
                }
                return true;
            }

            @Override
            public boolean deleteSurroundingText(int beforeLength, int afterLength) {
                // Every delete request removes exactly one digit, whatever lengths the keyboard
                // asks for.
                deleteLast();
                return true;
            }
        };
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9) {
            // The digit key codes are consecutive, so KEYCODE_7 minus KEYCODE_0 is 7, which gives
            // the char '7'.
            addDigit((char) ('0' + keyCode - KeyEvent.KEYCODE_0));
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            deleteLast();
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            if (mListener != null) {
                // isComplete is true only when all six digits are entered; the listener decides
                // what to do with a shorter entry.
                mListener.keyEnterPress(getPassword(), mPassword.length() == LENGTH);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void addDigit(char c) {
        // A seventh digit or a non-digit is ignored silently, with no repaint and no callback.
        if (c < '0' || c > '9' || mPassword.length() >= LENGTH) {
            return;
        }
        mPassword.append(c);
        invalidate();
        if (mListener != null) {
            mListener.passwordChange(getPassword());
            // Fires after passwordChange each time the length reaches six, so deleting and
            // retyping the last digit fires it again.
            if (mPassword.length() == LENGTH) {
                mListener.passwordComplete();
            }
        }
    }

    private void deleteLast() {
        if (mPassword.length() == 0) {
            return;
        }
        mPassword.deleteCharAt(mPassword.length() - 1);
        invalidate();
        if (mListener != null) {
            mListener.passwordChange(getPassword());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A box is a sixth of the width but no taller than the view. On a 600x80 px view the box
        // is 80, the row is 480 wide and starts at x=60.
        float box = Math.min(getWidth() / (float) LENGTH, getHeight());
        float left = (getWidth() - box * LENGTH) / 2f;
        float top = (getHeight() - box) / 2f;
        for (int i = 0; i < LENGTH; i++) {
            float l = left + i * box;
            canvas.drawRect(l, top, l + box, top + box, mBorderPaint);
            if (i < mPassword.length()) {
                // The dot's radius is an eighth of the box, so the dot spans a quarter of the
                // box's width.
                canvas.drawCircle(l + box / 2f, top + box / 2f, box / 8f, mDotPaint);
            }
        }
    }

    public interface PasswordListener {
        void passwordClear();

        void keyEnterPress(String password, boolean isComplete);

        void passwordChange(String password);

        void passwordComplete();
    }
}
