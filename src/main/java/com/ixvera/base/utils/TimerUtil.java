/*
 * Runs a one-minute countdown on a TextView. While it runs, the view is disabled and shows the
 * seconds left, updated every second. When the countdown ends, or the view leaves its window, the
 * view gets back its starting text and is enabled again.
 */
package com.ixvera.base.utils;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

/**
 * 60-second countdown on a "get code" button: disabled and showing the seconds left while it
 * runs, back to its own text and enabled when it ends.
 */
public class TimerUtil {

    private static final long TOTAL = 60 * 1000L;

    private final TextView mTextView;
    private final CharSequence mText;
    private CountDownTimer mTimer;

    public TimerUtil(TextView textView) {
        this.mTextView = textView;
        // The text at construction is what every reset restores.
        this.mText = textView.getText();
        textView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // Stopping the timer on detach keeps it from updating a view that is no longer
                // shown.
                if (mTimer != null) {
                    mTimer.cancel();
                    mTimer = null;
                    mTextView.setText(mText);
                    mTextView.setEnabled(true);
                }
            }
        });
    }

    public void timers() {
        mTextView.setEnabled(false);
        mTimer = new CountDownTimer(TOTAL, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up to whole seconds: 59400 ms left gives (59400 + 999) / 1000 = 60.
                mTextView.setText((millisUntilFinished + 999) / 1000 + "s后重新获取");
            }

            @Override
            public void onFinish() {
                // Clearing the field tells the detach listener there is nothing left to cancel.
                mTimer = null;
                mTextView.setText(mText);
                mTextView.setEnabled(true);
            }
        }.start();
    }
}
