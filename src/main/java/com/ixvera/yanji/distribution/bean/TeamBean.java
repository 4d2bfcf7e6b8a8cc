/*
 * Describes one team member row through read-only string getters: head image, user level icon,
 * mobile, fmoney, fcommission and creation time.
 */
package com.ixvera.yanji.distribution.bean;

/**
 * 我的团队成员
 */
public class TeamBean {
    private String head_img;
    private String user_level_icon;
    private String mobile;
    /**
     * fmoney and fcommission are strings, so any arithmetic on them needs parsing first.
     */
    private String fmoney;
    private String fcommission;
    private String create_time;

    public String getHead_img() {
        return head_img;
    }

    public String getUser_level_icon() {
        return user_level_icon;
    }

    public String getMobile() {
        return mobile;
    }

    public String getFmoney() {
        return fmoney;
    }

    public String getFcommission() {
        return fcommission;
    }

    public String getCreate_time() {
        return create_time;
    }
}
