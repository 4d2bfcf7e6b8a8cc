package com.ixvera.ui.base.event;

/**
 * EventBus event: the rankings tab goes back from a detail page to its list.
 */
public class ListChangPagerEvent {

    public boolean isBack;

    public ListChangPagerEvent(boolean isBack) {
        this.isBack = isBack;
    }
}
