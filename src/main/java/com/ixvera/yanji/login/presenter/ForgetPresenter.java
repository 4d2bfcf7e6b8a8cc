/*
 * Presenter for resetting a password. It posts the mobile, code and new password, then passes the
 * plain BaseResponse to its view, which must be an Activity because the constructor casts it.
 */
package com.ixvera.yanji.login.presenter;

import android.app.Activity;

import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.bean.BaseResponse;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.yanji.LoginRequestApi;

//忘记密码内容

public class ForgetPresenter implements IForgetImpl{

    private IForgetView mView;
    private Activity mActivity;

    public ForgetPresenter(IForgetView view) {
        mView = view;
        mActivity = (Activity) mView;
    }

    @Override
    public void forgetRequest(String mobile, String code, String password) {
        // Unlike the other requests in these presenters, postAsync is called here without the
        // leading true argument.
        ProRequest
                .get(mActivity)
                .setUrl(LoginRequestApi.getUrl("/api/v1/5caeeba9866aa"))
                .addParam("mobile", mobile)
                .addParam("code", code)
                .addParam("password", password)
                .build()
                .postAsync(new ICallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse data) {
                        mView.getForgetResponse(data);
                    }

                    // On failure no view method is called, so the view only hears about success.
                    @Override
                    public void onFail(int code, String msg) {
                    }
                });
    }


}
