/*
 * Builds a row of equal-width tabs, one per entity; each tab is a vertical box with an icon above
 * a title, and the current one is highlighted. setTabData must run first because it rebuilds the
 * children. updateTabSelection later finds each tab's icon and title by child position and reads
 * the entity at the same index. A tap asks the listener before the current tab changes.
 */
package com.ixvera.base.widget.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvera.base.widget.tablayout.listener.CustomTabEntity;
import com.ixvera.base.widget.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

/**
 * Bottom tab bar: one equal-width tab per entity, icon above title. The current tab shows its
 * selected icon and the highlight text colour, the others their unselected icon and grey text.
 * Tapping another tab calls onTabSelect and, if that returns true, makes it current; tapping
 * the current tab calls onTabReselect.
 */
public class CommonTabLayout extends LinearLayout {

    private static final int TEXT_SELECT_COLOR = Color.parseColor("#4F7D96");
    private static final int TEXT_UNSELECT_COLOR = Color.parseColor("#999999");

    /**
     * Copy of the entities; its indices match the child tabs.
     */
    private final ArrayList<CustomTabEntity> mTabEntitys = new ArrayList<>();
    /**
     * Index of the current tab; it is kept across setTabData calls while it stays in range.
     */
    private int mCurrentTab;
    private OnTabSelectListener mListener;

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setTabData(ArrayList<CustomTabEntity> tabEntitys) {
        if (tabEntitys == null || tabEntitys.isEmpty()) {
            // A null or empty list is refused with an exception instead of leaving an empty bar.
            throw new IllegalStateException("TabEntitys can not be NULL or EMPTY !");
        }
        mTabEntitys.clear();
        mTabEntitys.addAll(tabEntitys);
        // Old tabs are removed so repeated calls don't stack new tabs after them.
        removeAllViews();
        for (int i = 0; i < mTabEntitys.size(); i++) {
            // Width 0 with weight 1 splits the width evenly; for example, four tabs on 1080 px get
            // 270 px each.
            addView(createTab(i), new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        // Example: if tab 3 is current and the new list has 2 tabs, index 3 is out of range and
        // falls back to 0.
        if (mCurrentTab >= mTabEntitys.size()) {
            mCurrentTab = 0;
        }
        updateTabSelection(mCurrentTab);
    }

    private View createTab(final int position) {
        Context context = getContext();
        LinearLayout tab = new LinearLayout(context);
        tab.setOrientation(VERTICAL);
        tab.setGravity(Gravity.CENTER);
        ImageView icon = new ImageView(context);
        // 24 dp, e.g. 60 px at density 2.5 (60.5 truncated).
        int iconSize = dp2px(24);
        tab.addView(icon, new LayoutParams(iconSize, iconSize));
        TextView title = new TextView(context);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        title.setGravity(Gravity.CENTER);
        // The title is set only here; a later change to the entity's title shows only after
        // setTabData runs again.
        title.setText(mTabEntitys.get(position).getTabTitle());
        tab.addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        tab.setOnClickListener(v -> {
            if (mCurrentTab != position) {
                // With no listener, a tap on another tab always selects it; a listener that
                // returns false keeps the current tab.
                if (mListener == null || mListener.onTabSelect(position)) {
                    setCurrentTab(position);
                }
            } else if (mListener != null) {
                // The result of onTabReselect is not used here.
                mListener.onTabReselect(position);
            }
        });
        return tab;
    }

    private void updateTabSelection(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            // Each child is cast to a LinearLayout with an ImageView at 0 and a TextView at 1, as
            // createTab builds them; a child added any other way would break these casts.
            LinearLayout tab = (LinearLayout) getChildAt(i);
            boolean selected = i == position;
            CustomTabEntity entity = mTabEntitys.get(i);
            ImageView icon = (ImageView) tab.getChildAt(0);
            TextView title = (TextView) tab.getChildAt(1);
            icon.setImageResource(selected ? entity.getTabSelectedIcon() : entity.getTabUnselectedIcon());
            title.setTextColor(selected ? TEXT_SELECT_COLOR : TEXT_UNSELECT_COLOR);
            tab.setSelected(selected);
        }
    }

    public void setCurrentTab(int currentTab) {
        // No listener call and no range check: an index outside the tabs leaves every tab
        // unselected.
        mCurrentTab = currentTab;
        updateTabSelection(currentTab);
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.mListener = listener;
    }

    private int dp2px(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }
}
