package com.ixvera.ui.base.event;

/**
 * EventBus event: switch the main screen's tabs (0 tools, 1 rankings, 2 self-discipline, 3 data, 4 my) to page {@link #pager}.
 */
public class HomeChangPagerEvent {

    public int pager;

    public HomeChangPagerEvent(int pager) {
        this.pager = pager;
    }
}
