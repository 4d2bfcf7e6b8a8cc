/*
 * Shows a non-cancelable tips dialog with an agree button and a close icon. Agree runs the
 * optional setOnClick callback and then dismisses; close only dismisses. Outside touches are
 * ignored, but the back key still dismisses through the key listener, which consumes the event so
 * default cancel handling never runs.
 */
package com.ixvera.yanji.tools_lib.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvera.yanji.tools_lib.R;

public class UpDownTipsDialog extends AlertDialog {

    Activity mActivity;
    private setOnClick onclick;

    public UpDownTipsDialog(Activity mActivity, setOnClick onclick) {
        super(mActivity, R.style.dialog_custom);
        this.mActivity = mActivity;
        this.onclick = onclick;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_up_down_cion_tips);
        TextView tv_garee = findViewById(R.id.tv_garee);
        ImageView iv_close = findViewById(R.id.iv_close);

        if (tv_garee != null) {
            tv_garee.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The callback runs before dismiss, so it sees the dialog still showing.
                    if (onclick != null) {
                        onclick.onClick();
                    }
                    dismiss();
                }
            });
        }
        if (iv_close != null) {
            iv_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
        // A transparent background lets only the layout's own shapes show; clearing
        // FLAG_ALT_FOCUSABLE_IM lets the window interact with the soft keyboard.
        getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Checks only the key code, so both the press and the release of back reach
                // dismiss; returning true consumes them.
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

    public void close(View v) {
        dismiss();
    }

    public interface setOnClick {
        void onClick();
    }
}
