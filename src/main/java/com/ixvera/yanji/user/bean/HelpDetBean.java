/*
 * The title and HTML content of one help article, exposed through getters only.
 */
package com.ixvera.yanji.user.bean;

import java.io.Serializable;

/**
 * 帮助中心文章详情，content 为 HTML
 */
public class HelpDetBean implements Serializable {

    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
