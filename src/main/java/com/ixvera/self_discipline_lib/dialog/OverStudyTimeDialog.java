/*
 * Presents the dialog_over_study_time layout as a two-button prompt: confirm dismisses it, and
 * cancel invokes the optional callback before dismissing. Tapping outside does not cancel it. The
 * back key closes it without the callback.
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

public class OverStudyTimeDialog extends AlertDialog {
    Activity mActivity;

    /**
     * Receives the cancel-button notification; may be null.
     */
    private setOnClick onclick;


    public OverStudyTimeDialog(Activity activity, setOnClick onClick) {
        super(activity, R.style.dialog_custom);
        this.mActivity = activity;
        this.onclick = onClick;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_over_study_time);

        // Buttons are looked up by id, and each listener is attached only when its view exists.
        TextView mTvConfirm = findViewById(R.id.tv_garee);
        TextView mTvCancel = findViewById(R.id.tv_cancel);
        if (mTvConfirm != null) {
            mTvConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });
        }
        if (mTvCancel != null) {
            mTvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // With no callback, the cancel button still dismisses.
                    if (onclick!=null){
                        onclick.onClick();
                    }
                    dismiss();
                }
            });
        }


        // A transparent background (colour 0) replaces the window's default background.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // 允许对话框内的输入框弹出软键盘
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        // setCancelable(false) turns off the default back behaviour, so this listener dismisses on
        // the back key and returns true to consume it. Other keys return false and pass on.
        setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                    dismiss();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void show() {
        super.show();
    }

    public void close(View view) {

        dismiss();
    }


    public interface setOnClick {
        void onClick();
    }

}
