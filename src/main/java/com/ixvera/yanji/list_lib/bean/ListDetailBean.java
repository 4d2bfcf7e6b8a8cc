/*
 * Plain holder for one detail entry, with sample placeholder values as field defaults.
 */
package com.ixvera.yanji.list_lib.bean;

public class ListDetailBean {
    public String content = "哈哈哈";
    public String img =null;
    public String time="3小时20分";
    public String rank = "01";
    public String name = "示例用户";




}
