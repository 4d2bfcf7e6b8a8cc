package com.lxj.xpopup.interfaces;

/**
 * Stand-in for XPopup's OnCancelListener, written for this project: called when the cancel
 * button of a confirm popup is clicked.
 */
public interface OnCancelListener {
    void onCancel();
}
