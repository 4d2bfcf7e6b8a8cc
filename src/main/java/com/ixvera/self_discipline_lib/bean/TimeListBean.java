/*
 * Extends BaseResponse with a data payload: a plan date, a countdown, a page state, a timeData
 * clock, a flat labels list, and subjects that each hold their own labels.
 */
package com.ixvera.self_discipline_lib.bean;

import com.ixvera.network.noHttp.bean.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class TimeListBean extends BaseResponse {

    public Data data;

        /**
         * Non-static inner class, so each Data holds a reference to its enclosing TimeListBean.
         */
        public class Data  implements Serializable{
        public String plan_date;
        public timeData time;
        public int count_down;
        public List<resData> labels;
        public List<subjectsData> subjects;
        public int page_state;
        public String date;


            /**
             * Nested again inside Data, so building one needs a Data instance.
             */
            public class subjectsData implements Serializable {
                public String name;
                public String color;
                public int id;
                public List<resData> labels;


            }


            public class timeData implements Serializable {
                public int seconds;
                public int hours;
                public int minutes;


            }

            /**
             * A single record type shared by Data.labels and subjectsData.labels; it mixes int
             * counts with string times, tips and reflection text.
             */
            public class resData implements Serializable {
            public int all_time;
            public String finish_time;
            public String detail;
            public String person;
            public String subject_color;
            public String label_name;
            public int is_done;
            public String color;
            public String examination_info;
            public int id;
            public String valid_end_time;
            public String valid_start_time;
            public String valid_rest_time;
            public String reflect;
            public int subject_id;
            public int days;
            public String subject_name;
            public String time_id;
            public String tips;



            }
        }


}
