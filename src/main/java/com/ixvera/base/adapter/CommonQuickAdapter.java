package com.ixvera.base.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * Base of the app's list adapters: one item layout, rows bound in convert(BaseViewHolder, T).
 * addNewData replaces the rows (first page / refresh), addData appends (next page).
 */
public abstract class CommonQuickAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    public CommonQuickAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * Replaces all rows; null leaves the list empty.
     */
    public void addNewData(@Nullable List<T> data) {
        setList(data);
    }

    /**
     * Removes all rows.
     */
    public void clearData() {
        setList(null);
    }
}
