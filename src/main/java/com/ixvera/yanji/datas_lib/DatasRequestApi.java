/*
 * Holds relative endpoint paths for the data screen's requests as public string constants on a
 * subclass of BaseRequestApi. Nothing here builds or sends a request.
 */
package com.ixvera.yanji.datas_lib;

import com.ixvera.ui.base.app.BaseRequestApi;

/**
 * Every constant is static and final, so callers read the paths without creating an instance.
 */
public class DatasRequestApi extends BaseRequestApi {
    /* *
     * 自定义标签接口
     * */
    public static final String URL_SELF_USER_LABEl = "/api/v1/62a956ff6a8be";

    public static final String URL_DATAS_GET_CHOICE  = "/api/v1/62bfbc44e8084";

    /*
     * 标签数据接口
     * */
    public static final String URL_DATAS_GET_LABEL    = "/api/v1/62bfe4e9e1960";

    /*
     *  list日期列表
     * */
    public static final String URL_DATAS_GET_LIST_DATE = "/api/v1/62b9757c9f6c8";

    public static final String URL_DATAS_GET_DATA_DATE = "/api/v1/62b914837636a";

    /*
     *  图表数据接口
     * */
    public static final String URL_DATAS_GET_LIST_CHART = "/api/v1/62c2b601aba18";

    public static final String URL_DATA_GET_LIST_MAP = "/api/v1/62c3ade6a9e02";

    /*
     *   次数数据接口
     * */
    public static final String URL_DATAS_GET_NUMBER_OF_TIMES = "/api/v1/62cd182b70cb0";


}
