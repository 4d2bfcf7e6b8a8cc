/*
 * A dialog anchored at the bottom of the screen that offers two choices and a cancel button.
 * Tapping a choice passes that view's text to the callback and closes the dialog.
 */
package com.ixvera.yanji.user.dialog;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import android.app.AlertDialog;

import com.ixvera.yanji.user.R;

/**
 * 选择性别：回调返回所点的文字（男 / 女）
 */
public class SexDialog extends AlertDialog implements View.OnClickListener {
    private setClick onclick;

    public SexDialog(Activity mActivity, setClick onclick) {
        super(mActivity, R.style.dialog_custom);
        this.onclick = onclick;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_sex);
        findViewById(R.id.tv_man).setOnClickListener(this);
        findViewById(R.id.tv_woman).setOnClickListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        // A fully transparent window background lets the dialog layout draw its own shape in place
        // of the default frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getWindow().setGravity(Gravity.BOTTOM);
    }

    @Override
    public void onClick(View v) {
        if (onclick != null) {
            // The callback receives the displayed label text, not an id, so changing the layout's
            // strings changes what callers get.
            onclick.onClickListener(((TextView) v).getText().toString());
        }
        // The dialog closes even when no callback was given.
        dismiss();
    }

    public interface setClick {
        void onClickListener(String text);
    }
}
