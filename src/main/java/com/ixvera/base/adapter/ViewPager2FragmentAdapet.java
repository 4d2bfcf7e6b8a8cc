/*
 * Serves pages from the list passed in, indexing it directly by page position.
 */
package com.ixvera.base.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

/**
 * ViewPager2 adapter over a fixed list of fragments, one page each, in list order.
 */
public class ViewPager2FragmentAdapet extends FragmentStateAdapter {

    private final List<Fragment> mFragments;

    public ViewPager2FragmentAdapet(@NonNull FragmentActivity activity, List<Fragment> fragments) {
        super(activity);
        this.mFragments = fragments;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Position runs from 0 to getItemCount() - 1, so the order of the list is the page order.
        return mFragments.get(position);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero pages instead of throwing.
        return mFragments == null ? 0 : mFragments.size();
    }
}
