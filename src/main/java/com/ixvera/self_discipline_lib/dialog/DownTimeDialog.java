/*
 * Non-cancellable dialog with three exits. The confirm control calls onClick and dismisses, the
 * cancel control only dismisses, and the close icon calls finsh and dismisses. Back calls finsh
 * but leaves the dialog open, so in that case closing it is up to the callback.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvera.self_discipline_lib.R;

public class DownTimeDialog extends AlertDialog {
    Activity mActivity;
    private setOnClick onclick;
    private TextView tvCancel;
    private ImageView iv_close;
    private TextView tv_next;

    public DownTimeDialog(Activity mActivity, setOnClick onclick) {
        super(mActivity, R.style.dialog_custom);
        this.mActivity = mActivity;
        this.onclick = onclick;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_down_time);
        TextView careeTextView = (TextView) findViewById(R.id.tv_garee);
        tv_next = (TextView) findViewById(R.id.tv_next);
        tvCancel = (TextView) findViewById(R.id.tv_cancel);
        iv_close = (ImageView) findViewById(R.id.iv_close);
        if (careeTextView != null) careeTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onclick != null) {
                    onclick.onClick();
                }
                dismiss();
            }
        });

        if (tvCancel != null) tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onclick != null) {
                    onclick.finsh();
                }
                dismiss();
            }
        });

        // A transparent background shows the layout's own shape instead of the default frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Clearing this flag allows the soft keyboard to open for inputs in the layout.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        setCanceledOnTouchOutside(false);
        // Outside taps and cancel are off, so the controls above and the key listener below are
        // the only ways to leave.
        setCancelable(false);
        setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Unlike the other dialogs here, Back does not dismiss: it only reports finsh, and
                // returning true stops the system from handling the key.
                if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                    if (onclick != null) {
                        onclick.finsh();
                    }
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


    /**
     * onClick comes from the confirm control; finsh comes from the close icon or from Back.
     */
    public interface setOnClick {
        void onClick();
        void finsh();
    }

}
