/*
 * Presenter that asks the server for a code for a mobile number and passes the parsed CodeResponse
 * to its view. The view must also be the Activity that ProRequest is built with, because the
 * constructor casts it. The view is called only on success, since onFail passes nothing on.
 */
package com.ixvera.yanji.login.presenter;

import android.app.Activity;

import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.yanji.LoginRequestApi;
import com.ixvera.yanji.login.bean.CodeResponse;

public class CodePresenter implements ICodeImpl{

    private ICodeView mView;
    private Activity mActivity;

    public CodePresenter(ICodeView view) {
        mView = view;
        // Throws ClassCastException if the view is not an Activity.
        mActivity = (Activity) mView;
    }

    @Override
        public void codeRequest(String mobile, String type, String authType) {
        // Sends mobile, type and auth_type unchanged, with is_test always fixed at "1".
        ProRequest
                .get(mActivity)
                .setUrl(LoginRequestApi.getUrl("/api/v1/5b5bdc44796e8"))
                .addParam("mobile", mobile)
                .addParam("type", type)
                .addParam("is_test", "1")
                .addParam("auth_type", authType)
                .build()
                .postAsync(true, new ICallback<CodeResponse>() {
                    @Override
                    public void onSuccess(CodeResponse data) {
                        mView.getCodeResponse(data);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                    }
                });
    }
}
