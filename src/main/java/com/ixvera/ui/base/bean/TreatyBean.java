package com.ixvera.ui.base.bean;

import java.io.Serializable;

/**
 * An agreement / article: its title and its HTML content.
 */
public class TreatyBean implements Serializable {

    public String name;
    public String content;

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }
}
