/*
 * Receives the BaseResponse that ForgetPresenter gets back from a password reset.
 */
package com.ixvera.yanji.login.presenter;

import com.ixvera.network.noHttp.bean.BaseResponse;

public interface IForgetView  {
    void getForgetResponse(BaseResponse data);
}
