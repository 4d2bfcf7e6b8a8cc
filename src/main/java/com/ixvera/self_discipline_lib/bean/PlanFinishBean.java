/*
 * Public-field holder nested three levels deep: top-level totals, then a list of labelsBean
 * entries, each holding one finishBean whose own list holds twoBean items.
 */
package com.ixvera.self_discipline_lib.bean;

import java.util.List;

public class PlanFinishBean {

    public String day_time;
    public String date;
    public int finish_num;
    public int all_days;
    public int fail_num;
    public int finish_rate;
    public List<labelsBean> labels;

      /**
       * Non-static inner class, so each instance needs an enclosing PlanFinishBean to be created.
       */
      public class labelsBean {

        public String name;
        public String color;
        public finishBean labels; public class finishBean {
            public int all_time;
            public int finish_rate;
            public List<twoBean> labels;
            public class twoBean{
                public String label;
                public String person;
                public String all_time;
                public int is_end;
                public String detail;
            }
        }
        public int id;

    }

}
