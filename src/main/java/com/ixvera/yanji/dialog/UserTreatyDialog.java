/*
 * Presents a consent dialog that tapping outside does not close. Two links open WebViewActivity
 * with bundle extras. Agreeing runs the caller's callback and then closes the dialog, declining
 * exits the app through AppManager, and the Back key closes it without doing either. All wiring
 * happens in onCreate after setContentView, and each view is null-checked, so a layout lacking one
 * just skips that handler.
 */
package com.ixvera.yanji.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.ixvera.base.baseapp.AppManager;
import com.ixvera.ui.base.WebViewActivity;
import com.ixvera.yanji.R;

public class UserTreatyDialog extends AlertDialog {

    Activity mActivity;

    private setOnClick onclick;

    public interface setOnClick {
        void onClick();
    }

    public UserTreatyDialog(Activity context, setOnClick onclick) {
        super(context, R.style.dialog_custom);
        this.mActivity = context;
        this.onclick = onclick;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_usertreaty);

        TextView tvRegistrationProtocol = findViewById(R.id.tv_registration_protocol);
        TextView tvRivacyProtocol = findViewById(R.id.tv_rivacy_protocol);
        TextView tv_garee = findViewById(R.id.tv_garee);
        TextView tv_cancel = findViewById(R.id.tv_cancel);

        // The two link handlers differ only in their title_id and title extras; both set isLink
        // true and leave the dialog open.
        if (tvRegistrationProtocol != null) { // 用户注册协议
            tvRegistrationProtocol.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mActivity, WebViewActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("title_id", "15");
                    bundle.putString("title", "用户注册协议");
                    bundle.putBoolean("isLink", true);
                    intent.putExtras(bundle);
                    mActivity.startActivity(intent);
                }
            });
        }
        if (tvRivacyProtocol != null) { //隐私协议
            tvRivacyProtocol.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mActivity, WebViewActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("title_id", "23");
                    bundle.putString("title", "隐私协议");
                    bundle.putBoolean("isLink", true);
                    intent.putExtras(bundle);
                    mActivity.startActivity(intent);

                }
            });
        }
        if (tv_garee != null) { //同意
            tv_garee.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // onclick may be null; the dialog is dismissed either way, after the callback.
                    if (onclick != null) {
                        onclick.onClick();
                    }
                    dismiss();
                }
            });
        }
        if (tv_cancel != null) { //不同意
            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Declining ends the app through AppManager rather than only closing the
                    // dialog.
                    AppManager.getAppManager().AppExit(mActivity, true);
                    dismiss();
                }
            });
        }
        Window dialogWindow = getWindow();
        // A transparent window background, so only the layout's own drawing shows.
        dialogWindow.setBackgroundDrawable(new ColorDrawable(
                Color.TRANSPARENT));
        // Clearing FLAG_ALT_FOCUSABLE_IM lets the window interact with the input method as a
        // normal focusable window does.
        dialogWindow.clearFlags(
                WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        setCanceledOnTouchOutside(false);
        // With setCancelable(false), Back would not cancel; the key listener below dismisses on
        // Back instead, without running the callback or exiting.
        setCancelable(false);
        setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode,
                                 KeyEvent event) {
                // Back dismisses on any of its key events, down or up; other keys return false and
                // are passed on.
                if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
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
        // Adds nothing to AlertDialog.show.
        super.show();
    }

    /**
     * Ignores its View argument and only dismisses.
     */
    public void close(View view) {
        dismiss();
    }
}
