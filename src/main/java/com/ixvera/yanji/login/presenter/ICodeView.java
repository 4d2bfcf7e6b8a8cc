/*
 * Callback through which CodePresenter hands a CodeResponse to its view.
 */
package com.ixvera.yanji.login.presenter;

import com.ixvera.yanji.login.bean.CodeResponse;

public interface ICodeView {
    void getCodeResponse(CodeResponse data);
}
