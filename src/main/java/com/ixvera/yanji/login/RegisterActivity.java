/*
 * Registration screen that collects a phone number, SMS code, password and optional invitation
 * code, and requires the agreement box to be ticked before sending. RegisterPresenter handles the
 * agreement and registration requests, and CodePresenter handles the code request. They report
 * back to this activity through getRegisterAgreement, getRegisterResponse and getCodeResponse.
 * Both presenters are created in initViewsAndEvents, and the click handlers rely on that. A text
 * watcher strips the password to letters and digits as it is typed, and the agreement and privacy
 * links fetch their text and open it in a web view.
 */
package com.ixvera.yanji.login;

import android.content.Intent;
import android.text.Editable;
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
import com.ixvera.base.utils.StringUtils;
import com.ixvera.base.utils.TimerUtil;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.bean.BaseResponse;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.ui.base.BaseActivity;
import com.ixvera.ui.base.bean.TreatyBean;
import com.ixvera.ui.base.http.MyBaseResponse;
import com.ixvera.yanji.LoginRequestApi;
import com.ixvera.yanji.login.bean.CodeResponse;
import com.ixvera.yanji.login.bean.RegisterResponse;
import com.ixvera.yanji.login.presenter.CodePresenter;
import com.ixvera.yanji.login.presenter.ICodeView;
import com.ixvera.yanji.login.presenter.IRegisterView;
import com.ixvera.yanji.login.presenter.RegisterPresenter;

import java.util.regex.Pattern;

/**
 * <p>注册界面
 */
public class RegisterActivity extends BaseActivity implements IRegisterView, ICodeView {

    @BindView(R2.id.edt_phone)
    EditText edtPhone;
    @BindView(R2.id.edt_code)
    EditText edtCode;
    @BindView(R2.id.edt_password)
    EditText edtPassword;
    @BindView(R2.id.edt_invitation_code)
    EditText edtInvitationCode;
    @BindView(R2.id.llyt_agree)
    LinearLayout llytAgree;
    @BindView(R2.id.tv_agreement)
    TextView tvAgreement;
    @BindView(R2.id.tv_rivacy_protocol)
    TextView tvRivacyProtocol;
    @BindView(R2.id.ll_register_go_login)
    LinearLayout llRegisterGoLogin;
    @BindView(R2.id.tv_register)
    TextView tvRgister;

    @BindView(R2.id.tv_login_agree)
    TextView tvLoginAgree;
    @BindView(R2.id.iv_agree_check)
    ImageView ivAgreeCheck;

    @BindView(R2.id.tv_login_get_code)
    TextView tvLoginGetCode;

    @BindView(R2.id.iv_show_password)
    ImageView ivShowPassword;


    /**
     * Both presenters are set in initViewsAndEvents and hold this activity as their view.
     */
    private RegisterPresenter mPresenter;
    private CodePresenter mCodePresenter;
    private String agreementString;

