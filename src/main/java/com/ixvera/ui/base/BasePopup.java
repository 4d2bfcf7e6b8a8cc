package com.ixvera.ui.base;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import butterknife.ButterKnife;

/**
 * Base of the app's popup windows: inflates getLayoutId() and binds the subclass's views in the
 * constructor, so a subclass can use its fields right after super(...).
 */
public abstract class BasePopup extends PopupWindow {

    protected Activity mActivity;

    /**
     * @param widthType 1 = as wide as the screen, otherwise as wide as its content
     */
    public BasePopup(Activity activity, int widthType) {
        super(activity);
        this.mActivity = activity;
        View contentView = LayoutInflater.from(activity).inflate(getLayoutId(), null);
        setContentView(contentView);
        ButterKnife.bind(this, contentView);
        setWidth(widthType == 1 ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    protected abstract int getLayoutId();
}
