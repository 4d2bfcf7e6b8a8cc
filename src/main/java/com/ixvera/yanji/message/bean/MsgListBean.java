/*
 * Public-field model; MessageCenterActivity passes msg_type on when a row is tapped.
 */
package com.ixvera.yanji.message.bean;

/**
 * 消息种类：名称、未读数和最新一条
 */
public class MsgListBean {
    public int msg_type;
    public String name;
    public int num;
    public MsgNewMsgBean new_msg;
}
