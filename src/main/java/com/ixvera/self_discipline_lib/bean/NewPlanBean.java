/*
 * Serializable public-field holder of a subject id, a label, a day count and text fields, with no
 * logic.
 */
package com.ixvera.self_discipline_lib.bean;

import java.io.Serializable;

public class NewPlanBean implements Serializable {

    public int subject_id;
    public String label;
    public int estimate_finish_day;
    public String examination_info;
    public String learning_content;
    public String color;
}
