/*
 * Requests an agreement's content by category id and hands the parsed TreatyBean to an
 * IAgreementView. The request is built with ProRequest, bound to the activity given at
 * construction, and posted asynchronously. Only a successful reply that carries data reaches the
 * view; failures are dropped without telling it.
 */
package com.ixvera.ui.base.presenter;

import android.app.Activity;

import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.ui.base.app.BaseRequestApi;
import com.ixvera.ui.base.bean.IAgreementView;
import com.ixvera.ui.base.bean.TreatyBean;
import com.ixvera.ui.base.http.MyBaseResponse;

/**
 * Loads an agreement / article by its category id (协议内容).
 */
public class TreatyPresenter {

    private final Activity mActivity;

    public TreatyPresenter(Activity activity) {
        this.mActivity = activity;
    }

    /**
     * The agreement reaches the view only when the reply succeeds with data.
     */
    public void getConfig(int type, IAgreementView view) {
        ProRequest.get(mActivity)
                .setUrl(BaseRequestApi.getUrl("/api/v1/5d63befcb25d9"))
                .addParam("category_id", type)
                .build()
                .postAsync(new ICallback<MyBaseResponse<TreatyBean>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<TreatyBean> response) {
                        if (response != null && response.isSucc() && response.data != null && view != null) {
                            view.agreementCallBack(response.data);
                        }
                    }

                    // A failed request leaves the view untouched, so a screen waiting for the
                    // agreement keeps whatever it showed before.
                    @Override
                    public void onFail(int code, String msg) {
                    }
                });
    }
}