    /**
     * Ticked state of the agreement box. It starts false, so registering is refused until one of
     * the three agreement views is tapped.
     */
    private boolean isCheck = false;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_register;
    }


    @Override
    protected void getIntentData(Intent intentData) {


    }

    @Override
    protected void initViewsAndEvents() {
        mPresenter = new RegisterPresenter(this);
        mCodePresenter = new CodePresenter(this);
        // Fetches the agreement at startup; its callback only sets agreementString to empty.
        mPresenter.registerAgreementRequest();
        addTextWatcher(edtPassword);
    }

    /**
     * 【注册】注册
     */
    @Override
    public void getRegisterResponse(RegisterResponse registerResponse) {
        // Shows the server message whatever the outcome. The screen closes only when data is
        // non-null.
        if (registerResponse != null) {
            showToast(registerResponse.msg);
            if (registerResponse.data != null) {
                finish();
            }
        }

    }

    /**
     * 【注册】注册协议
     */
    @Override
    public void getRegisterAgreement(BaseResponse baseResponse) {
        agreementString = "";
    }

    @OnClick({R2.id.tv_login_get_code, R2.id.tv_register, R2.id.llyt_agree, R2.id.iv_agree_check, R2.id.tv_rivacy_protocol, R2.id.iv_show_password, R2.id.tv_agreement, R2.id.ll_register_go_login, R2.id.tv_login_agree})
    public void onViewClicked(View view) {
        int viewId = view.getId();
        if (viewId == R.id.tv_agreement) {
            //用户协议
            getConfig(1);
        } else if (viewId == R.id.tv_rivacy_protocol) {
            //隐私政策
            getConfig(2);
        } else if (viewId == R.id.tv_login_get_code) {
            // Sends the trimmed phone number without any local format check. The countdown starts
            // only in getCodeResponse, after a successful reply.
            mCodePresenter.codeRequest(edtPhone.getText().toString().trim(), "1", "");
        } else if (viewId == R.id.tv_register) {
            // Register checks run in this order: agreement ticked, phone present, phone format,
            // password present, password length 6 to 12, code present. The first failure shows a
            // message and returns. For the password and code, the field's hint is used as the
            // message.
            if (!isCheck) {
                showToast("请阅读并同意用户注册协议《用户注册协议》与《隐私政策》");
                return;
            }
            String accountNumber = edtPhone.getText().toString().trim();
            String password = edtPassword.getText().toString().trim();
            if (StringUtils.isEmpty(accountNumber)) {
                showToast("电话号码不能为空");
                return;
            }
            if (!StringUtils.isMobileNO(accountNumber)) {
                showToast("电话号码格式不正确");
                return;
            }

            if (TextUtils.isEmpty(password)) {
                toast(edtPassword.getHint().toString());
                return;
            }
            // Length is checked after trim. For example, "abc12" has 5 characters and is rejected,
            // while "abc123" passes. Because the watcher has already removed anything that is not
            // a letter or digit, only letters and digits are counted.
            if (password.length() < 6 || password.length() > 12) {
                toast(edtPassword.getHint().toString());
                return;
            }

            if (StringUtils.isEmpty(edtCode.getText().toString().trim())) {
                toast(edtCode.getHint().toString());
                return;
            }



            // The invitation code is passed untrimmed and may be empty.
            mPresenter.registerRequest(accountNumber, password, edtCode.getText().toString().trim(), edtInvitationCode.getText().toString());
        } else if (viewId == R.id.llyt_agree || viewId == R.id.tv_login_agree || viewId == R.id.iv_agree_check) {
            // Any of the three agreement views flips isCheck and the checkbox icon together, so
            // the two never disagree.
            if (isCheck) {
                isCheck = false;
                ivAgreeCheck.setImageResource(R.mipmap.icon_address_checkbox_normal);
            } else {
                isCheck = true;
                ivAgreeCheck.setImageResource(R.mipmap.icon_address_checkbox_checked);
            }
        } else if (viewId == R.id.iv_show_password) {
            // The eye icon's selected state decides visibility: selected shows plain text,
            // unselected masks it. After the transformation changes, the cursor is moved back to
            // the end of the text.
            ivShowPassword.setSelected(!ivShowPassword.isSelected());
            if (ivShowPassword.isSelected()) {
                edtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());// 设置密码为明文
            } else {
                edtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());// 设置密码为密文
            }
            edtPassword.setSelection(edtPassword.getText().length());
        } else if (viewId == R.id.ll_register_go_login) {
            finish();
        }
    }

    @Override
    public void getCodeResponse(CodeResponse codeResponse) {
        // Only a successful reply shows its message. If the reply carries a code, the code field
        // is filled with it, and the get-code button starts its countdown through TimerUtil. An
        // unsuccessful reply changes nothing here.
        if (codeResponse.isSucc()) {
            showToast(codeResponse.msg);
            if (codeResponse.data != null) {
                edtCode.setText(codeResponse.data.code);
            }
            new TimerUtil(tvLoginGetCode).timers();
        }
    }

    /**
     * Fetches a document by category_id: 1 from the agreement link and 2 from the privacy link.
     * Its name and content open in a web view with a white bar and a black back icon, and onFail
     * leaves the screen as it is.
     */
    private void getConfig(int id) {
        ProRequest.get(mActivity).setUrl(LoginRequestApi.getUrl("/api/v1/5d63befcb25d9"))
                .addParam("category_id", id)
                .build().postAsync(new ICallback<MyBaseResponse<TreatyBean>>() {
            @Override
            public void onSuccess(MyBaseResponse<TreatyBean> data) {
                if (data != null && data.data != null) {
                    if (data.data != null) {
                        BaseGoto.toWebView(mActivity, data.data.getName(), data.data.getContent(), R.color.white, R.mipmap.ic_back_black, true);
                    }
                }
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }


    /**
     * Removes every character outside ASCII letters and digits as the text changes; for example,
     * typing "ab_c1" leaves "abc1". setText fires onTextChanged again, but that pass finds nothing
     * to remove and stops. The cursor is moved to the end after each rewrite.
     */
    private void addTextWatcher(EditText evPwd) {
        TextWatcher watcher = new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String apnnNumber = evPwd.getText().toString();
                String filter = "[^a-zA-Z0-9]";//过滤字母和数字以外的字符
                String apnnNumber_tmp = Pattern.compile(filter).matcher(apnnNumber)
                        .replaceAll("").trim();
                if (!apnnNumber.equals(apnnNumber_tmp)) {
                    evPwd.setText(apnnNumber_tmp);
                    evPwd.setSelection(apnnNumber_tmp.length());
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        evPwd.addTextChangedListener(watcher);
    }

    @OnClick({R2.id.tv_login_agree, R2.id.tv_agreement, R2.id.tv_rivacy_protocol})
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.tv_login_agree || viewId == R.id.tv_agreement || viewId == R.id.tv_rivacy_protocol) {
            // 点击事件在 onViewClicked 中处理
        }
    }
}
