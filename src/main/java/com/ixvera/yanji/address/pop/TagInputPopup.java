/*
 * Bottom popup with one text field for entering a tag, submitted either by the keyboard's send
 * action or by tapping tvPopAdd. Both paths reject empty text with a toast, pass the text to the
 * Back listener if one was set through setOnBackListener, and dismiss the popup. show places the
 * popup at the bottom of the activity's window, focuses the field and then opens the soft
 * keyboard.
 */
package com.ixvera.yanji.address.pop;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.ixvera.ui.base.BasePopup;
import com.ixvera.yanji.address.R;
import com.blankj.utilcode.util.ToastUtils;

public class TagInputPopup extends BasePopup {


    @BindView(3207)
    EditText edPopAdd;
    @BindView(3836)
    TextView tvPopAdd;

    private Back callback;

    /**
     * initView dereferences edPopAdd and tvPopAdd, so both fields must already be bound by the
     * time the constructor calls it.
     */
    public TagInputPopup(final Activity context) {
        super(context, 1);

        initView();
    }

    public void initView() {
        edPopAdd.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true consumes the send action even when the text is empty; any other
                // action returns false and is left to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    // Only null or zero-length text is rejected; a string of spaces passes.
                    if (TextUtils.isEmpty(getComment())) {
                        ToastUtils.showShort("请输入内容");
                        return true;
                    }
                    if (null != callback) {
                        callback.onBack(getComment());
                    }
                    dismiss();
                    return true;
                }
                return false;
            }
        });

        tvPopAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(getComment())) {
                    ToastUtils.showShort("请输入内容");
                    return;
                }
                if (null != callback) {
                    callback.onBack(edPopAdd.getText().toString());
                }
                dismiss();
                // Unlike the send-key path, a tap also closes the soft keyboard after dismissing.
                hideSoftKeyboard();
            }
        });
    }

    public void setOnBackListener(Back back) {
        this.callback = back;
    }

    public void show() {
        showAtLocation(mActivity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        edPopAdd.requestFocus();
        // Posting defers the keyboard request until the field's message queue runs, after the
        // popup has been shown and focus requested.
        edPopAdd.post(new Runnable() {
            @Override
            public void run() {
                showSoftKeyboard();
            }
        });
    }

    public String getComment() {
        return edPopAdd.getText().toString();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pop_edit_tag;
    }

    public interface Back {
        void onBack(String content);
    }


    public void hideSoftKeyboard() {
        InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(edPopAdd.getWindowToken(), 0);
    }

    public void showSoftKeyboard() {
        InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(edPopAdd, InputMethodManager.SHOW_IMPLICIT);
    }
}
