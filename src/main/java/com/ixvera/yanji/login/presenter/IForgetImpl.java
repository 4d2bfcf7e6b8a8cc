/*
 * Contract for the password-reset request that ForgetPresenter implements.
 */
package com.ixvera.yanji.login.presenter;

public interface IForgetImpl {
    void forgetRequest(String mobile, String code, String password);
}
