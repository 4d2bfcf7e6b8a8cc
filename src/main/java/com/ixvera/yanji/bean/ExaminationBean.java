package com.ixvera.yanji.bean;

public class ExaminationBean {


    //id
    public int id;
    //用户ID
    public int user_id;
    //所学省
    public String study_province;
    //所学市
    public int study_city;
    //学历
    public int education;

    //目标院校
    public int target_school;
    //目标院校所属省
    public int target_school_province;
    //本科院校
    public String under_school;
    //本科专业
    public String under_major;
    //考试专业
    public String major;
    //四六级
    public int four_six;
    //科目一
    public int subject_one;
    //科目二
    public int subject_two;
    //科目三
    public int subject_three;
    //科目四
    public int subject_four;
    //专业代码
    public String major_number;
    /**
     * Each new_ field is a String, while its counterpart above, such as target_school, is an int.
     */
    public String new_study_province;
    public String new_study_city;
    //目标院校
    public String new_target_school;
    //目标院校所属省
    public String new_target_school_province;
    //科目一
    public String new_subject_one;
    //科目二
    public String new_subject_two;
    //科目三
    public String new_subject_three;
    //科目四
    public String new_subject_four;
    //科目颜色一
    public String new_one_color;
    //科目颜色二
    public String new_two_color;
    //科目颜色三
    public String new_three_color;
    //科目颜色四
    public String new_four_color;
    //本科院校
    public String new_under_school;
    /**
     * Kept as a String; no date parsing happens in this class.
     */
    public String examine_time;









}
