/*
 * Response model for a task summary: string totals and dates at the top level, then data, a list
 * of groups that each hold their own list of items. DatasTaskAdapter binds each Data group and
 * DatasListsAdapter binds each ListData item.
 */
package com.ixvera.yanji.list_lib.bean;

import java.io.Serializable;
import java.util.List;

public class ListUserBean {

    public String today_record_times;
    public String today_finished_tasks;
    public String yesterday_start;
    public String yesterday_end;
    public String no_finished_tasks;
    public String task_rate;
    public String user_nickname;
    public String head_img;
    public int id;
    public List<Data> data;

    public static class Data implements Serializable {

        public String name;
        public String color;
        public int all_time;
        public int rate;
        public List<ListData> list;

        public static class ListData implements Serializable {
            public int id;
            public String subject_id;
            public String valid_end_time;
            public String valid_start_time;
            public String create_time;
            public String learning_content;
            public String examination_info;
            public int is_end;
            /**
             * Unlike Data's int totals, these are strings, which DatasListsAdapter joins as they
             * are into the row text.
             */
            public String all_time;
            public String rate;
            public String label;
            public String color;
        }
    }
}
