/*
 * Holds a count plus one page of invited users. ListData carries the paging numbers (current_page,
 * last_page, per_page, total), and each Data entry holds one user's fields as strings.
 */
package com.ixvera.yanji.bean;

import java.io.Serializable;
import java.util.List;

public class InviteBean {
    public int num;
    public ListData list;

    public static class ListData implements Serializable {
        public int current_page;
        public int last_page;
        public int per_page;
        public int total;
        public List<Data> data;
        public static class Data implements Serializable {
            public String id;
            public String mobile;
            public String create_time;
            public String user_nickname;
            public String head_img;
            public String is_push;
        }
    }
}
