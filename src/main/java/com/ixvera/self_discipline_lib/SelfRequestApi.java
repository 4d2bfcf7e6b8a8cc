/*
 * Collects the relative endpoint paths for the self-discipline screens as string constants.
 * Callers pass one to the static getUrl reached through this class, as in
 * SelfRequestApi.getUrl(URL_SELF_END_PLAN), and hand the result to ProRequest's setUrl.
 */
package com.ixvera.self_discipline_lib;

import com.ixvera.ui.base.app.BaseRequestApi;

/**
 * Declares no state or methods of its own, only constants. In the screens shown, URL_SELF_END_PLAN
 * serves SavePhotoActivity's endPlan. URL_SELF_GET_INFO and URL_SELF_UPDATE_INFO serve
 * SelfDisCiplineFragment's getInfo and upInfo, and the latter is sent with state "3".
 */
public class SelfRequestApi extends BaseRequestApi {

    //用户基本信息
    public final static String URL_USER_INFO = "/api/v1/5c78c4772da97";
    //保存自律信息
    public final static String URL_SELF_SAVE_INFO = "/api/v1/62a6f28319258";
    //学习计划页面信息
    public final static String URL_SELF_DAYS_INFO = "/api/v1/62a820021f018";
    //自律信息（页面状态、倒计时天数）
    public final static String URL_SELF_GET_INFO = "/api/v1/62a6fda7b8538";
    //更改进度 可以将页面更改到第一个、第二个、第三个
    public final static String URL_SELF_UPDATE_INFO = "/api/v1/62a8014b595be";
    //我的标签
    public final static String URL_SELF_USER_LABEl = "/api/v1/62a956ff6a8be";
    //我的学习计时标签
    public final static String URL_SELF_STUDY_TIME_LABEl = "/api/v1/62a98a7fe3c88";
    //新增学习计时标签
    public final static String URL_SELF_ADD_LABEl = "/api/v1/62a8528ec7768";
    //新增标签
    public final static String URL_SELF_ADD_LABEl_COLOR = "/api/v1/62a6fb0e061a8";
    //删除学习计划标签
    public final static String URL_SELF_END_LABEl = "/api/v1/62a7ff6ff1f26";
    //编辑学习计时所有的学习计划标签
    public final static String URL_SELF_END_TIME_LABEl = "/api/v1/62b139553e5b2";
    //学习计划标签
    public final static String URL_SELF_LABEl = "/api/v1/62cb9cd703e87";
    //无效标签处理操作
    public final static String URL_SELF_NO_LABEl = "/api/v1/62b2ebd5cd910";
    //修改学习计时所有的学习计划标签
    public final static String URL_REVISE_STUDY_TIME_LABEL = "/api/v1/62fcb30ec2545";
    //添加每日情绪标签
    public final static String URL_SELF_FEEL_LABEl = "/api/v1/62a8642103e80";
    public final static String URL_SELF_GET_INFO_SROT = "/api/v1/62e351b52ad6e";
    //结束本日，获取完成情况
    public final static String URL_SELF_END_PLAN = "/api/v1/62b524f99d853";
    //点击领取积分
    public final static String URL_SELF_GET_REWARDS = "/api/v1/62b51ca59864b";
    //重新制定计划
    public final static String URL_RESET_PLAN_INFO = "/api/v1/63156b189c179";
    //计划执行情况
    public final static String URL_PLAN_EXECUTION = "/api/v1/63156a7256d5a";
}
