/*
 * Checks each raw network response body for session error codes and, on a match, logs the account
 * out and sends the user back toward login. The body is parsed as a BaseResponse. Code -201 goes
 * through the account manager's login check. Codes -202/-203 and -204 show a modal confirm popup
 * whose message depends on the boolean passed to show. The popup handle in basePopup is shared
 * across calls, so a popup already on screen is not stacked again.
 */
package com.ixvera.yanji.intercept;

import com.ixvera.base.utils.JSONUtils;
import com.ixvera.network.noHttp.bean.BaseResponse;
import com.ixvera.network.noHttp.core.NetworkInterceptor;
import com.ixvera.ui.base.manager.AccountManger;
import com.ixvera.yanji.R;
import com.ixvera.yanji.login.LoginActivity;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;

/**
 * token 验证失败拦截器
 */
public class TokenInterceptor implements NetworkInterceptor {

    /**
     * Holds the last popup shown. It is checked before showing another, so repeated failing
     * responses do not open duplicate dialogs. It is written on the UI thread inside show.
     */
    private BasePopupView basePopup;

    @Override
    public void interceptor(String data) {
        BaseResponse bean = JSONUtils.parseObject(data, BaseResponse.class);
        // When parsing yields null, the response is left alone.
        if (bean != null) {
            switch (bean.code) {
                case -201:
                    AccountManger.getInstance().logout();

                    AccountManger.getInstance().checkLogin(ActivityUtils.getTopActivity());
                    break;
                case -202:
                case -203:
                    AccountManger.getInstance().logout();
                    try {
                        if (ActivityUtils.getTopActivity() != null) {
                            // The popup check runs on the UI thread. If the isShow check throws,
                            // the popup is shown anyway so the user still gets the re-login
                            // prompt.
                            ActivityUtils.getTopActivity().runOnUiThread(() -> {
                                try {
                                    if (basePopup == null || !basePopup.isShow()) {
                                        show(true);
                                    }
                                } catch (Exception e) {
                                    show(true);
                                }
                            });

                        }
                    } catch (Exception e) {
                        show(true);
                    }
                    break;
                case -204:
                    AccountManger.getInstance().logout();
                    try {
                        if (ActivityUtils.getTopActivity() != null) {

                            ActivityUtils.getTopActivity().runOnUiThread(() -> {
                                try {
                                    if (basePopup == null || !basePopup.isShow()) {
                                        // false selects the other-device message instead of the
                                        // expired-login one.
                                        show(false);
                                    }
                                } catch (Exception e) {
                                    show(false);
                                }
                            });

                        }
                    } catch (Exception e) {
                        show(false);
                    }
                    break;
            }

        }
    }

    private void show(boolean data) {
        if (ActivityUtils.getTopActivity() != null) {

            ActivityUtils.getTopActivity().runOnUiThread(() -> {

                // The top activity is read again on the UI thread. No popup is shown if the user
                // is already on LoginActivity.
                if (!(ActivityUtils.getTopActivity() instanceof LoginActivity)) {
                    // The popup cannot be dismissed by back press or outside touch. The cancel
                    // text is empty and the final true hides the cancel button, so confirming is
                    // the only way out.
                    basePopup = new XPopup.Builder(ActivityUtils.getTopActivity())
                            .dismissOnBackPressed(false)
                            .dismissOnTouchOutside(false)
                            .asConfirm(StringUtils.getString(R.string.order_alert), StringUtils.getString(data ? R.string.login_has_expired : R.string.token_your_account_is_already_logged_in_on_another_device), "",
                                    StringUtils.getString(R.string.token_login_again), () -> {
                                        // Login is opened first and then every other activity is
                                        // finished, leaving login as the only screen in the stack.
                                        ActivityUtils.startActivity(LoginActivity.class);
                                        ActivityUtils.finishOtherActivities(LoginActivity.class);
                                    },
                                    null, true).show();
                }
            });

        }

    }
}
