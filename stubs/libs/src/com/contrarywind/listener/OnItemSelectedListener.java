package com.contrarywind.listener;

/**
 * Stand-in for WheelView's OnItemSelectedListener, written for this project: told the index a
 * wheel turns to.
 */
public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
