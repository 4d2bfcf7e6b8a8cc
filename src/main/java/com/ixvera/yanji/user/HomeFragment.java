/*
 * Fragment that only supplies the fragment_home layout; its setup and lazy-init hooks do nothing,
 * so the screen shows that static layout alone.
 */
package com.ixvera.yanji.user;

import android.os.Bundle;
import android.view.View;

import com.ixvera.ui.base.BaseFragment;

public class HomeFragment extends BaseFragment {
    @Override
    protected void initViewsAndEvents(View contentView, Bundle savedInstanceState) {
    }

    @Override
    public void lazyInit(View contentView, Bundle savedInstanceState) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return com.ixvera.yanji.R.layout.fragment_home;
    }
}
