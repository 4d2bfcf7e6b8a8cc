/*
 * Holds the newest message's type, creation time and content; the fields are public and two of
 * them also have getters.
 */
package com.ixvera.yanji.message.bean;

import java.io.Serializable;

/**
 * 某类消息中最新的一条
 */
public class MsgNewMsgBean implements Serializable {
    public int msg_type;
    public String create_time;
    public String content;

    public String getCreate_time() {
        return create_time;
    }

    public String getContent() {
        return content;
    }
}
