package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/**
 * Stand-in for Android-PickerView's OnTimeSelectListener, written for this project: gets the
 * date a TimePickerView returns.
 */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
