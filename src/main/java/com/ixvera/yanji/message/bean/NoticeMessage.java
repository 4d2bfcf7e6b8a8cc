/*
 * Read-only notice entry holding only a title and a creation time string.
 */
package com.ixvera.yanji.message.bean;

public class NoticeMessage {
    private String title;
    private String create_time;

    public String getTitle() {
        return title;
    }

    public String getCreate_time() {
        return create_time;
    }
}
