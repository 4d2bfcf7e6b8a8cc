/*
 * Reports the current time on the main thread once per second as zero-padded hour, minute and
 * second strings. A runnable reposts itself after each report until stopped or until the activity
 * finishes.
 */
package com.ixvera.self_discipline_lib.widget;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.Calendar;

/**
 * 每秒在主线程报告一次当前时间（两位的时、分、秒），用于计时页的时间模式。
 */
public class TimeTextView {

    public interface setOnChangeListener {
        void onChange(String hour, String minute, String second);
    }

    private final Activity mActivity;
    private final setOnChangeListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Once the activity is finishing, the tick returns without reposting, so the loop ends
            // by itself.
            if (mActivity.isFinishing()) {
                return;
            }
            Calendar c = Calendar.getInstance();
            listener.onChange(two(c.get(Calendar.HOUR_OF_DAY)), two(c.get(Calendar.MINUTE)), two(c.get(Calendar.SECOND)));
            handler.postDelayed(this, 1000);
        }
    };

    public TimeTextView(Activity activity, setOnChangeListener listener) {
        this.mActivity = activity;
        this.listener = listener;
    }

    private static String two(int value) {
        // Example: 7 becomes "07", while 23 stays "23".
        return value < 10 ? "0" + value : String.valueOf(value);
    }

    public void getTimeStart() {
        // Removing first means a second start still leaves a single loop. The first report is
        // immediate.
        handler.removeCallbacks(tick);
        handler.post(tick);
    }

    public void getTimeStop() {
        handler.removeCallbacks(tick);
    }
}
