/*
 * ItemTouchHelper callback that allows only vertical reordering started by long press, and only
 * while setDragEnable(true) is in effect, which is off by default. Each move and the end of each
 * drag are forwarded to the listener, which decides whether a move is accepted.
 */
package com.ixvera.self_discipline_lib.widget.touch;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表拖动排序的回调：上下拖动，拖动开关由 setDragEnable 控制，不支持侧滑。
 */
public class MyItemTouchHelpCallback extends ItemTouchHelper.Callback {

    public interface OnItemTouchCallbackListener {
        boolean onMove(int fromPosition, int toPosition);

        void onSwiped(int adapterPosition);

        void clearView();
    }

    private final OnItemTouchCallbackListener listener;
    private boolean dragEnable;

    public MyItemTouchHelpCallback(OnItemTouchCallbackListener listener) {
        this.listener = listener;
    }

    public void setDragEnable(boolean dragEnable) {
        this.dragEnable = dragEnable;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return dragEnable;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        // The swipe flags in getMovementFlags are also 0, so ItemTouchHelper starts no swipes.
        return false;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        // The listener's result tells ItemTouchHelper whether the move was applied. Without a
        // listener every move is refused.
        return listener != null && listener.onMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        if (listener != null) {
            listener.onSwiped(viewHolder.getAdapterPosition());
        }
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // Runs when the dragged item is released. super restores the item view before the listener
        // is told.
        super.clearView(recyclerView, viewHolder);
        if (listener != null) {
            listener.clearView();
        }
    }
}
