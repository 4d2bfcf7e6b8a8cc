/*
 * Holds relative endpoint paths for user features as public static constants. They cover the
 * profile and its editing, image upload, assets, the share poster, the help center, suggested
 * users, fund and dividend logs, level, and rules or countdown config.
 */
package com.ixvera.yanji;

import com.ixvera.ui.base.app.BaseRequestApi;

/**
 * 用户相关接口
 */


public class UserRequestApi extends BaseRequestApi {


    public static final String URL_USER_INFO = "/api/v1/5c78c4772da97"; /*//用户信息*/
    public static final String URL_EDIT_USER_INFO = "/api/v1/5cb54af125f1c"; /*//修改用户信息*/

    /*//-----------------------我的钱包------------------------*/
    public static final String URL_UP_FILE = "/api/v1/5d5fa8984f0c2";/*// 上传图片*/
    /**
     * Same path as WalletRequestApi.URL_USER_MONEY, so both names reach one endpoint.
     */
    public static final String URL_USER_MONEY = "/api/v1/5cc45274d6be9";/*//用户 资产*/
   public static final String URL_GET_QR_CODE = "/api/v1/5fe465c1a1967";//分享海报
    /*帮助中心*/
    public static final String URL_HELP_CENTER_GETALL = "/api/v1/61c43f111aac9";
    /**
     * Paired with URL_HELP_CENTER_GETALL: one path returns every entry, the other a single entry.
     */
    public static final String URL_HELP_CENTER_GET_ONE = "/api/v1/61c441639e14a";
    /*(新增)你可能的感兴趣的人根据积分排序*/
    public static final String URL_RECOMMEND_ALL_USER = "/api/v1/61c5513d710f3";

    //平台资金记录
    public static final String URL_PLATFORM_REWARDS_LOGS = "/api/v1/61c57d653ee0f";
    //分红奖励记录
    public static final String URL_DIVIDENDS_REWARDS_LOGS = "/api/v1/61c576eca40fe";

    //等级
    public static final String URL_GET_LEVEL = "/api/v1/61c426744b143";
    //规则、获取倒计时
    public static final String URL_GET_CONFIG = "/api/v1/5f802beb5cb06";
}
