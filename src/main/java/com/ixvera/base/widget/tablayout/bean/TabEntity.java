/*
 * Holds one bottom tab's title and two drawable resource ids, and hands them to CommonTabLayout
 * through the CustomTabEntity getters.
 */
package com.ixvera.base.widget.tablayout.bean;

import com.ixvera.base.widget.tablayout.listener.CustomTabEntity;

/**
 * A tab with a title, a selected icon and an unselected icon.
 */
public class TabEntity implements CustomTabEntity {

    /**
     * CommonTabLayout reads this only once, when it creates the tab.
     */
    public String title;
    /**
     * Drawable resource ids, which CommonTabLayout passes to setImageResource.
     */
    public int selectedIcon;
    public int unSelectedIcon;

    public TabEntity(String title, int selectedIcon, int unSelectedIcon) {
        this.title = title;
        this.selectedIcon = selectedIcon;
        this.unSelectedIcon = unSelectedIcon;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return selectedIcon;
    }

    @Override
    public int getTabUnselectedIcon() {
        return unSelectedIcon;
    }
}
