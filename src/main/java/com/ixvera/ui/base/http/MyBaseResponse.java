/*
 * Adds a typed data payload to BaseResponse's reply fields.
 */
package com.ixvera.ui.base.http;

import com.ixvera.network.noHttp.bean.BaseResponse;

/**
 * 带数据的响应 {"code":..,"msg":..,"data":T}
 */
public class MyBaseResponse<T> extends BaseResponse {

    public T data;
}
