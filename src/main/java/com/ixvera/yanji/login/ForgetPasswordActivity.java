/*
 * Resets a password using a phone number, a verification code and a new password.
 * initViewsAndEvents creates a code presenter and a forget presenter, both with this activity as
 * their callback view. The click handler validates input and calls one of them, and results come
 * back through getCodeResponse and getForgetResponse. The eye icon's selected state decides
 * whether the password shows as plain text. A successful code response fills the code field and
 * starts a countdown on the request button, and a reset whose code is 1 closes the screen.
 */
package com.ixvera.yanji.login;

import android.content.Intent;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.base.utils.StatusBarUtils;
import com.ixvera.base.utils.TimerUtil;
import com.ixvera.network.noHttp.bean.BaseResponse;
import com.ixvera.ui.base.BaseActivity;
import com.ixvera.yanji.login.bean.CodeResponse;
import com.ixvera.yanji.login.presenter.CodePresenter;
import com.ixvera.yanji.login.presenter.ForgetPresenter;
import com.ixvera.yanji.login.presenter.ICodeView;
import com.ixvera.yanji.login.presenter.IForgetView;

public class ForgetPasswordActivity extends BaseActivity implements IForgetView, ICodeView {
    @BindView(R.id.llyt_title)
    LinearLayout llytTitle;
    @BindView(R.id.edt_forget_password_phone)
    EditText edtForgetPasswordPhone;
    @BindView(R.id.tv_forget_password_code)
    TextView tvForgetPasswordCode;
    @BindView(R.id.edt_forget_password_code)
    EditText edtForgetPasswordCode;
    @BindView(R.id.edt_forget_password_password)
    EditText edtForgetPasswordPassword;
    @BindView(R.id.tv_forget_password_submit)
    TextView tvForgetPasswordSubmit;
    @BindView(R.id.iv_forget_password_eye)
    ImageView ivForgetPasswordEye;

    private ForgetPresenter mPresenter;
    private CodePresenter mCodePresenter;
    private boolean isEyePassword = true;

    @Override
    protected void getIntentData(Intent intent) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_forget_password;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("忘记密码");
        StatusBarUtils.translucentStatusBar(this, true, false);
        mPresenter = new ForgetPresenter(this);
        mCodePresenter = new CodePresenter(this);
    }

    @OnClick({R.id.rl_back, R.id.tv_forget_password_code, R.id.tv_forget_password_submit, R.id.iv_forget_password_eye})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.rl_back) {
            finish();
        } else if (id == R.id.tv_forget_password_code) {//获取验证码
            if (TextUtils.isEmpty(edtForgetPasswordPhone.getText().toString().trim())) {
                showToast("手机号不能为空");
                return;
            }
            // Only emptiness is checked here; the trimmed number is sent with type "2" and an
            // empty third argument.
            mCodePresenter.codeRequest(edtForgetPasswordPhone.getText().toString().trim(), "2","");
        } else if (id == R.id.iv_forget_password_eye) {

            // Selection is flipped before it is read, so each tap switches between shown and
            // hidden.
            ivForgetPasswordEye.setSelected(!ivForgetPasswordEye.isSelected());
            if (ivForgetPasswordEye.isSelected()) {//选中显示密码, 没选择隐藏密码
                edtForgetPasswordPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance()); // 显示密码
            } else {
                edtForgetPasswordPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());// 隐藏密码
            }
            // Puts the cursor after the last character, so typing continues at the end after the
            // switch.
            edtForgetPasswordPassword.setSelection(edtForgetPasswordPassword.getText().length());
        } else if (id == R.id.tv_forget_password_submit) {
            String password = edtForgetPasswordPassword.getText().toString().trim();
            // Submit checks run in order: code present, password present, then password length;
            // the first failure toasts and stops.
            if (TextUtils.isEmpty(edtForgetPasswordCode.getText().toString().trim())) {
                showToast("验证码不能为空");
                return;
            }
            if (TextUtils.isEmpty(password)) {
                showToast("密码不能为空");
                return;
            } else if (password.length() < 6 || password.length() > 12) {
                toast(edtForgetPasswordPassword.getHint().toString());
                return;
            }
            // The fields are read and trimmed again, giving the same values that were just
            // checked.
            mPresenter.forgetRequest(edtForgetPasswordPhone.getText().toString().trim(),
                    edtForgetPasswordCode.getText().toString().trim(),
                    edtForgetPasswordPassword.getText().toString().trim());
        }
    }

    /**
     * 获取验证码
     *
     * @param response
     */
    @Override
    public void getCodeResponse(CodeResponse response) {
        if (response != null) {
            // The server message is shown for both success and failure; a failure returns before
            // the field is filled or the timer started.
            showToast(response.msg);
            if (!response.isSucc()) {
                return;
            }
            if (response.data != null) {
                // The code is written whenever data is present, even if it is empty, which differs
                // from the bind screen's non-empty check.
                edtForgetPasswordCode.setText(response.data.code);
            }
            new TimerUtil(tvForgetPasswordCode).timers();
        }
    }

    /**
     * 忘记密码
     *
     * @param response
     */
    @Override
    public void getForgetResponse(BaseResponse response) {
        if (response != null) {
            showToast(response.msg);
            // Only code 1 closes the screen; any other code leaves it open with the server's
            // message shown so the user can retry.
            if (response.code==1) {
                finish();
            }
        }
    }
}
