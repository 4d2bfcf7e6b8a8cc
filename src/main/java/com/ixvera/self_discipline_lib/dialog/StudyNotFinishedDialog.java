/*
 * Collects a free-text reason in a dialog whose input field can be prefilled from the tips string.
 * The confirm handler trims the input, hands it to the setOnClick callback and then dismisses. The
 * close icon, the back key and close(View) all dismiss without calling the callback. onCreate also
 * makes the window background transparent and clears FLAG_ALT_FOCUSABLE_IM so the field can get
 * the soft keyboard.
 */
package com.ixvera.self_discipline_lib.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvera.self_discipline_lib.R;
import com.ixvera.ui.base.utils.StringUtil;
import com.luck.picture.lib.utils.ToastUtils;

/**
 * Non-cancelable dialog that asks why a task was not finished. Confirm needs non-blank text, while
 * close only dismisses.
 */
public class StudyNotFinishedDialog extends AlertDialog {
    /**
     * Initial text for the input field; when StringUtil.isEmpty reports it empty, the field keeps
     * whatever the layout gives it.
     */
    private final String tips;
    Activity mActivity;
    /**
     * Optional receiver of the reason; when it is null, confirm still validates the text and
     * dismisses.
     */
    private StudyNotFinishedDialog.setOnClick onclick;

    /**
     * Only stores the arguments, while views are looked up later in onCreate, so tips and the
     * callback take effect on first show.
     */
    public StudyNotFinishedDialog(Activity context, String tips, StudyNotFinishedDialog.setOnClick onclick) {
        super(context, R.style.dialog_custom);
        this.mActivity = context;
        this.onclick = onclick;
        this.tips = tips;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_study_not_finished);
        TextView tv_garee = findViewById(R.id.tv_garee);
        ImageView tv_close = findViewById(R.id.tv_close);
        EditText edt_major = findViewById(R.id.edt_major);
        // Prefill is skipped when the layout has no edt_major view or tips is empty; otherwise the
        // cursor is placed after the last character.
        if (null != edt_major && !StringUtil.isEmpty(tips)) {
            edt_major.setText(tips);
            edt_major.setSelection(tips.length());//将光标移至文字末尾
        }
        if (null != tv_garee) {
            tv_garee.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Trimming first makes whitespace-only input count as empty, so "   " shows
                    // the toast and leaves the dialog open.
                    if (TextUtils.isEmpty(edt_major.getText().toString().trim())) {
                        ToastUtils.showToast(mActivity, "请记录任务未完成原因，避免下次再发生…");
                        return;
                    }
                    if (null != onclick) {
                        // The text is read and trimmed again, so input " late start " reaches the
                        // callback as "late start".
                        onclick.onClick(edt_major.getText().toString().trim());
                    }
                    dismiss();
                }
            });
        }
        if (null != tv_close) {
            tv_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Close only dismisses; the reason is submitted by confirm alone.
                    dismiss();
                }
            });
        }
        // ColorDrawable(0) is fully transparent, so only the layout's own background shows instead
        // of the default dialog frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);//允许弹出软键盘
        setCanceledOnTouchOutside(false);
        // With both cancel flags off, the dialog closes only through the handlers in this class.
        setCancelable(false);
        setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Back is consumed and dismisses without running the callback; every other key
                // returns false and keeps its default handling.
                if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {//按下的如果是BACK
                    dismiss();
                    return true;
                } else {
                    return false; //默认返回 false
                }
            }
        });
    }

    @Override
    public void show() {
        super.show();

    }

    /**
     * Same effect as the close icon; the View parameter gives it the signature an android:onClick
     * attribute needs.
     */
    public void close(View v) {
        dismiss();
    }

    /**
     * The callback gets the trimmed text, which the confirm check guarantees is not blank.
     */
    public interface setOnClick {
        void onClick(String content);
    }
}
