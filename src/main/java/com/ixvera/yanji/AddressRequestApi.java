package com.ixvera.yanji;

import com.ixvera.ui.base.app.BaseRequestApi;

/**
 * 描述：地址
 *
 */
public class AddressRequestApi extends BaseRequestApi {

    /**
     * 省市区三级联动 接口
     */
    public static final String URL_CITY_DATA = "/api/v2/5e7d9c77cc5ff";
    /**
     * 我的地址列表
     */
    public static final String URL_ADDRESS_LIST = "/api/v1/5cadcdd909c17";
    /**
     * 地址详情
     */
    public static final String URL_ADDRESS_DETAIL = "/api/v1/5cadc769e4f16";

    /**
     * 添加地址
     */
    public static final String URL_ADD_ADDRESS = "/api/v1/5cadb304426d8";
    /**
     * 编辑地址
     */
    public static final String URL_EDIT_ADDRESS = "/api/v1/5cadcf462e1ad";
    /**
     * 删除地址
     */
    public static final String URL_DELETE_ADDRESS = "/api/v1/5cadd0d3a0c93";

    /**
     * 设置默认地址
     */
    public static final String URL_ADDRESS_DEFAULT = "/api/v1/5ff5902086b3a";
    /**
     * 地址标签
     */
    public static final String URL_ADDRESS_TAG = "/api/v1/5ff6859e3c4fd";
    /**
     * 添加地址标签
     */
    public static final String URL_ADDRESS_ADD_TAG = "/api/v1/60f63b81ea51d";

}
