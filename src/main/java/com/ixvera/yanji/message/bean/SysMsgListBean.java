/*
 * Public-field model of one system message, shown by SysMsgListAdapter; getId returns the same
 * value as the public id field.
 */
package com.ixvera.yanji.message.bean;

/**
 * 系统消息。action 为消息指向的学习报告 id。
 */
public class SysMsgListBean {
    public int id;
    public int msg_type;
    public String title;
    public String content;
    public String action;
    public String create_time;

    public int getId() {
        return id;
    }
}
