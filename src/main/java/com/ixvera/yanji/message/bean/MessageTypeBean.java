/*
 * Read-only model of a message-center row: an int icon, a name, and the newest message as a
 * MsgNewMsgBean.
 */
package com.ixvera.yanji.message.bean;

/**
 * 消息中心的一行：图标、名称和最新一条消息
 */
public class MessageTypeBean {
    private int icon;
    private String name;
    private MsgNewMsgBean new_msg;

    public int getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public MsgNewMsgBean getNew_msg() {
        return new_msg;
    }
}
