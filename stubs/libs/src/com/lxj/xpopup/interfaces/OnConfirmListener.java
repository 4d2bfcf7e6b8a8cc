package com.lxj.xpopup.interfaces;

/**
 * Stand-in for XPopup's OnConfirmListener, written for this project: called when the confirm
 * button of a confirm popup is clicked.
 */
public interface OnConfirmListener {
    void onConfirm();
}
