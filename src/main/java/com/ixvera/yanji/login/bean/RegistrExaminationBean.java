/*
 * Plain holder with one public field per value and no behaviour. Names and types are kept exactly
 * as they stand, so each field maps one to one onto a key of the same name.
 */
package com.ixvera.yanji.login.bean;

public class RegistrExaminationBean {

    public int id;
    public int user_id;
    public String major;
    public String major_number;
    public String under_major;
    public int four_six;
    public String study_city;
    public String study_province;
    public String subject_one;
    public String subject_two;
    public String subject_three;
    public String subject_four;
    public int education;
    public String target_school;
    public String under_school;
    public String target_school_province;
    /**
     * Each new_ field from here through new_target_school has an unprefixed field of the same name
     * above. The four color fields after it have no such counterpart.
     */
    public String new_under_school;
    public String new_subject_one;
    public String new_subject_two;
    public String new_subject_three;
    public String new_subject_four;
    public String new_study_province;
    public String new_study_city;
    public String new_target_school_province;
    public String new_target_school;
    public String new_one_color;
    public String new_two_color;
    public String new_three_color;
    public String new_four_color;
    public String examine_time;
}
