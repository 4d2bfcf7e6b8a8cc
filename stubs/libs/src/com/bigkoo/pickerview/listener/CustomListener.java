package com.bigkoo.pickerview.listener;

import android.view.View;

/**
 * Stand-in for Android-PickerView's CustomListener, written for this project: handed the root of
 * the picker's own layout (setLayoutRes) once it is inflated.
 */
public interface CustomListener {
    void customLayout(View v);
}
