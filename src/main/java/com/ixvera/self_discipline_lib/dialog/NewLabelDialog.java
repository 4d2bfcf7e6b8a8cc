/*
 * Asks for a label name in a non-cancelable dialog, prefilled when editing, and passes the trimmed
 * name to the caller's callback once it is non-empty and not already among the given labels. Input
 * is filtered as it is typed. Any inserted chunk that holds a character other than a letter,
 * digit, underscore or CJK ideograph in U+4E00..U+9FA5 is dropped whole with a toast, and the text
 * is capped at 10 characters. Back closes it, while touches outside do not.
 */
package com.ixvera.self_discipline_lib.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.ixvera.self_discipline_lib.R;
import com.ixvera.self_discipline_lib.bean.LabelBean;
import com.luck.picture.lib.utils.ToastUtils;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NewLabelDialog extends AlertDialog {
    Activity mActivity;

    private setOnClick onclick;
    /**
     * When true, onCreate prefills the field with mName.
     */
    private boolean isUpdate = false;
    private String mName = "";
    /**
     * Existing labels that the entered name is checked against; null skips the duplicate check.
     */
    private List<LabelBean.Data> mLabelBean;


    public NewLabelDialog(Activity activity, boolean isUpdate, String name, List<LabelBean.Data> labelList, setOnClick onClick) {
        super(activity, R.style.dialog_custom);
        this.mActivity = activity;
        this.mLabelBean = labelList;
        this.mName = name;
        this.isUpdate = isUpdate;
        this.onclick = onClick;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_new_label);

        TextView mTvConfirm = findViewById(R.id.tv_garee);
        EditText edt_major = findViewById(R.id.edt_major);
        edt_major.setFilters(new InputFilter[]{new InputFilter() {
            Pattern pattern = Pattern.compile("[^a-zA-Z0-9\\u4E00-\\u9FA5_]");
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // The whole inserted text is scanned, so pasting "ab c" finds the space and
                // returns "", rejecting all four characters; returning null keeps the insertion as
                // typed.
                Matcher matcher = pattern.matcher(source);
                if (!matcher.find()) {
                    return null;
                } else {
                    ToastUtils.showToast(mActivity, "只能输入汉字,英文，数字");
                    return "";
                }
            }
        }, new InputFilter.LengthFilter(10)});

        TextView mTvCancel = findViewById(R.id.tv_cancel);
        if (isUpdate) {
            edt_major.setText(mName);
        }
        if (mTvConfirm != null) {
            mTvConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A blank or spaces-only entry shows a toast and keeps the dialog open.
                    if (TextUtils.isEmpty(edt_major.getText().toString().trim())) {
                        ToastUtils.showToast(mActivity, "请输入标签名称");
                        return;
                    }
                    if (onclick!=null) {
                        // Names are compared exactly after trimming, so "Work" and "work" count as
                        // different; in update mode, submitting the unchanged name is refused if
                        // that name is in the list.
                        if (mLabelBean!=null) {
                            for (LabelBean.Data datum : mLabelBean) {
                                if (datum.name.equals(edt_major.getText().toString().trim())) {
                                    ToastUtils.showToast(mActivity, "标签名称不能重复");
                                    return;
                                }
                            }
                        }
                        onclick.onClick(edt_major.getText().toString().trim());
                    }
                    // With no callback the dialog closes without the duplicate check, and the name
                    // goes nowhere.
                    dismiss();
                }
            });
        }
        if (mTvCancel != null) {
            mTvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });
        }


        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // 允许对话框内的输入框弹出软键盘
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // setCancelable(false) blocks the default back handling, so this listener is what
                // closes the dialog; returning true consumes the key.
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
        void onClick(String name);
    }
}
