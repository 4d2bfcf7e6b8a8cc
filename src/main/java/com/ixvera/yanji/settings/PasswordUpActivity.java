/*
 * Collects a payment password through one PasswordView in numbered steps, tracked by step, and
 * sends it through PayPasswordPresenter. With isFirstSet the flow has two steps, enter and
 * confirm, and ends in setPayPassword. Otherwise it has three steps (old password, new password,
 * confirmation) and ends in updatePayPassword; isSet starts it at step 2, so no old password is
 * asked for. Each completed entry arrives in passwordComplete, which stores it, clears the view,
 * advances step and recolours the step indicators. A failed request comes back through getError,
 * which steps back one stage, and success closes the screen through finish, which also hides the
 * keyboard.
 */
package com.ixvera.yanji.settings;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixvera.ui.base.BaseActivity;
import com.ixvera.ui.base.bean.BaseBean;
import com.ixvera.ui.base.interfaces.CommonBack;
import com.ixvera.ui.base.manager.AccountManger;
import com.ixvera.ui.base.widget.PasswordView;
import com.ixvera.yanji.settings.presenter.PayPasswordPresenter;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;

/**
 * 设置支付密码
 */
public class PasswordUpActivity extends BaseActivity implements CommonBack<BaseBean> {

    @BindView(R.id.tv_top1)
    TextView tvTop1;
    @BindView(R.id.v_view1)
    View vView1;
    @BindView(R.id.tv_top2)
    TextView tvTop2;
    @BindView(R.id.v_view2)
    View vView2;
    @BindView(R.id.tv_top3)
    TextView tvTop3;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_connet)
    TextView tvConnet;
    @BindView(R.id.et_text)
    PasswordView etText;
    @BindView(R.id.ll_view2)
    LinearLayout ll_view2;

    /**
     * Current password from step 1 of the change flow; it stays null when isSet starts the flow at
     * step 2.
     */
    private String oldPassword;
    /**
     * First entry of the new password, compared with the confirming entry before anything is sent.
     */
    private String onePassword;
    private boolean isFirstSet = false;
    /**
     * Read only when isFirstSet is false; true skips the old-password step.
     */
    private boolean isSet = false;
    private PayPasswordPresenter mPresenter;
    private String code = "";

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_password_up;
    }

    @Override
    protected boolean isLoadDefaultTitleBar() {
        return true;
    }

    @Override
    protected void getBundleData(Bundle extras) {
        isFirstSet = extras.getBoolean("isFirstSet", false);
        isSet = extras.getBoolean("isSet", false);
        // Missing extras fall back to false, false and an empty code, which selects the three-step
        // change flow starting with the old password.
        code = extras.getString("code", "");
    }

    @Override
    protected void initViewsAndEvents() {
        initStatusBar(true);
        initTitle("");
        // The first-time flow needs only two indicators, so tvTop3 and ll_view2 are hidden and the
        // second indicator is drawn as not yet reached.
        if (isFirstSet) {
            tvTitle.setText("设置支付密码");
            tvConnet.setText("请设置支付密码");
            step = 1;
            tvTop3.setVisibility(View.GONE);
            ll_view2.setVisibility(View.GONE);
            tvTop2.setBackgroundResource(R.drawable.shape_bfbfbf_22radius);
        }else {
            tvTop3.setVisibility(View.VISIBLE);
            ll_view2.setVisibility(View.VISIBLE);
            // Without isSet the flow starts at step 1 and highlights the first connector; with it,
            // step jumps to 2 because no old password is collected.
            if (!isSet){
                vView1.setBackgroundResource(R.drawable.bg_password_up_line);
            }else {
                tvTitle.setText("设置支付密码");
                tvConnet.setText("请设置新支付密码");
                step = 2;
            }
            vView2.setBackgroundColor(Color.parseColor("#BFBFBF"));
            tvTop3.setBackgroundResource(R.drawable.shape_bfbfbf_22radius);
        }
        getIntent().getIntExtra("paymentType", 0);
        etText.setPasswordListener(new PasswordView.PasswordListener() {
            @Override
            public void passwordClear() {

            }

            @Override
            public void keyEnterPress(String password, boolean result) {

            }

            @Override
            public void passwordChange(String password) {

            }

            @Override
            public void passwordComplete() {
                // Surrounding spaces are trimmed before the entry is stored or compared.
                String password = etText.getPassword().trim();
                if (isFirstSet){
                    // 第一次设置密码
                    if (step == 1) {
                        // The view is cleared after each stored entry so the next step starts from
                        // an empty field.
                        onePassword = password;
                        etText.clearPassword();
                        step = 2;
                        tvTitle.setText("再次设置支付密码");
                        tvConnet.setText("请设置支付密码");
                        vView2.setBackgroundResource(R.drawable.bg_password_up_line);
                        tvTop2.setBackgroundResource(R.drawable.bg_commodity_btn_999);
                    } else if (step == 2) {
                        // A mismatch sends the user back to step 1 to enter both values again; a
                        // match sends onePassword, which then equals this entry.
                        if (StringUtils.equals(onePassword, password)) {
                            // Uses its own callback rather than this activity; a failed request
                            // is toasted by the presenter and resets the step through getError;
                            // only success with isSucc closes the screen.
                            mPresenter.setPayPassword(onePassword, new CommonBack<BaseBean>() {
                                @Override
                                public void getSucc(BaseBean model) {
                                    if (model != null && model.isSucc()) {
                                        toast(model.msg);
                                        finish();
                                    }
                                }

                                @Override
                                public void getError(int code, String msg) {
                                    PasswordUpActivity.this.getError(code, msg);
                                }
                            });
                        } else {
                            step = 1;
                            etText.clearPassword();
                            toast("两次输入密码不一致,请重新输入");
                            tvTitle.setText("设置支付密码");
                            tvConnet.setText("请设置支付密码");
                            tvTop2.setBackgroundResource(R.drawable.shape_bfbfbf_22radius);
                        }
                    }

                }else {
                    if (step == 1) {
                        oldPassword = password;
                        etText.clearPassword();
                        step = 2;
                        tvTitle.setText("设置支付密码");
                        tvConnet.setText("请设置新支付密码");
                        vView2.setBackgroundResource(R.drawable.bg_password_up_line);
                        tvTop2.setBackgroundResource(R.drawable.bg_commodity_btn_999);
                    } else if (step == 2) {
                        onePassword = password;
                        etText.clearPassword();
                        step = 3;
                        tvTitle.setText("设置支付密码");
                        tvConnet.setText("请再次输入新支付密码");
                        vView2.setBackgroundResource(R.drawable.bg_password_up_line);
                        tvTop3.setBackgroundResource(R.drawable.bg_commodity_btn_999);
                    } else if (step == 3) {
                        if (StringUtils.equals(onePassword, password)) {
                            // When isSet skipped step 1, oldPassword is still null; if no code was
                            // passed either, the method returns without a request and step stays
                            // at 3.
                            if (TextUtils.isEmpty(code)&&TextUtils.isEmpty(oldPassword)){
                                return;
                            }
                            AccountManger.getInstance().getPhone();
                            // The third argument is "2" when there is no old password and "1" when
                            // there is; for example, a flow started with isSet and a code sends
                            // null, the new password, "2" and that code. Results arrive in this
                            // activity's getSucc or getError.
                            mPresenter.updatePayPassword(oldPassword, password, TextUtils.isEmpty(oldPassword) ? "2" : "1", code, PasswordUpActivity.this);
                        } else {
                            // A mismatch keeps oldPassword and returns only to re-entering the new
                            // password.
                            step = 2;
                            etText.clearPassword();
                            toast("两次输入密码不一致,请重新输入");
                            tvTitle.setText("设置支付密码");
                            tvConnet.setText("请设置新支付密码");
                            vView2.setBackgroundColor(Color.parseColor("#BFBFBF"));
                            tvTop3.setBackgroundResource(R.drawable.shape_bfbfbf_22radius);
                        }
                    }
                }

            }
        });
        // Opens the soft keyboard and focuses the password view so typing can start at once.
        KeyboardUtils.showSoftInput();
        etText.setFocusable(true);
        etText.setFocusableInTouchMode(true);
        etText.requestFocus();
        // Created after the listener is attached; the listener reads it only once an entry is
        // completed.
        mPresenter = new PayPasswordPresenter(this);

    }

    /**
     * Result of updatePayPassword; only a successful bean shows its message and closes the screen,
     * and any other result leaves step at 3.
     */
    @Override
    public void getSucc(BaseBean bean) {
        if (bean.isSucc()){
            toast(bean.getMsg());
            finish();
        }
    }

    /**
     * Shared by both flows. In the first-time flow it returns from step 2 to step 1, and in the
     * change flow it returns from step 3 to step 2 so the new password is entered again, keeping
     * oldPassword. At other steps nothing changes.
     */
    @Override
    public void getError(int code, String msg) {
        if (isFirstSet){
            if (step == 2) {
                step = 1;
                etText.clearPassword();
                tvTitle.setText("设置支付密码");
                tvConnet.setText("请设置支付密码");
                tvTop2.setBackgroundResource(R.drawable.shape_bfbfbf_22radius);
            }
        }else {
            if (step == 3) {
                step = 2;
                etText.clearPassword();
                tvTitle.setText("设置支付密码");
                tvConnet.setText("请设置新支付密码");
                vView2.setBackgroundColor(Color.parseColor("#D5D5D5"));
                tvTop3.setBackgroundResource(R.drawable.shape_bfbfbf_22radius);
            }
        }

    }

    /**
     * Every success path closes the screen through here, so the soft keyboard is hidden before the
     * activity ends.
     */
    @Override
    public void finish() {
        KeyboardUtils.hideSoftInput(this);
        super.finish();
    }

    /**
     * Current position in the flow: 1 to 2 for first setup and 1 to 3 for a change. It is
     * initialized with the instance, before any lifecycle method runs.
     */
    private int step = 1;
}
