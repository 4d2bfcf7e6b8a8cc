/*
 * Runs the login screen. It has a phone field and a second field that holds either a password or a
 * verification code, a switch between the two modes, an agreement checkbox, and WeChat sign-in
 * through the UMeng share API. Taps arrive in onViewClicked, which checks the input and hands
 * requests to LoginPresenter and CodePresenter; their replies come back through this activity's
 * ILoginView and ICodeView callbacks. Each successful path stores the user in AccountManger,
 * refreshes the request headers, opens either the personal-information screen or the main screen,
 * and then finishes. The isLogin flag is shared by phoneLogin and the login click to decide which
 * request is sent.
 */
package com.ixvera.yanji.login;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.base.BaseGoto;
import com.ixvera.base.updater.SpUtils;
import com.ixvera.base.utils.ClickUtil;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.base.utils.TimerUtil;
import com.ixvera.base.utils.ToastUtils;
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
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

/**
 * Serves as the view for both presenters, which are built with this activity and call back into
 * the get...Response methods.
 */
public class LoginActivity extends BaseActivity implements ILoginView, ICodeView {


    @BindView(R2.id.edt_phone)
    EditText edtPhone;
    @BindView(R2.id.edt_password)
    EditText edtPassword;
    @BindView(R2.id.tv_login)
    TextView tvLogin;
    @BindView(R2.id.tv_regist)
    TextView tvRegist;
    @BindView(R2.id.tv_forget_psd)
    TextView tvForgetPsd;
    @BindView(R2.id.img_login_by_wchat)
    ImageView imgLoginByWchat;
    @BindView(R2.id.tv_login_type)
    TextView tvLoginType;
    @BindView(R2.id.tv_login_get_code)
    TextView tvLoginGetCode;
    @BindView(R2.id.iv_show_password)
    ImageView ivShowPassword;
    /**
     * A plain image that acts as the agreement checkbox; its checked state lives in isTreaty, not
     * in the view.
     */
    @BindView(R2.id.cb_treaty)
    ImageView cbTreaty;
    @BindView(R2.id.fl_login_logo)
    LinearLayout flLoginLogo;
    @BindView(R2.id.tv_login_agree)
    TextView tvLoginAgree;
    @BindView(R2.id.tv_registration_protocol)
    TextView tvRegistrationProtocol;
    @BindView(R2.id.tv_rivacy_protocol)
    TextView tvRivacyProtocol;


    /**
     * Both presenters are created in initViewsAndEvents; clicks that send requests rely on them
     * existing by then.
     */
    private LoginPresenter mPresenter;
    private CodePresenter mCodePresenter;

    /**
     * Becomes true once the user ticks the agreement; the login button refuses to send anything
     * while it is false.
     */
    private boolean isTreaty = false;
    /**
     * Mode flag: true means code login, where the second field takes a verification code, and
     * false means password login. It starts false, but initViewsAndEvents calls phoneLogin, which
     * flips it, so the screen opens in code mode.
     */
    private boolean isLogin = false;
    /**
     * Set when the pre-login check in getLoginIsResponse does not succeed; it does not stop the
     * code login that follows.
     */
    private boolean isLoginFirst = false;
    private String phone = null;

    @Override
    protected void initPUserInfo() {
        super.initPUserInfo();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_login;
    }

    /**
     * phoneLogin reads the bound view fields, so it relies on the views being bound before this
     * call.
     */
    @Override
    protected void initViewsAndEvents() {
        phoneLogin();
        mPresenter = new LoginPresenter(LoginActivity.this);
        mCodePresenter = new CodePresenter(this);

        // Both fields get the same filter, so the phone field also rejects spaces, '+' and dashes.
        addTextWatcher(edtPhone);
        addTextWatcher(edtPassword);
    }

