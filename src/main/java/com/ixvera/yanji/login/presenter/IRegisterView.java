/*
 * Receives RegisterPresenter results: the registration response carrying UserInfo, and the
 * agreement fetch response.
 */
package com.ixvera.yanji.login.presenter;

import com.ixvera.network.noHttp.bean.BaseResponse;
import com.ixvera.yanji.login.bean.RegisterResponse;

public interface IRegisterView {
    void getRegisterResponse(RegisterResponse data);
    void getRegisterAgreement(BaseResponse data);
}
