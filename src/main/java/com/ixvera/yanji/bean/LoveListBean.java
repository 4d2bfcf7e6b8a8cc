/*
 * One page of a relative or fan list. It holds the paging counters plus DataBean rows, which mix
 * string ids with integer examine_status and is_follow flags.
 */
package com.ixvera.yanji.bean;

import java.io.Serializable;
import java.util.List;

public class LoveListBean {


    public int current_page;
    public int last_page;
    public int per_page;
    public int total;
    public List<DataBean> data;

    public static class DataBean implements Serializable {

        public int id;
        public String info_id;
        public String fans_id;
        public String user_id;
        public String user_nickname;
        public String autograph;
        public String head_img;
        public String count;
        public String create_time;
        public int examine_status;
        public int is_follow;
    }
}
