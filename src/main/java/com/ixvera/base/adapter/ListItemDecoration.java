/*
 * Reserves a gap under every row except the last and paints that gap light grey. getItemOffsets
 * and onDraw apply the same position test, so space is reserved only where a line is drawn. The
 * height is converted from dp once, in the constructor.
 */
package com.ixvera.base.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Divider line of the given height (dp) between the rows of a vertical list.
 */
public class ListItemDecoration extends RecyclerView.ItemDecoration {

    private final int mHeight;
    private final Paint mPaint = new Paint();

    public ListItemDecoration(Context context, int heightDp) {
        // Example: 1 dp at density 2.75 gives 2.75, which is truncated to 2 px. A value of 0 dp
        // would give 0 and is raised to 1.
        mHeight = Math.max(1, (int) (heightDp * context.getResources().getDisplayMetrics().density));
        mPaint.setColor(Color.parseColor("#EEEEEE"));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        // Position is -1 (NO_POSITION) for a view being removed. Such views and the last row get
        // no offset.
        if (adapter != null && position >= 0 && position < adapter.getItemCount() - 1) {
            outRect.set(0, 0, 0, mHeight);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            // Skips the same rows as getItemOffsets, so no line is painted past the end of the
            // list.
            if (adapter == null || position < 0 || position >= adapter.getItemCount() - 1) {
                continue;
            }
            int top = child.getBottom();
            c.drawRect(left, top, right, top + mHeight, mPaint);
        }
    }
}
