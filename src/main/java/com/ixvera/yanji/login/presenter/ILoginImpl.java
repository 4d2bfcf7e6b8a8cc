/*
 * Login operations implemented by LoginPresenter: password login, code login, a mobile-only
 * request, and social login built from third-party profile values.
 */
package com.ixvera.yanji.login.presenter;

import java.util.Map;

public interface ILoginImpl {
    void loginRequest(String mobile, String password);

    void codeLoginRequest(String mobile, String code);

    void codeLoginIsRequest(String mobile);

    void socialLoginRequest(String mobile, String code, String password, String inviteCode, String type, Map<String, String> map);
}
