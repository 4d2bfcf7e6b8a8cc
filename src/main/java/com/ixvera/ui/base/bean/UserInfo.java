package com.ixvera.ui.base.bean;

import java.io.Serializable;

/**
 * 用户信息: the logged-in account as the server returns it (login, register and the user info
 * request). The token is the session the requests send in their headers.
 */
public class UserInfo implements Serializable {

    public String id;
    public String info_id;
    /**
     * 研迹ID
     */
    public String num;
    public String token;
    public String mobile;
    public String user_nickname;
    public String head_img;
    public String user_level_icon;
    public int sex;
    public String birthday;
    public String vx;
    /**
     * 1 = VIP member.
     */
    public int user_vip;
    public int gold;
    public int silver;
    /**
     * 竖屏 / 横屏倒计时背景
     */
    public String vert_back;
    public String tran_back;

    public String getInfo_id() {
        return info_id;
    }

    public String getMobile() {
        return mobile;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public String getHead_img() {
        return head_img;
    }

    public String getUser_level_icon() {
        return user_level_icon;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getToken() {
        return token;
    }
}
