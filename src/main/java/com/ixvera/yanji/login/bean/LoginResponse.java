/*
 * Response wrapper whose data payload carries the signed-in user's UserInfo, which LoginPresenter
 * passes to its view.
 */
package com.ixvera.yanji.login.bean;

import com.ixvera.network.noHttp.bean.BaseResponse;
import com.ixvera.ui.base.bean.UserInfo;

import java.io.Serializable;

public class LoginResponse extends BaseResponse {

    public LoginData data;

    public class LoginData implements Serializable {
        public UserInfo userinfo;

    }
}
