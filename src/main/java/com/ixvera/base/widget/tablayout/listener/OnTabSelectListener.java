package com.ixvera.base.widget.tablayout.listener;

/**
 * Tab taps of a CommonTabLayout.
 */
public interface OnTabSelectListener {

    /**
     * A tab other than the current one was tapped.
     *
     * @return true to make the tapped tab the current (highlighted) one
     */
    boolean onTabSelect(int position);

    /**
     * The current tab was tapped again.
     *
     * @return true if the tap was handled
     */
    boolean onTabReselect(int position);
}
