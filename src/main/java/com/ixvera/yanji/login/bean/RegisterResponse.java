/*
 * Same shape as LoginResponse: a data payload carrying UserInfo, which RegisterPresenter delivers
 * after registration.
 */
package com.ixvera.yanji.login.bean;

import com.ixvera.network.noHttp.bean.BaseResponse;
import com.ixvera.ui.base.bean.UserInfo;

import java.io.Serializable;

public class RegisterResponse extends BaseResponse {

    public LoginData data;

    public class LoginData implements Serializable {
        public UserInfo userinfo;
    }
}
