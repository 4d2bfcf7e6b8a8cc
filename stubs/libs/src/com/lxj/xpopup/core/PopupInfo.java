package com.lxj.xpopup.core;

import android.view.View;

/**
 * Stand-in for XPopup's PopupInfo, written for this project: the options an XPopup.Builder
 * collects and hands to the popup it builds.
 */
public class PopupInfo {
    public View atView;
    public Boolean isViewMode = false;
    public Boolean hasShadowBg = true;
    public Boolean isDestroyOnDismiss = false;
    public Boolean isDismissOnBackPressed = true;
    public Boolean isDismissOnTouchOutside = true;
}
