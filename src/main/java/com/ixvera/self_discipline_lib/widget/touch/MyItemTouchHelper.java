/*
 * An ItemTouchHelper that builds its own MyItemTouchHelpCallback and keeps it. This way
 * setDragEnable switches long-press dragging on the very callback the helper consults.
 */
package com.ixvera.self_discipline_lib.widget.touch;

import androidx.recyclerview.widget.ItemTouchHelper;

/**
 * 带拖动开关的 ItemTouchHelper
 */
public class MyItemTouchHelper extends ItemTouchHelper {

    private final MyItemTouchHelpCallback callback;

    public MyItemTouchHelper(MyItemTouchHelpCallback.OnItemTouchCallbackListener listener) {
        this(new MyItemTouchHelpCallback(listener));
    }

    private MyItemTouchHelper(MyItemTouchHelpCallback callback) {
        super(callback);
        this.callback = callback;
    }

    public void setDragEnable(boolean dragEnable) {
        callback.setDragEnable(dragEnable);
    }
}
