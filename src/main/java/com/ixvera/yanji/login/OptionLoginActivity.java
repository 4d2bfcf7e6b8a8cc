/*
 * Runs the login choice screen, where a consent checkbox gates both WeChat and phone login while
 * the two agreement links open regardless of consent. WeChat login takes several steps. goWx
 * checks consent and that WeChat is installed, then starts authorization through the Umeng share
 * SDK. authListener receives the outcome, and otherLogin posts the returned unionid to the server.
 * The reply sends the user to phone binding, to the personal information screen, or to home.
 * onActivityResult must forward results to UMShareAPI so the SDK can deliver the authorization
 * result to authListener.
 */
package com.ixvera.yanji.login;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.base.BaseGoto;
import com.ixvera.base.ui.QuickActivity;
import com.ixvera.base.updater.SpUtils;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.share.utils.UMShareUtils;
import com.ixvera.ui.base.BaseActivity;
import com.ixvera.ui.base.WebViewActivity;
import com.ixvera.ui.base.bean.BaseBean;
import com.ixvera.ui.base.bean.TreatyBean;
import com.ixvera.ui.base.event.HomeChangPagerEvent;
import com.ixvera.ui.base.http.MyBaseResponse;
import com.ixvera.ui.base.manager.AccountManger;
import com.ixvera.ui.base.utils.CacheUtil;
import com.ixvera.ui.base.utils.CommonConfig;
import com.ixvera.yanji.LoginRequestApi;
import com.ixvera.yanji.login.bean.CodeResponse;
import com.ixvera.yanji.login.bean.LoginResponse;
import com.ixvera.yanji.login.presenter.CodePresenter;
import com.ixvera.yanji.login.presenter.ICodeView;
import com.ixvera.yanji.login.presenter.ILoginView;
import com.ixvera.yanji.login.presenter.LoginPresenter;
import com.blankj.utilcode.util.ActivityUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.Serializable;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class OptionLoginActivity extends BaseActivity implements ILoginView, ICodeView {

    @BindView(R2.id.iv_agree_check)
    ImageView ivAgreeCheck;
    @BindView(R2.id.lt_wechat_login)
    LinearLayout lt_wechat_login;
    @BindView(R2.id.tv_phone_login)
    TextView tv_phone_login;

    /**
     * Both presenters are created in initViewsAndEvents with this activity as their view, so their
     * results come back through the ILoginView and ICodeView callbacks below.
     */
    private LoginPresenter mPresenter;
    private CodePresenter mCodePresenter;
    /**
     * Starts false, so neither login path proceeds until the user has tapped the checkbox an odd
     * number of times.
     */
    private boolean isCheck = false;
    private boolean isLogin = false;


    @Override
    protected boolean setStatusBarTrans() {
        return true;
    }


    @Override
    protected void initPUserInfo() {
        super.initPUserInfo();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_option;
    }

    @Override
    protected void initViewsAndEvents() {
        mPresenter = new LoginPresenter(this);
        mCodePresenter = new CodePresenter(this);
        Log.d(TAG, "initViewsAndEvents: " + getPackageName());
    }


    /**
     * One handler serves all five bound views and branches on the clicked id: R2 ids feed the
     * annotation, while R ids are compared at runtime.
     */
    @OnClick({R2.id.iv_agree_check, R2.id.tv_agreement, R2.id.tv_rivacy_protocol, R2.id.lt_wechat_login, R2.id.tv_phone_login})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_agree_check) {
            // Each tap flips consent and swaps the icon, so the image always mirrors isCheck.
            isCheck = !isCheck;
            if (isCheck) {
                ivAgreeCheck.setImageResource(R.mipmap.icon_checkbox_checked);
            } else {
                ivAgreeCheck.setImageResource(R.mipmap.icon_address_checkbox_normal);
            }
        } else if (view.getId() == R.id.tv_agreement) {
            //用户注册协议
            Bundle bundle = new Bundle();
            // The two agreement branches differ only in title_id and title, and neither checks
            // consent, so the terms can be read before agreeing.
            bundle.putString("title_id","15");
            bundle.putString("title","用户注册协议");
            bundle.putBoolean("isLink",true);
            openActivity(WebViewActivity.class,bundle);
        } else if (view.getId() == R.id.tv_rivacy_protocol) {
            //隐私协议
            Bundle bundle = new Bundle();
            bundle.putString("title_id","23");
            bundle.putString("title","隐私协议");
            bundle.putBoolean("isLink",true);
            openActivity(WebViewActivity.class,bundle);
        } else if (view.getId() == R.id.lt_wechat_login) {
            // 微信登录
            goWx();
        } else if (view.getId() == R.id.tv_phone_login) {
            // 手机号登录
            if (!isCheck) {
                // Phone login is blocked with a toast asking the user to accept the registration
                // agreement and privacy policy first.
                showToast("请阅读并同意用户注册协议《用户注册协议》与《隐私政策》");
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putSerializable("phone","phone");
            openActivity(LoginActivity.class,bundle);

        }

    }
    /**
     * Rechecks consent itself because it is entered both from the click handler and from the
     * cancel dialog in authListener. A fresh UMShareConfig with isNeedAuthOnGetUserInfo(true) is
     * set before every authorization attempt.
     */
    public void goWx(){
        if (!isCheck) {
            showToast("请阅读并同意用户注册协议《用户注册协议》与《隐私政策》");
            return;
        }
        if (UMShareAPI.get(this).isInstall(this,SHARE_MEDIA.WEIXIN)) {
            UMShareConfig config = new UMShareConfig();
            config.isNeedAuthOnGetUserInfo(true);
            UMShareAPI.get(this).setShareConfig(config);
            UMShareUtils.getInstance().authWx(this, authListener);
        } else {
            toast("请先安装微信");
        }
    }


    @Override
    public void getLoginIsResponse(BaseBean bean) {

    }

    @Override
    public void getLoginResponse(LoginResponse data) {

    }

    /**
     * A null reply does nothing. Code -999 passes the third-party map to BindPhoneActivity, but
     * only when the map is non-empty. Any other code with data stores the user, caches info_id and
     * closes this screen.
     */
    @Override
    public void getWXLoginResponse(LoginResponse data, Map<String, String> qqwxmap) {
        if (data != null) {
            if (data.code == -999) {
                if (qqwxmap != null && qqwxmap.size() > 0) {
                    Intent intent = new Intent(mActivity, BindPhoneActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("qqwxmap", (Serializable) qqwxmap);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            } else {
                if (data.data != null) {
                    AccountManger.getInstance().setUserInfo(data.data.userinfo);
                    SpUtils.getInstance(mActivity).putString("info_id",data.data.userinfo.getInfo_id());
                    CommonConfig.setHeaders();
                    finish();
                }
            }
        }
    }

    @Override
    protected void getIntentData(Intent intent) {

    }

    /**
     * Receives the result of authWx. Only WEIXIN and QQ completions carrying a non-empty map reach
     * otherLogin, and any other outcome of onComplete is dropped without feedback.
     */
    private UMAuthListener authListener = new UMAuthListener() {
        //授权开始的回调
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        //授权成功的回调
        @Override
        public void onComplete(final SHARE_MEDIA platform, int action, Map<String, String> data) {
            //获取相关授权信息
            switch (platform) {
                case WEIXIN:
                case QQ:
                    if (data != null && data.size() > 0) {
                        // otherLogin reads only the unionid entry and always sends type 1,
                        // whichever of the two platforms completed.
                        otherLogin(platform,data);
                    }
                    break;
            }
        }

        @Override
        public void onError(final SHARE_MEDIA platform, int action, Throwable t) {
            Toast.makeText(mActivity, "授权失败", Toast.LENGTH_LONG).show();
        }

        @Override

        public void onCancel(SHARE_MEDIA platform, int action) {
            // Cancelling asks whether to give up registering. The left button restarts the WeChat
            // flow through goWx, which checks consent again. The right button closes the dialog
            // and leaves the user on this screen.
            showTwoDialog("", "确定要放弃注册", "取消", "确定", new QuickActivity.IDialogListener() {
                @Override
                public void leftClick() {
                    goWx();

                }

                @Override
                public void rightClick() {

                }
            });

        }
    };

    @Override
    public void getCodeResponse(CodeResponse codeResponse) {

    }

    /**
     * Requests a TreatyBean for the given category id, and opens its name and content in a web
     * view with a white background and black back icon only when both response and data are
     * non-null.
     */
    private void getConfig(int id) {
        ProRequest.get(mActivity)
                .setUrl(LoginRequestApi.getUrl("/api/v1/5d63befcb25d9"))
                .addParam("category_id", id)
                .build()
                .postAsync(new ICallback<MyBaseResponse<TreatyBean>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<TreatyBean> response) {
                        if (response != null && response.data != null) {
                            if (response.data != null)
                                BaseGoto.toWebView(mActivity, response.data.getName(), response.data.getContent(), R.color.white, R.mipmap.ic_back_black, true);
                        }

                    }

                    @Override
                    public void onFail(int code, String msg) {

                    }
                });
    }

    /**
     * Sends the unionid taken from the authorization map. The server reply then decides among
     * three outcomes: phone binding, first-time profile setup, or home.
     */
    private void otherLogin(SHARE_MEDIA share_media,Map<String, String> data){
        ProRequest.get(mActivity)
                .setUrl(LoginRequestApi.getUrl("/api/v1/5d7660a421e69"))
                .addParam("wx_unionid",data.get("unionid"))
                .addParam("type",1)
                .build()
                .postAsync(true,new ICallback<LoginResponse>() {
                    @Override
                    public void onSuccess(LoginResponse response) {
                        // Code -999 hands the whole authorization map to BindPhoneActivity and
                        // leaves this screen open underneath.
                        if (response.code == -999) {
                            if (data != null && data.size() > 0) {
                                Intent intent = new Intent(mActivity, BindPhoneActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("qqwxmap", (Serializable) data);
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }
                        } else {
                            // For any other code, nothing happens unless isSucc holds and userinfo
                            // is present, and no toast is shown in that case.
                            if (response.isSucc() && response.data != null&&response.data.userinfo != null) {
                                AccountManger.getInstance().setUserInfo(response.data.userinfo);
                                AccountManger.getInstance().setPhone(response.data.userinfo.getMobile());
                                CommonConfig.setHeaders();
                                // An empty info_id sets the three CacheUtil plan flags to true
                                // before opening PersonalInformationActivity.
                                if(StringUtils.isEmpty(response.data.userinfo.getInfo_id())){
                                    //没有创建必定是第一次，个人信息完善
                                    CacheUtil cacheUtil = new CacheUtil();
                                    cacheUtil.saveUserPlanStatus(true);
                                    cacheUtil.saveUserPlanStatusTwo(true);
                                    cacheUtil.saveUserPlanTipsStatus(true);
                                    openActivity(PersonalInformationActivity.class);
                                }else {//登录信息
                                    // Returning users have info_id cached, are routed home, and
                                    // HomeChangPagerEvent(2) is posted to any subscriber before
                                    // the other activities except home are finished.
                                    SpUtils.getInstance(mActivity).putString("info_id",response.data.userinfo.getInfo_id());
                                    routeActivity("/home/MainActivity");
                                    EventBus.getDefault().post(new HomeChangPagerEvent(2));
                                    routeFinshOtherActivity("/home/MainActivity");
                                }
                                // Both branches finish this screen, but only after a successful
                                // reply that carries userinfo.
                                finish();
                            }
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        // The failure code and message are ignored, and the user only sees a
                        // generic login-failed toast.
                        Toast.makeText(mActivity, "登录失败", Toast.LENGTH_LONG).show();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding lets the share SDK complete the WeChat authorization and call authListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }



    @Override
    public void onBackPressed() {
        // If this is the last activity in the list, back opens the home route before finishing so
        // the app still shows a screen. Otherwise the default back behavior applies.
        if (ActivityUtils.getActivityList().size() == 1) {
            routeActivity("/home/MainActivity");
            finish();
        } else {
            super.onBackPressed();
        }
    }
}
