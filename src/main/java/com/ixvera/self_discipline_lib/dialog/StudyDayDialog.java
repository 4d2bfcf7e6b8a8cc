/*
 * Tells the user the timing feature can't be used now. The isOver flag chooses between a zeroed
 * time with one message and the passed-in time with another. Confirming calls the listener, if
 * there is one, and dismisses. Back also dismisses, but touches outside do not.
 */
package com.ixvera.self_discipline_lib.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.ixvera.self_discipline_lib.R;

import java.util.Calendar;

public class StudyDayDialog extends AlertDialog {
    private setOnClick onclick;
    private boolean isOver = false;
    /**
     * Overwritten by the only constructor, and shown only when isOver is false.
     */
    private String mTime = "0小时0分";

    public interface setOnClick {
        void onClick(
        );
    }

    Activity mActivity;

    public StudyDayDialog(Activity context, boolean mIsOver, String mTime, setOnClick onclick) {
        super(context, R.style.dialog_custom);
        mActivity = context;
        this.onclick = onclick;
        isOver = mIsOver;
        this.mTime = mTime;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_study_day);
        TextView tv_garee = findViewById(R.id.tv_garee);
        TextView lt_cheoose = findViewById(R.id.lt_cheoose);
        TextView tv_next = findViewById(R.id.tv_next);
        // When isOver is true, the passed mTime is ignored and a zero time is shown.
        if (isOver) {
            tv_next.setText("0小时0分");
            lt_cheoose.setText("当前学习时间已过无法使用计时功能");
        } else {
            tv_next.setText(mTime);
            lt_cheoose.setText("未到计划学习日凌晨四点，此界面的功能不能使用");
        }
        if (tv_garee != null) {
            tv_garee.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onclick != null)
                        onclick.onClick();
                    dismiss();
                }
            });
        }
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        setCanceledOnTouchOutside(false);
        // Default cancelling is off, but the key listener below dismisses on back by itself.
        setCancelable(false);
        setOnKeyListener(new DialogInterface.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                    dismiss();
                    return true;
                } else {
                    return false;
                }
            }
        });

    }

    /**
     * Builds today's date at 04:00:00.000 in the default time zone, in milliseconds since the
     * epoch. Adding zero days keeps the current day, so before 4 a.m. the result lies later today
     * and after 4 a.m. it lies earlier today.
     */
    private Long getMillisNextEarlyMorning() {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DAY_OF_YEAR, 0);
        //凌晨4点
        cal.set(Calendar.HOUR_OF_DAY, 4);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTimeInMillis();
    }


    @Override
    public void show() {
        super.show();
    }

    /**
     * Dismisses like confirming does, but without calling the listener.
     */
    public void close(View view) {
        dismiss();
    }
}
