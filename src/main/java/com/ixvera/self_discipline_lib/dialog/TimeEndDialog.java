/*
 * Shows a confirmation dialog that displays a time string given at construction. tv_garee only
 * closes it, while tv_cancel calls the setOnClick callback and then closes it. The content is
 * built in onCreate, which runs on the first show, so the time and the callback must be supplied
 * up front. Touches outside the dialog are ignored, and the back key is handled by a key listener
 * instead of normal cancellation.
 */
package com.ixvera.self_discipline_lib.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvera.self_discipline_lib.R;

public class TimeEndDialog extends AlertDialog {


    Activity mActivity;
    private setOnClick onclick;
    /**
     * Shown in tv_next exactly as given, with no formatting. It is set only by the constructor.
     */
    private String time;

    public TimeEndDialog(@NonNull Activity context, String time, setOnClick onclick) {
        super(context, R.style.dialog_custom);
        this.mActivity = context;
        this.onclick = onclick;
        this.time = time;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_time_end);
        ((TextView) findViewById(R.id.tv_next)).setText(time);
        TextView garee = findViewById(R.id.tv_garee);
        TextView cancel = findViewById(R.id.tv_cancel);
        // Each button gets its listener only if the layout provides that view.
        if (garee != null) {
            garee.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });
        }

        if (cancel != null) {
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Here the callback runs before dismiss, which is the opposite order from
                    // TimeBottomBtnDialog.
                    if (onclick != null) {
                        onclick.onClick();
                    }
                    dismiss();
                }
            });
        }
        //解决view的周围依然有一圈白色
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // 清除该标志，使弹窗能与输入法正常交互
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        //点击空白处理是否让弹窗消失
        setCanceledOnTouchOutside(false);
        //控制返回键对窗口的影响
        setCancelable(false);
        // With setCancelable(false), the back key alone would not close the dialog. This listener
        // consumes BACK by returning true and dismisses without calling the callback. Every other
        // key is passed on by returning false.
        setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                    dismiss();
                    return true;
                } else {
                    return false;
                }
            }
        });
    }

    @Override
    public void show() {
        super.show();
    }

    /**
     * The View argument is unused; the method only dismisses.
     */
    public void close(View view) {
        dismiss();
    }


    public interface setOnClick {
        /**
         * 确定
         */
        void onClick();
    }
}
