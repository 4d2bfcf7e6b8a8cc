package com.lxj.xpopup.core;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * Stand-in for XPopup's CenterPopupView, written for this project: a popup shown in the middle
 * of the screen (BasePopupView's default placement).
 */
public class CenterPopupView extends BasePopupView {

    public CenterPopupView(@NonNull Context context) {
        super(context);
    }
}
