package com.ixvera.ui.base.event;

/**
 * EventBus event: switch the self-discipline tab's pages (0 plan, 1 timer, 2 record) to page {@link #pager}.
 */
public class SelfChangPagerEvent {

    public int pager;

    public SelfChangPagerEvent(int pager) {
        this.pager = pager;
    }
}
