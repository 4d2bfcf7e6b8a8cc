/*
 * Holds the relative paths of the search recommendation and default search parameter endpoints.
 */
package com.ixvera.yanji;

import com.ixvera.ui.base.app.BaseRequestApi;

/**
 * URL_SORT_GOODS holds the same path as the constant of that name in SettingsRequestApi.
 */
public class SearchRequestApi extends BaseRequestApi {
    /**
     * 搜索推荐词
     */
    public static final String URL_KEYWORD_RECOMMEND = "/api/v1/5fceea0c36333";

    /**
     * 默认搜索参数
     */
    public static final String URL_SORT_GOODS = "/api/v1/5db113922d297";
}