    /**
     * Keeps only ASCII letters and digits in the field: "ab-1 2" becomes "ab12" and the cursor
     * moves to the end. setText fires onTextChanged again, but the cleaned text then equals
     * itself, so the rewrite stops after one round instead of looping.
     */
    private void addTextWatcher(final EditText evPwd) {
        evPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String content = evPwd.getText().toString();
                String temp = Pattern.compile("[^a-zA-Z0-9]")
                        .matcher(content).replaceAll("").trim();
                if (!content.equals(temp)) {
                    evPwd.setText(temp);
                    // setText would otherwise leave the cursor away from the end of the cleaned
                    // text.
                    evPwd.setSelection(temp.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * One handler for every clickable view; ButterKnife sends each tap here and the branch is
     * chosen by view id.
     */
    @OnClick({R2.id.tv_login, R2.id.tv_regist, R2.id.tv_forget_psd, R2.id.img_login_by_wchat, R2.id.tv_login_agree, R2.id.tv_rivacy_protocol,
            R2.id.tv_login_type, R2.id.tv_login_get_code, R2.id.iv_show_password, R2.id.tv_registration_protocol, R2.id.cb_treaty})
    public void onViewClicked(View view) {
        int linkId = view.getId();
        // The two agreement views skip the ClickUtil throttle so every tap flips the checkbox;
        // every other tap is dropped when ClickUtil.canClick returns false.
        if (linkId == R.id.tv_login_agree || linkId == R.id.cb_treaty) {
        } else {
            if (!ClickUtil.canClick()) {
                return;
            }
        }
        if (linkId == R.id.tv_login_type) {//手机快捷登录
            phoneLogin();
        } else if (linkId == R.id.iv_show_password) {//显示密码
            // The eye icon's selected state decides visibility: selected shows plain text,
            // unselected masks it again.
            ivShowPassword.setSelected(!ivShowPassword.isSelected());
            if (ivShowPassword.isSelected()) {
                edtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                edtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            //保持密码在最后面
            edtPassword.setSelection(edtPassword.getText().length());
        } else if (linkId == R.id.tv_login_get_code) {//获取验证码
            if (TextUtils.isEmpty(edtPhone.getText().toString().trim())) {
                ToastUtils.showCustom(this, "请输入手机号");
            } else {
                // Sends the trimmed phone along with "3" and an empty string, unchanged, to
                // CodePresenter; on success getCodeResponse fills the field and starts the
                // countdown.
                mCodePresenter.codeRequest(edtPhone.getText().toString().trim(),
                        "3", "");
            }
        } else if (linkId == R.id.tv_login) { //登录
            // The checks run in order: phone present, agreement accepted, then the field for the
            // current mode. The first check that fails shows its toast and nothing is sent.
            if (TextUtils.isEmpty(edtPhone.getText().toString().trim())) {
                showToast("请输入手机号");
            } else if (!isTreaty) {
                showToast("请阅读并同意用户注册协议《用户注册协议》与《隐私政策》");
            } else if (!isLogin) {  //账号密码登录
                if (TextUtils.isEmpty(edtPassword.getText().toString().trim())) {
                    showToast("密码不能为空");
                } else {
                    // Password login sends the trimmed phone and password; the reply arrives in
                    // getLoginResponse.
                    mPresenter.loginRequest(edtPhone.getText().toString().trim(),
                            edtPassword.getText().toString().trim());
                }
            } else {  //快捷登录
                if (TextUtils.isEmpty(edtPassword.getText().toString().trim())) {
                    showToast("验证码不能为空");
                } else {
                    // Code login takes two steps. This call checks only the phone, and
                    // getLoginIsResponse then sends phone and code, reading the code from the
                    // field again when the check returns.
                    mPresenter.codeLoginIsRequest(edtPhone.getText().toString().trim());
                }
            }
        } else if (linkId == R.id.tv_login_agree || linkId == R.id.cb_treaty) {//协议
            // The icon is chosen from the old value before the flag flips, which keeps icon and
            // isTreaty in step.
            if (!isTreaty) {
                cbTreaty.setImageResource(R.mipmap.icon_checkbox_checked);
            } else {
                cbTreaty.setImageResource(R.mipmap.icon_address_checkbox_normal);
            }
            isTreaty = !isTreaty;
        } else if (linkId == R.id.tv_regist) {
            Intent intent = new Intent(mActivity, RegisterActivity.class);
            mActivity.startActivity(intent);
        } else if (linkId == R.id.tv_forget_psd) {
            openActivity(ForgetPasswordActivity.class);
        } else if (linkId == R.id.img_login_by_wchat) {
            // WeChat sign-in needs the app installed; without it only a toast is shown.
            if (UMShareAPI.get(LoginActivity.this).isInstall(LoginActivity.this, SHARE_MEDIA.WEIXIN)) {
                UMShareConfig config = new UMShareConfig();
                // The share config is applied before auth starts; the result comes back to
                // authListener by way of onActivityResult.
                config.isNeedAuthOnGetUserInfo(true);
                UMShareAPI.get(LoginActivity.this).setShareConfig(config);
                UMShareUtils.getInstance().authWx(LoginActivity.this, authListener);
            } else {
                toast("请先安装微信");
            }
        } else if (linkId == R.id.tv_registration_protocol) {
            // The two protocol links both open WebViewActivity with title_id, title and
            // isLink=true, and differ only in id and title.
            Bundle bundle = new Bundle();
            bundle.putString("title_id", "15");
            bundle.putString("title", "用户注册协议");
            bundle.putBoolean("isLink", true);
            openActivity(WebViewActivity.class, bundle);
        } else if (linkId == R.id.tv_rivacy_protocol) {
            Bundle bundle = new Bundle();
            bundle.putString("title_id", "23");
            bundle.putString("title", "隐私协议");
            bundle.putBoolean("isLink", true);
            openActivity(WebViewActivity.class, bundle);
        }
    }

    /**
     * Toggles between password and code modes and reshapes the second field to match. The field is
     * cleared on each switch so a password never carries over as a code, or the reverse. The label
     * names the mode the user can switch to, not the current one: code mode shows the
     * password-login label.
     */
    public void phoneLogin() {
        if (isLogin) {//账号登录
            isLogin = false;
        } else {//手机快捷登录
            isLogin = true;
        }
        tvLoginType.setTextColor(Color.parseColor("#333333"));
        edtPassword.setText("");
        if (!isLogin) {//账号密码登录
            tvLoginType.setText("验证码登录");
            tvLoginGetCode.setVisibility(View.GONE);
            edtPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            edtPassword.setHint("请输入密码");
            ivShowPassword.setSelected(false);
            ivShowPassword.setVisibility(View.VISIBLE);
            // Removes the code icon that code mode draws on the left of the field.
            edtPassword.setCompoundDrawables(null, null, null, null);
            return;
        }
        // Code mode: numeric keyboard, get-code button shown, eye icon hidden, and a code icon
        // drawn at the left of the field.
        tvLoginType.setText("密码登录");
        tvLoginGetCode.setVisibility(View.VISIBLE);
        edtPassword.setInputType(InputType.TYPE_CLASS_NUMBER);
        edtPhone.setHint(getString(R.string.login2_input_phone));
        edtPassword.setHint(getString(R.string.login2_input_code));
        ivShowPassword.setVisibility(View.GONE);
        Drawable drawable = getResources().getDrawable(R.mipmap.login_code);
        // setCompoundDrawables uses the drawable's bounds as given, so they are set here first or
        // the icon would draw at zero size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        edtPassword.setCompoundDrawables(drawable, null, null, null);
    }


    /**
     * Reply to a LoginPresenter login. The server message is toasted whenever a reply arrives, but
     * the session is stored only when data.data is present; otherwise the user stays on this
     * screen.
     */
    @Override
    public void getLoginResponse(LoginResponse data) {
        if (data != null) {
            showToast(data.msg);
            if (data.data != null) {
                //保存用户登录信息
                AccountManger.getInstance().setUserInfo(data.data.userinfo);
                // Stores the phone as typed in the field when the reply arrives, not a value from
                // the reply.
                AccountManger.getInstance().setPhone(edtPhone.getText().toString().trim());
                CommonConfig.setHeaders();

                // An empty info_id sets the three plan flags and opens
                // PersonalInformationActivity; otherwise the id is saved to SpUtils and the main
                // screen opens.
                if (StringUtils.isEmpty(data.data.userinfo.getInfo_id())) {
                    //保存用户是否做过计划的状态
                    CacheUtil cacheUtil = new CacheUtil();
                    cacheUtil.saveUserPlanStatus(true);
                    cacheUtil.saveUserPlanStatusTwo(true);
                    cacheUtil.saveUserPlanTipsStatus(true);

                    openActivity(PersonalInformationActivity.class);
                } else {
                    SpUtils.getInstance(mActivity).putString("info_id", data.data.userinfo.getInfo_id());

                    routeActivity("/home/MainActivity");
                    EventBus.getDefault().post(new HomeChangPagerEvent(2));
                    routeFinshOtherActivity("/home/MainActivity");
                }
                // Both branches reach this line, so the login screen closes whenever a session has
                // been stored.
                finish();
            }
        }
    }

    /**
     * Second step of code login. The check result only sets isLoginFirst; codeLoginRequest is sent
     * either way, with phone and code read fresh from the fields.
     */
    @Override
    public void getLoginIsResponse(BaseBean data) {
        if (!data.isSucc(false)) {
            isLoginFirst = true;
        }
        mPresenter.codeLoginRequest(edtPhone.getText().toString().trim(), edtPassword.getText().toString().trim());
    }

    /**
     * Reply for a third-party login made through the presenter. Code -999 with a non-empty map
     * opens BindPhoneActivity carrying the map as "qqwxmap". Other codes with data store the
     * session as getLoginResponse does, but no phone is saved. The message is toasted last for
     * every non-null reply.
     */
    @Override
    public void getWXLoginResponse(LoginResponse data, Map<String, String> mapqqwx) {
        if (data != null) {
            if (data.code == -999) {
                if (mapqqwx != null && mapqqwx.size() > 0) {
                    Intent intent = new Intent(mActivity, BindPhoneActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("qqwxmap", (Serializable) mapqqwx);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            } else {
                if (data.data != null) {
                    //保存用户登录信息
                    AccountManger.getInstance().setUserInfo(data.data.userinfo);
                    CommonConfig.setHeaders();

                    if (StringUtils.isEmpty(data.data.userinfo.getInfo_id())) {
                        //保存用户是否做过计划的状态
                        CacheUtil cacheUtil = new CacheUtil();
                        cacheUtil.saveUserPlanStatus(true);
                        cacheUtil.saveUserPlanStatusTwo(true);
                        cacheUtil.saveUserPlanTipsStatus(true);

                        openActivity(PersonalInformationActivity.class);
                    } else {
                        SpUtils.getInstance(mActivity).putString("info_id", data.data.userinfo.getInfo_id());

                        routeActivity("/home/MainActivity");
                        EventBus.getDefault().post(new HomeChangPagerEvent(2));
                        routeFinshOtherActivity("/home/MainActivity");
                    }
                    finish();
                }
            }
            showToast(data.msg);
        }
    }

    @Override
    protected void getIntentData(Intent intent) {

    }

    /**
     * Only a successful reply does anything: the message is toasted, any returned code is written
     * straight into the second field, and TimerUtil starts a countdown on the get-code button.
     */
    @Override
    public void getCodeResponse(CodeResponse data) {
        if (data.isSucc()) {
            showToast(data.msg);
            if (data.data != null) {
                edtPassword.setText(data.data.code);
            }
            new TimerUtil(tvLoginGetCode).timers();
        }
    }

    /**
     * 获得协议
     */
    private void getConfig(final int categoryId) {
        // Posts category_id and, when a reply with data arrives, opens a web view titled with its
        // name and showing its content. Failures show nothing.
        ProRequest.get(mActivity)
                .setUrl(LoginRequestApi.getUrl("/api/v1/5d63befcb25d9"))
                .addParam("category_id", categoryId)
                .build()
                .postAsync(new ICallback<MyBaseResponse<TreatyBean>>() {

                    @Override
                    public void onSuccess(MyBaseResponse<TreatyBean> data) {
                        if (null != data && null != data.data && null != data) {


                            BaseGoto.toWebView(mActivity, data.data.getName(), data.data.getContent(),
                                    R.color.white, R.mipmap.ic_back_black, true);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                    }
                });
    }

    /**
     * 微信or QQ登录
     *
     * @param share_media 登录类型
     * @param data        登录成功Map
     */
    private void otherLogin(final SHARE_MEDIA share_media, final Map<String, String> data) {
        // Looks up an account by the "unionid" entry of the auth map, with type 1. A -999 reply
        // opens BindPhoneActivity with the whole map as "qqwxmap". A successful reply with
        // userinfo stores the session, taking the phone from the reply's mobile, then routes the
        // same way as the other login replies.
        ProRequest.get(mActivity)
                .setUrl(LoginRequestApi.getUrl("/api/v1/5d7660a421e69"))
                .addParam("wx_unionid", data.get("unionid"))
                .addParam("type", 1)
                .build()
                .postAsync(true, new ICallback<LoginResponse>() {
                    @Override
                    public void onSuccess(LoginResponse loginResponse) {
                        if (loginResponse.code == -999) {
                            if (data != null && data.size() > 0) {
                                Intent intent = new Intent(mActivity, BindPhoneActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("qqwxmap", (Serializable) data);
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }
                        } else {
                            if (loginResponse.isSucc()) {
                                if (loginResponse.data != null && loginResponse.data.userinfo != null) {
                                    //保存用户登录信息
                                    AccountManger.getInstance().setUserInfo(loginResponse.data.userinfo);
                                    AccountManger.getInstance().setPhone(loginResponse.data.userinfo.getMobile());
                                    CommonConfig.setHeaders();

                                    if (StringUtils.isEmpty(loginResponse.data.userinfo.getInfo_id())) {
                                        //保存用户是否做过计划的状态
                                        CacheUtil cacheUtil = new CacheUtil();
                                        cacheUtil.saveUserPlanStatus(true);
                                        cacheUtil.saveUserPlanStatusTwo(true);
                                        cacheUtil.saveUserPlanTipsStatus(true);

                                        openActivity(PersonalInformationActivity.class);
                                    } else {
                                        SpUtils.getInstance(mActivity).putString("info_id", loginResponse.data.userinfo.getInfo_id());

                                        routeActivity("/home/MainActivity");
                                        EventBus.getDefault().post(new HomeChangPagerEvent(2));
                                        routeFinshOtherActivity("/home/MainActivity");
                                    }
                                    finish();
                                }
                            }
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        // Only transport failures land here; server replies that are neither -999
                        // nor successful reach onSuccess and show nothing.
                        toast("登录失败");
                    }
                });
    }

    /**
     * Receives UMeng auth results started from the WeChat button. Only WEIXIN and QQ results with
     * a non-empty map go on to otherLogin; other platforms and empty maps are ignored, while
     * errors and cancels each show a toast.
     */
    private UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            switch (share_media) {
                case WEIXIN:
                case QQ:
                    if (map != null && map.size() > 0) {

                        otherLogin(share_media, map);
                    }
                    break;
            }
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            toast("授权失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            toast("授权取消");
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without this forward, UMShareAPI never sees the returning auth intent and authListener
        // is not called.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected boolean setStatusBarTrans() {
        return true;
    }

    /**
     * When this is the only activity left, back opens the main screen and closes this one rather
     * than leaving the app; otherwise back behaves as usual.
     */
    @Override
    public void onBackPressed() {
        List<Activity> list = ActivityUtils.getActivityList();
        if (list.size() == 1) {
            routeActivity("/home/MainActivity");
            finish();
        } else {
            super.onBackPressed();
        }
    }
}
