/*
 * Shows the dialog_over_study layout as a non-cancelable prompt. The confirm button just closes
 * it. The cancel button first runs the caller's no-argument callback, when one was given, and then
 * closes it. Back also closes it without the callback, and touches outside are ignored.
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

public class OverStudyDialog extends AlertDialog {
    Activity mActivity;

    private setOnClick onclick;


    public OverStudyDialog(Activity activity, setOnClick onClick) {
        super(activity, R.style.dialog_custom);
        this.mActivity = activity;
        this.onclick = onClick;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_over_study);

        // Either button may be absent from the layout; a missing one simply gets no listener.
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

                    // A null callback only skips the notification; the dialog still closes.
                    if (onclick!=null){
                        onclick.onClick();
                    }
                    dismiss();
                }
            });
        }


        // Colour 0 is fully transparent and replaces the window's default dialog background.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // 允许对话框内的输入框弹出软键盘
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Back is handled here because setCancelable(false) blocks the default; it closes
                // without calling onclick, and returning true consumes the key.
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
