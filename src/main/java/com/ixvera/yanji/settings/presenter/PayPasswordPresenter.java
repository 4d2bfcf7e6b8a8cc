/*
 * Sends the set and modify pay-password requests for one activity, and both share one callback. A
 * reply counts as success only when it is non-null and isSucc; any other reply, and any transport
 * failure, ends in a toast and back.getError.
 */
package com.ixvera.yanji.settings.presenter;

import android.app.Activity;

import com.ixvera.base.utils.ToastUtils;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.ui.base.bean.BaseBean;
import com.ixvera.ui.base.interfaces.CommonBack;
import com.ixvera.yanji.SettingsRequestApi;

/**
 * 设置/修改支付密码。成功回调 getSucc；失败提示信息并回调 getError。
 */
public class PayPasswordPresenter {

    /**
     * Serves both as the request context and as the toast context.
     */
    private final Activity activity;

    public PayPasswordPresenter(Activity activity) {
        this.activity = activity;
    }

    /**
     * 设置支付密码
     */
    public void setPayPassword(String password, CommonBack<BaseBean> back) {
        ProRequest.get(activity)
                .setUrl(SettingsRequestApi.getUrl(SettingsRequestApi.URL_SET_MODIFY_PWD_PAY))
                .addParam("pay_password", password)
                .build()
                .postAsync(callback(back));
    }

    /**
     * 修改支付密码
     *
     * @param type 1 旧密码验证，2 验证码验证
     */
    public void updatePayPassword(String oldPassword, String password, String type, String code, CommonBack<BaseBean> back) {
        // A null old password or code becomes an empty string, so both params are always sent;
        // password and type are passed unchanged.
        ProRequest.get(activity)
                .setUrl(SettingsRequestApi.getUrl(SettingsRequestApi.URL_MODIFY_PWD_PAY))
                .addParam("old_pay_password", oldPassword == null ? "" : oldPassword)
                .addParam("pay_password", password)
                .addParam("type", type)
                .addParam("code", code == null ? "" : code)
                .build()
                .postAsync(callback(back));
    }

    private ICallback<BaseBean> callback(CommonBack<BaseBean> back) {
        return new ICallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean data) {
                // back is called without a null check, so callers must supply one.
                if (data != null && data.isSucc()) {
                    back.getSucc(data);
                } else {
                    // Sends a bad reply into onFail; a null body gives code 0 and an empty
                    // message, so the toast text is empty.
                    onFail(data == null ? 0 : data.code, data == null ? "" : data.getMsg());
                }
            }

            @Override
            public void onFail(int code, String msg) {
                ToastUtils.show(activity, msg);
                back.getError(code, msg);
            }
        };
    }
}
