/*
 * Contract for requesting a code, implemented by CodePresenter.
 */
package com.ixvera.yanji.login.presenter;

public interface ICodeImpl {
    void codeRequest(String mobile, String type, String authType);
}
