package com.lxj.xpopup.impl;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ixvera.yanji.R;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * Stand-in for XPopup's LoadingPopupView, written for this project: a spinner with an optional
 * line of text (layout xpopup_loading).
 */
public class LoadingPopupView extends CenterPopupView {

    private CharSequence title;

    public LoadingPopupView(@NonNull Context context) {
        super(context);
    }

    public LoadingPopupView setTitle(CharSequence title) {
        this.title = title;
        TextView tvTitle = findViewById(R.id.xpopup_loading_title);
        if (tvTitle != null) {
            tvTitle.setText(title);
            tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        }
        return this;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.xpopup_loading;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        setTitle(title);
    }
}
