/*
 * Public fields of one feedback record; FeedbackRecordAdapter counts a null thumb as no pictures.
 */
package com.ixvera.yanji.settings.bean;

import java.util.List;

/**
 * 反馈记录
 */
public class FeedbackRecordBean {
    public int id;
    public String type_name;
    public String body;
    public String contact;
    public List<String> thumb;
    public String reply;
    public String create_time;
}
