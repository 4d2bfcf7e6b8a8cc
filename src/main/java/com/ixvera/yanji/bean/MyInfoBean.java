package com.ixvera.yanji.bean;

//个人信息修改
public class MyInfoBean {
    //id
    public String id;
    //昵称
    public String user_nickname;
    //头像
    public String head_img;
    //状态
    public String state;
    //累计记录天数
    public String all_record_times;

    //科目一
    public String subject_one;
    //科目二
    public String subject_two;
    //科目三
    public String subject_three;
    //科目四
    public String subject_four;
    /**
     * Every field in this class is a String, counters included, so parse them before doing
     * arithmetic.
     */
    public String major;
    public String specific_major;
    //四六级
    public String cet;

    //院校
    public String university_name;

    //当前进行情况
    public String current_status;

    public String for_reference_status;

    //本科院校专业
    public String university_major;
    //报名年份
    public String year_of_application;

    //目标院校颜色
    public String target_university_color;
    //累计完成任务用时
    public String all_finished_tasks;
    /**
     * A String like the other counters; empty or non-numeric text has to be handled when parsing.
     */
    public String all_days;
    //地址
    public String address;
    //时间
    public String create_time;
    //电话
    public String phone;

    public String target_university;
}
