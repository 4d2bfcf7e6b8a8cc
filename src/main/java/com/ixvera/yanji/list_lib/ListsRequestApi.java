/*
 * Relative endpoint paths for the list feature. ListFragment passes URL_LIST_GET_LIST to getUrl,
 * inherited from BaseRequestApi, to build its request URL.
 */
package com.ixvera.yanji.list_lib;

import com.ixvera.ui.base.app.BaseRequestApi;

public class ListsRequestApi extends BaseRequestApi {

    public final static String URL_LIST_GET_LIST = "/api/v1/62c6411540fdb";
    public final static String URL_LIST_GET_DETAIL = "/api/v1/62c00f12cb200";
    public final static String URL_LIST_GET_USER_INFO = "/api/v1/62c69dc2a4100";
    public final static String URL_WHETHER_TO_EXECUTE = "/api/v1/63086de76310e";
}
