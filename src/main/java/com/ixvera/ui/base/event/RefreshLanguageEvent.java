package com.ixvera.ui.base.event;

/**
 * EventBus event: the chosen language changed; screens showing translated text refresh.
 */
public class RefreshLanguageEvent {

    public int type;

    public RefreshLanguageEvent(int type) {
        this.type = type;
    }
}
