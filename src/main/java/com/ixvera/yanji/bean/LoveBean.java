/*
 * Flat record of one friend or relative entry with follow flags.
 */
package com.ixvera.yanji.bean;

/**
 * 我 的 亲友
 */
public class LoveBean {


    public int id;
    public String user_nickname;
    public String head_img;
    public int count;
    public String info_id;
    public int status;
    public int is_fans;

}
