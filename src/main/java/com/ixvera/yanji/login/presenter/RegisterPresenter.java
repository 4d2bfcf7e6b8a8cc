/*
 * Presenter for sign-up. registerRequest posts the mobile, code, password and invite code with a
 * fixed type and user_source, and passes the RegisterResponse to the view.
 * registerAgreementRequest fetches content for category 15 and passes the BaseResponse on. The
 * view must be an Activity because the constructor casts it, and neither request reports failures
 * to it.
 */
package com.ixvera.yanji.login.presenter;

import android.app.Activity;

import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.bean.BaseResponse;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.yanji.LoginRequestApi;
import com.ixvera.yanji.login.bean.RegisterResponse;

public class RegisterPresenter implements IRegisterImpl{

    private IRegisterView mView;
    private Activity mActivity;

    public RegisterPresenter(IRegisterView view) {
        mView = view;
        // Throws ClassCastException if the view is not an Activity.
        mActivity = (Activity) mView;
    }

    @Override
    public void registerRequest(String mobile, String password, String code, String inviteCode) {
        // type is always "0", and user_source is always the Chinese label for the Android app,
        // whatever the caller passes.
        ProRequest
                .get(mActivity)
                .setUrl(LoginRequestApi.getUrl("/api/v1/5cad9f63e4f94"))
                .addParam("mobile", mobile)
                .addParam("code", code)
                .addParam("password", password)
                .addParam("invite_code", inviteCode)
                .addParam("type", "0")
                .addParam("user_source", "安卓APP")
                .build()
                .postAsync(true,new ICallback<RegisterResponse>() {
                    @Override
                    public void onSuccess(RegisterResponse data) {
                        mView.getRegisterResponse(data);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                    }
                });
    }

    @Override
    public void registerAgreementRequest() {
        // category_id is sent as the number 15 with no other parameters. Unlike registerRequest,
        // postAsync is called here without the leading true argument.
        ProRequest
                .get(mActivity)
                .setUrl(LoginRequestApi.getUrl("/api/v1/5d63befcb25d9"))
                .addParam("category_id",15)
                .build()
                .postAsync(new ICallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse data) {
                        mView.getRegisterAgreement(data);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                    }
                });
    }


}
