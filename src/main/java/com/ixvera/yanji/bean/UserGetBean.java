/*
 * Holds a user's record-progress summary: totals as strings, a nested UserBean profile, follow
 * status, and subject entries in res. Each DataBean groups its ListBean entries by month, and each
 * ListBean lists its dates as strings.
 */
package com.ixvera.yanji.bean;

import java.io.Serializable;
import java.util.List;

public class UserGetBean {



    public String finish_num;
    public String all_day;
    public String all_time;
    public String id;
    public String under_major;
    public String target_school;
    public int status;
    public UserBean user;
    public int is_fans;
    public List<DataBean> res;
    public List<String> month;

    public static class UserBean implements Serializable {

        public String id;
        public String user_nickname;
        public String head_img;
    }

    public static class DataBean implements Serializable {

        public String label_name;
        public String subject_name;
        public List<ListBean> list;

        public static class ListBean implements Serializable {

            public String month;
            public List<String> date;
        }
    }


}
