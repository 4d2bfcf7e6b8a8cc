/*
 * Holds the tool module's relative API paths. Each one is passed to getUrl, inherited from
 * BaseRequestApi, to build the request address. ToolFragment uses the user-info path, with a
 * user_id parameter, and the tool-list path.
 */
package com.ixvera.yanji.tools_lib;

import com.ixvera.ui.base.app.BaseRequestApi;

/**
 * Every member is a public static final String, so callers use the paths directly without creating
 * an instance.
 */
public class ToolsRequestApi extends BaseRequestApi {
    /**
     * 用户信息
     */
    public static final String URL_USER_INFO = "/api/v1/5c78c4772da97";
    /**
     * 协议接口
     */
    public static final String URL_AGREEMENT_REGISTER = "/api/v1/5d63befcb25d9";
    /**
     * 工具 - 获取列表
     */
    public static final String URL_TOOL_GET_DATA = "/api/v1/62bd0e967acd8";

    /**
     * 工具 - 图片合成
     */
    public static final String URL_TOOL_GET_IMG = "/api/v1/62bd130e65900";

    /**
     * 工具-pdf合成
     */
    public static final String URL_TOOL_GET_PDF_UPDATE = "/api/v1/62bd663a6ce30";

    /**
     * 工具-pdf 获取列表
     */
    public static final String URL_TOOL_GET_PDF_LIST = "/api/v1/62bd3b6eeec50";

    /**
     * 工具-pdf 获取最终选择图片集合
     */
    public static final String URL_TOOL_GET_PDF_DETAIL = "/api/v1/62bd1943497c8";

    /**
     * 识别-获取流程识别
     */
    public static final String URL_TOOL_GET_REPORT_LIST = "/api/v1/62c3f9895e3d0";


    /**
     * 识别-创建识别报告
     */
    public static final String URL_TOOL_GET_REPORT_LOOK = "/api/v1/62a4583a76e78";
    /**
     * 识别-最终识别图片集合
     */
    public static final String URL_TOOL_GET_REPORT_DETAIL = "/api/v1/62c40e6c0dac0";

}
