/*
 * Holds the relative API paths for the message and notice screens as string constants; each name's
 * comment gives the feature. URL_NOTICE_LIST uses the same last path segment as
 * URL_GET_SYSTEM_MSG_LIST, but under /api/v2.
 */
package com.ixvera.yanji;

import com.ixvera.ui.base.app.BaseRequestApi;

/**
 * Adds only constants on top of BaseRequestApi.
 */
public class MessageRequestApi extends BaseRequestApi {

    /**
     * 系统消息列表
     */
    public static final String URL_GET_SYSTEM_MSG_LIST = "/api/v1/5cc56966e9287";

    /**
     * 系统消息删除
     */
    public static final String URL_GET_SYSTEM_MSG_DELETE = "/api/v1/5cc56bffbfe7a";

    /**
     * 系统消息种类
     */
    public static final String URL_GET_SYSTEM_MSG_TYPE = "/api/v1/5d67ac9454d53";

    /**
     * 通知列表
     */
    public static final String URL_GET_NOTICE_LIST = "/api/v1/618a38c0ca95f";

    /**
     * 公告详情
     */
    public static final String URL_NOTICE_DETAIL = "/api/v1/618a3c1d7e4e6";

    /**
     * 通知列表
     */
    public static final String URL_NOTICE_LIST = "/api/v2/5cc56966e9287";

}
