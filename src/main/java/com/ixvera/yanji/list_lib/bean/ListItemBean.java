/*
 * Ranking response model: user_info holds a single user entry, and rank_list holds the ranked rows
 * that ListsAdapter binds.
 */
package com.ixvera.yanji.list_lib.bean;

import java.io.Serializable;
import java.util.List;

public class ListItemBean {

    public userData user_info;
    public List<dataData> rank_list;

    public static class userData implements Serializable{

        public String head_img;
        public String user_nickname;
        public String rank;
        public String terms;
        public String time;
    }

    public static class dataData implements Serializable{

        /**
         * The identifier fields start at 1 rather than 0; the other int fields start at 0.
         */
        public int id=1;
        public int user_id =1;
        public int info_id=1;
        public String study_time;
        public String terms;
        public String time;
        public int rank;
        public String user_nickname;
        public int is_follow;
        public int silver_nums ;
        public String head_img;
    }



}
