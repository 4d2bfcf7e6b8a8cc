/*
 * Sends login-related requests and forwards each parsed response to an ILoginView, which must also
 * be the Activity the requests are built with. Password login and code login share one callback,
 * getLoginResponse. The mobile-only request returns a BaseBean through getLoginIsResponse. Social
 * login first derives a gender number and an id from the third-party map, then posts them with the
 * mobile, code, password and invite code. It returns the response together with that same map. No
 * method calls the view on failure.
 */
package com.ixvera.yanji.login.presenter;

import android.app.Activity;
import android.text.TextUtils;

import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.ui.base.bean.BaseBean;
import com.ixvera.yanji.LoginRequestApi;
import com.ixvera.yanji.login.bean.LoginResponse;

import java.util.Map;

public class LoginPresenter implements ILoginImpl {

    private ILoginView mView;
    private Activity mActivity;

    public LoginPresenter(ILoginView view) {
        mView = view;
        // Throws ClassCastException unless the view is an Activity.
        mActivity = (Activity) mView;
    }

    @Override
    public void loginRequest(String mobile, String password) {
        // Success goes to getLoginResponse, the same callback codeLoginRequest uses, so the view
        // cannot tell the two logins apart by callback.
        ProRequest
                .get(mActivity)
                .setUrl(LoginRequestApi.getUrl("/api/v1/5c78dbfd977cf"))
                .addParam("mobile", mobile)
                .addParam("password", password)
                .build()
                .postAsync(true, new ICallback<LoginResponse>() {
                    @Override
                    public void onSuccess(LoginResponse data) {
                        mView.getLoginResponse(data);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                    }
                });
    }

    @Override
    public void codeLoginRequest(String mobile, String code) {
        ProRequest
                .get(mActivity)
                .setUrl(LoginRequestApi.getUrl("/api/v1/5c78dca45ebc1"))
                .addParam("mobile", mobile)
                .addParam("code", code)
                .build()
                .postAsync(true, new ICallback<LoginResponse>() {
                    @Override
                    public void onSuccess(LoginResponse data) {
                        mView.getLoginResponse(data);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                    }
                });
    }

    @Override
    public void codeLoginIsRequest(String mobile) {
        // Sends only the mobile number, and the reply is parsed as a generic BaseBean rather than
        // a LoginResponse.
        ProRequest
                .get(mActivity)
                .setUrl(LoginRequestApi.getUrl("/api/v1/62bab3d6c5ff8"))
                .addParam("mobile", mobile)
                .build()
                .postAsync(true, new ICallback<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean data) {
                        mView.getLoginIsResponse(data);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                    }
                });
    }

    /**
     * thirdPartyInfo must not be null, because get is called on it immediately. Its values are
     * sent as they are, and a missing key yields null for that parameter.
     */
    @Override
    public void socialLoginRequest(String mobile, String code, String password, String inviteCode, String type, Map<String, String> thirdPartyInfo) {
        int sex;
        // Only the exact value "男" maps to 1. Any other value, including a missing gender key,
        // maps to 2. For example, "女" gives 2 and null gives 2.
        if ("男".equals(thirdPartyInfo.get("gender"))) {
            sex = 1;
        } else {
            sex = 2;
        }
        String unionId;
        // A non-empty unionid is used as is. An empty or missing one falls back to openid, so with
        // unionid "" and openid "abc" the unionId sent is "abc". openid is also sent on its own as
        // openId.
        if (TextUtils.isEmpty(thirdPartyInfo.get("unionid"))) {
            unionId = thirdPartyInfo.get("openid");
        } else {
            unionId = thirdPartyInfo.get("unionid");
        }
        // province is filled from the map's "province" entry. client_id is always "android".
        ProRequest
                .get(mActivity)
                .setUrl(LoginRequestApi.getUrl("/api/v1/5d7757d28d076"))
                .addParam("mobile", mobile)
                .addParam("code", code)
                .addParam("unionId", unionId)
                .addParam("nickName", thirdPartyInfo.get("name"))
                .addParam("gender", sex)
                .addParam("province", thirdPartyInfo.get("province"))
                .addParam("avatarUrl", thirdPartyInfo.get("profile_image_url"))
                .addParam("city", thirdPartyInfo.get("city"))
                .addParam("client_id", "android")
                .addParam("type", type)
                .addParam("openId", thirdPartyInfo.get("openid"))
                .addParam("password", password)
                .addParam("invite_code", inviteCode)
                .addParam("register_id", "")
                .build()
                .postAsync(true, new ICallback<LoginResponse>() {
                    @Override
                    public void onSuccess(LoginResponse data) {
                        // 将loginResponse和thirdPartyInfo一起传递给UI层
                        mView.getWXLoginResponse(data, thirdPartyInfo);
                    }

                    // A failed social login reaches no view method, so the UI receives neither the
                    // response nor the map.
                    @Override
                    public void onFail(int code, String msg) {
                    }
                });
    }

}
