/*
 * Nests task data three levels deep: each dataData has a creation time, a study time and a list of
 * listData groups, and each group holds listTwoData entries with subject, content, timing and
 * is_end fields. Every level implements Serializable. The tree can therefore pass through Java
 * serialization, provided the concrete List instances are serializable too, as ArrayList is.
 */
package com.ixvera.yanji.datas_lib.bean;

import java.io.Serializable;
import java.util.List;

public class TaskBean implements Serializable {

    public String finished_tasks;
    public String no_finished_tasks;
    public String task_rate;
    public List<dataData> data;

    public static class dataData implements Serializable {

        public String create_time;
        public int study_time;
        public List<listData> list;

        public static class listData implements Serializable {

            public int subject_id;
            public String color;
            public String name;
            public List<listTwoData> list;

            public static class listTwoData implements Serializable {

                public int subject_id;
                public String name;
                public String label;
                public String learning_content;
                public String examination_info;
                public int valid_start_time;
                public String reflect;
                public int all_time;
                public int is_end;
                public String person;

            }
        }
    }
}
