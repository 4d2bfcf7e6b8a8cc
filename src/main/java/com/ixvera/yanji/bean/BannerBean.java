package com.ixvera.yanji.bean;

import java.io.Serializable;
import java.util.List;

public class BannerBean implements Serializable {


    /**
     * code : 200
     * time : 1557306760
     * msg : 请求成功
     * data : 图片地址列表
     * user :
     */

    public int code;
    /**
     * Seconds-scale timestamp such as 1557306760, which still fits in an int.
     */
    public int time;
    public String msg;
    public String user;
    public List<String> data;


}
