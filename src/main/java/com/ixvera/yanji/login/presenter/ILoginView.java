/*
 * Receivers for LoginPresenter results. Password and code logins both arrive at getLoginResponse,
 * while social login also hands back the third-party map.
 */
package com.ixvera.yanji.login.presenter;

import com.ixvera.ui.base.bean.BaseBean;
import com.ixvera.yanji.login.bean.LoginResponse;

import java.util.Map;

public interface ILoginView {
    void getLoginResponse(LoginResponse data);

    void getLoginIsResponse(BaseBean data);
    void getWXLoginResponse(LoginResponse data, Map<String, String> thirdPartyInfo);

}
