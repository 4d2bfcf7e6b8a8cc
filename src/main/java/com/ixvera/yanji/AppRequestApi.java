/*
 * Shared relative API path constants for agreements, articles, home content, messages, orders,
 * VIP, invites, ads, likes and user profile data. There are no methods, so callers read the static
 * strings directly. Each value is a path only, with no host.
 */
package com.ixvera.yanji;

import com.ixvera.ui.base.app.BaseRequestApi;

/**
 * 描述：全局（比如上传文件等类似的公用的接口）
 *
 */
public class AppRequestApi extends BaseRequestApi {

    /**
     * 用户协议
     */
    public static final String URL_AGREEMENT_REGISTER = "/api/v1/5d63befcb25d9";

    /**
     * 文章专题
     */
    public static final String URL_GET_ARTICLE_COLUMN = "/api/v1/5f4a1ca007cd7";
    /**
     * 专题关联的文章
     */
    public static final String URL_GET_COLUMN_ARTICLE_LIST = "/api/v1/5d648c8d37977";
    /**
     * 获取文章详情
     */
    public static final String URL_GET_ARTICLE_DETAIL = "/api/v1/5d64a46459991";

    /**
     * Holds the same path string as URL_GET_COMMODITY_LIST below, so both constants reach one
     * endpoint and changing only one of them would split them.
     */
    public static final String URL_INDEX_MAP_LIST = "/api/v1/613c03a59b6e5";

    /**
     * 获取消息未读数量
     */
    public static final String URL_GET_MSG_NUM = "/api/v1/5ff58503a5ab7";
    /**
     * 获取订单数量
     */
    public static final String URL_ORDERNUM = "/api/v1/5e4a028c4dcc4";

    /**
     * 首页一言地址
     */
    public static final String URL_HOME_INDEX = "/api/v1/5fc0cbfc71f70";
    /**
     * 首页底部图片
     */
    public static final String URL_HOME_BOTTOM = "/api/v1/5fc0cc36bbf08";
    /**
     * 开通VIP
     */
    public static final String URL_VIP_REGISTER = "/api/v1/6315c5e9be150";
    /**
     * 获取系统消息未读数量
     */
    public static final String URL_GET_SYSTEM_MSG_NOREAD = "/api/v1/618a29f69036d";
    /**
     * 广告位(首页-我的-登录页面)
     */
    public static final String URL_GET_ADS = "/api/v1/62cceed4ae6a5";
    /**
     * 商品列表
     */
    public static final String URL_GET_COMMODITY_LIST = "/api/v1/613c03a59b6e5";

    /**
     * 绑定商品文章
     */
    public static final String URL_ARTICLE_BINDGOODS = "/api/v1/61c2e6fbf06f0";

    /**
     * 获取邀请好友二维码
     */
    public static final String URL_GET_INVITE_ER = "/api/v1/62a46ee5d5772";
    /**
     * 获取vip配置项
     */
    public static final String URL_GET_VIP_MONEY = "/api/v1/62cbc70e1b580";
    /**
     * 获取邀请好友数量
     */
    public static final String URL_GET_INVITE_NUM = "/api/v1/62c7e7b040f10";
    /**
     * 添加用户点赞
     */
    public static final String URL_ADD_USER_LOVE = "/api/v1/5d7e38b5e7e31";
    /**
     * 获取用户信息
     */
    public static final String URL_GET_USER_INFO = "/api/v1/62a6ed1183978";
    /**
     * 获取用户点赞
     */
    public static final String URL_GET_USER_LOVE = "/api/v1/62c7e52a595b0";
    /**
     * 获取用户点赞列表
     */
    public static final String URL_GET_USER_LOVE_LIST = "/api/v1/62c799dfa4e48";
    /**
     * 获取用户会员信息
     */
    public static final String URL_GET_USER_VIP = "/api/v1/5ff6c2ebace9c";
    /**
     * 获取用户颜记日历
     */
    public static final String URL_GET_USER_CALENDAR = "/api/v1/62c78cb0bc930";
    /**
     * 获取用户背景色
     */
    public static final String URL_GET_USER_INFO_COLOR = "/api/v1/62cbe72a98968";

}
