/*
 * Plain holder of one int id and five string fields.
 */
package com.ixvera.yanji.tools_lib.bean;

public class ToolBtnBean {

    public int id;
    public String img;
    public String img_introduce;
    public String introduction;
    public String open_date;
    public String vip;
}
