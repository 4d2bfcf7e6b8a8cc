package com.ixvera.ui.base.event;

/**
 * EventBus event: the calendar page was closed; the My tab shows its content again.
 */
public class CalendarChangPagerEvent {

    public boolean isBack;

    public CalendarChangPagerEvent(boolean isBack) {
        this.isBack = isBack;
    }
}
