/*
 * Registration and agreement-fetch requests, implemented by RegisterPresenter.
 */
package com.ixvera.yanji.login.presenter;

public interface IRegisterImpl {
    void registerRequest(String mobile, String password, String code, String inviteCode);
    void registerAgreementRequest();
}
