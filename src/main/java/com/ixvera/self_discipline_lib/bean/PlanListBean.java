/*
 * Serializable public-field tree: a plan date and countdown, a timeData clock, and subjects that
 * each carry a labelsData list.
 */
package com.ixvera.self_discipline_lib.bean;

import java.io.Serializable;
import java.util.List;

public class PlanListBean implements Serializable {

    public String plan_date;
    public timeData time;
    public int count_down;
    public List<subjectsData> subjects;
    public int page_state;
    public String year;
    public String date;
    public int all_days;

    /**
     * Non-static inner class, so each instance holds a reference to its enclosing PlanListBean,
     * and serializing one also writes that outer object.
     */
    public class timeData implements Serializable {
        public int seconds;
        public int hours;
        public int minutes;


    }

    /**
     * Also non-static; each subject's labels list uses the static labelsData type.
     */
    public class subjectsData implements Serializable {
        public String name;
        public String color;
        public List<labelsData> labels;
        public String color_id;
        public int id;


    }

    /**
     * Static, so it can be built on its own; it starts with prompt texts, id -1, zero day counts
     * and isInput false.
     */
    public static class labelsData implements Serializable {
        public String detail="点击此处输入具体学习内容";
        public String subject_color;
        public String label_name="点击此处选择标签";
        public String subject_name;
        public int is_done;
        public String color;
        public String color_id;
        public String end_time;
        public int id=-1;
        public int subject_id;
        public int days=0;
        public int estimate_finish_day=0;

        public int examination_info;
        public boolean isInput=false;

    }


}
