/*
 * Loads the membership price and the membership description as soon as the page's views exist, and
 * sends the open request only when the user taps it. All three calls are asynchronous posts built
 * by ProRequest. The price and open calls send the saved info_id, while the description is looked
 * up by agreement category. A failed price or description request changes nothing on screen, and a
 * failed open request only hides the progress indicator.
 */
package com.ixvera.yanji.user;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.ixvera.base.updater.SpUtils;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.ui.base.BaseFragment;
import com.ixvera.ui.base.bean.BaseBean;
import com.ixvera.yanji.AppRequestApi;
import com.ixvera.yanji.bean.VipBean;

/**
 * 开通会员页，放在 MyFragment 的 fragment_center 里。显示 vip 配置项（价格）和会员说明，
 * 开通走 URL_VIP_REGISTER，由服务端完成支付后才算开通。
 */
public class VipFragment extends BaseFragment {
    /**
     * 会员说明在协议接口中的分类
     */
    public static final int VIP_AGREEMENT_CATEGORY = 5;

    /**
     * Filled in initViewsAndEvents; the price and description callbacks return early when their
     * field is still null.
     */
    private TextView tv_vip_money;
    private TextView tv_vip_title;
    private WebView wv_vip_content;

    @Override
    protected int getContentViewLayoutID() {
        return com.ixvera.yanji.R.layout.fragment_vip;
    }

    @Override
    protected void initViewsAndEvents(View view, Bundle savedInstanceState) {
        tv_vip_money = view.findViewById(com.ixvera.yanji.R.id.tv_vip_money);
        tv_vip_title = view.findViewById(com.ixvera.yanji.R.id.tv_vip_title);
        wv_vip_content = view.findViewById(com.ixvera.yanji.R.id.wv_vip_content);
        // Back pops the fragment back stack instead of finishing the activity.
        view.findViewById(com.ixvera.yanji.R.id.iv_back).setOnClickListener(v -> getFragmentManager().popBackStack());
        view.findViewById(com.ixvera.yanji.R.id.tv_vip_open).setOnClickListener(v -> openVip());
        // The two loads are independent and write to separate views, so their replies may arrive
        // in either order.
        getVipMoney();
        getDetail();
    }

    @Override
    public void lazyInit(View view, Bundle savedInstanceState) {

    }

    /**
     * Read on every request; "0" is sent when no info_id has been saved.
     */
    private String infoId() {
        return SpUtils.getInstance(mActivity).getString("info_id", "0");
    }

    /**
     * 会员价格
     */
    private void getVipMoney() {
        ProRequest.get(mActivity)
                .setUrl(AppRequestApi.getUrl(AppRequestApi.URL_GET_VIP_MONEY))
                .addParam("info_id", infoId())
                .build()
                .postAsync(true, new ICallback<BaseBean<String>>() {
                    @Override
                    public void onSuccess(BaseBean<String> bean) {
                        if (tv_vip_money == null) return;
                        // Success needs code 1 and non-null data. The price string is then shown
                        // after a yuan sign (data "99" gives "¥99"); otherwise the server's msg is
                        // shown in the same place.
                        if (bean.code == 1 && bean.data != null) {
                            tv_vip_money.setText("¥" + bean.data);
                        } else {
                            tv_vip_money.setText(bean.msg);
                        }
                    }

                    // On failure the price view keeps whatever text the layout gave it.
                    @Override
                    public void onFail(int code, String msg) {
                    }
                });
    }

    /**
     * 会员说明
     */
    private void getDetail() {
        ProRequest.get(mActivity)
                .setUrl(AppRequestApi.getUrl(AppRequestApi.URL_AGREEMENT_REGISTER))
                .addParam("category_id", VIP_AGREEMENT_CATEGORY)
                .build()
                .postAsync(true, new ICallback<BaseBean<VipBean>>() {
                    @Override
                    public void onSuccess(BaseBean<VipBean> data) {
                        if (tv_vip_title == null) return;
                        // Both the title and the body are set only on a successful reply;
                        // otherwise the page keeps its initial content.
                        if (data.code == 1 && data.data != null) {
                            tv_vip_title.setText(data.data.name);
                            // content is HTML loaded with a null base URL, so any relative links
                            // or images in it have no site to resolve against.
                            wv_vip_content.loadDataWithBaseURL(null, data.data.content, "text/html", "utf-8", null);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                    }
                });
    }

    /**
     * 开通会员：服务端确认支付后才开通，否则提示其 msg
     */
    private void openVip() {
        // Both callbacks hide this indicator, so any reply ends it.
        showProgress();
        ProRequest.get(mActivity)
                .setUrl(AppRequestApi.getUrl(AppRequestApi.URL_VIP_REGISTER))
                .addParam("info_id", infoId())
                .build()
                .postAsync(true, new ICallback<BaseBean<Object>>() {
                    @Override
                    public void onSuccess(BaseBean<Object> bean) {
                        hideProgress();
                        ToastUtils.showShort(bean.msg);
                        // The page closes only when the server reports success. The fragment
                        // manager must exist and must not have saved state, because popBackStack
                        // throws after state is saved. On failure the page stays and the toast
                        // shows the server's msg.
                        if (bean.isSucc() && getFragmentManager() != null && !getFragmentManager().isStateSaved()) {
                            getFragmentManager().popBackStack();
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        // Only the indicator is hidden here; no message is shown for a network or
                        // parse failure.
                        hideProgress();
                    }
                });
    }
}
