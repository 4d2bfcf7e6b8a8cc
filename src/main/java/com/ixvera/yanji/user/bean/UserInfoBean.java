/*
 * Extends BaseResponse with a public data field that holds the returned UserInfo.
 */
package com.ixvera.yanji.user.bean;

import com.ixvera.network.noHttp.bean.BaseResponse;
import com.ixvera.ui.base.bean.UserInfo;

/**
 * 用户信息返回：data 为当前用户资料
 */
public class UserInfoBean extends BaseResponse {

    public UserInfo data;
}
