package com.lxj.xpopup.impl;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ixvera.yanji.R;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

/**
 * Stand-in for XPopup's ConfirmPopupView, written for this project: title, content and a
 * cancel/confirm button pair (layout xpopup_confirm). Each button calls its listener, then
 * closes the popup. Empty button texts keep the layout's 取消 / 确定.
 */
public class ConfirmPopupView extends CenterPopupView {

    CharSequence title, content, cancelText, confirmText;
    OnConfirmListener confirmListener;
    OnCancelListener cancelListener;
    boolean isHideCancel;

    public ConfirmPopupView(@NonNull Context context) {
        super(context);
    }

    public void setTitleContent(CharSequence title, CharSequence content) {
        this.title = title;
        this.content = content;
    }

    public void setButtons(CharSequence cancelText, CharSequence confirmText, boolean isHideCancel) {
        this.cancelText = cancelText;
        this.confirmText = confirmText;
        this.isHideCancel = isHideCancel;
    }

    /**
     * XPopup's setListener returns the popup so that calls can be chained; this stub's version
     * returns nothing.
     */
    public void setListener(OnConfirmListener confirmListener, OnCancelListener cancelListener) {
        this.confirmListener = confirmListener;
        this.cancelListener = cancelListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.xpopup_confirm;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tvTitle = findViewById(R.id.xpopup_title);
        TextView tvContent = findViewById(R.id.xpopup_content);
        TextView tvCancel = findViewById(R.id.xpopup_cancel);
        TextView tvConfirm = findViewById(R.id.xpopup_confirm);
        if (TextUtils.isEmpty(title)) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setText(title);
        }
        tvContent.setText(content);
        if (!TextUtils.isEmpty(cancelText)) {
            tvCancel.setText(cancelText);
        }
        if (!TextUtils.isEmpty(confirmText)) {
            tvConfirm.setText(confirmText);
        }
        if (isHideCancel) {
            tvCancel.setVisibility(View.GONE);
        }
        tvCancel.setOnClickListener(v -> {
            if (cancelListener != null) {
                cancelListener.onCancel();
            }
            dismiss();
        });
        tvConfirm.setOnClickListener(v -> {
            if (confirmListener != null) {
                confirmListener.onConfirm();
            }
            dismiss();
        });
    }
}
