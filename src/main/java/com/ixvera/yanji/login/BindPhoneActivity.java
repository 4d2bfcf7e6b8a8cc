/*
 * Collects a phone number and a verification code to finish a social-account sign-in, using a map
 * of account data taken from the launching intent. getIntentData stores the map, and
 * initViewsAndEvents creates the two presenters that the click handler calls. The presenters
 * report back through getCodeResponse and getWXLoginResponse. When a code request succeeds, the
 * code field is filled if the server returns a code, and a countdown starts on the request button.
 * When a login returns data, the user is stored, the screen routes either to personal-information
 * entry or to the home screen, and then it closes.
 */
package com.ixvera.yanji.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.base.updater.SpUtils;
import com.ixvera.base.utils.InputCheckUtil;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.base.utils.TimerUtil;
import com.ixvera.base.utils.ToastUtils;
import com.ixvera.ui.base.BaseActivity;
import com.ixvera.ui.base.bean.BaseBean;
import com.ixvera.ui.base.event.HomeChangPagerEvent;
import com.ixvera.ui.base.manager.AccountManger;
import com.ixvera.ui.base.utils.CacheUtil;
import com.ixvera.ui.base.utils.CommonConfig;
import com.ixvera.yanji.login.bean.CodeResponse;
import com.ixvera.yanji.login.bean.LoginResponse;
import com.ixvera.yanji.login.presenter.CodePresenter;
import com.ixvera.yanji.login.presenter.ICodeView;
import com.ixvera.yanji.login.presenter.ILoginView;
import com.ixvera.yanji.login.presenter.LoginPresenter;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class BindPhoneActivity extends BaseActivity implements ILoginView, ICodeView {


    @BindView(R.id.ed_bind_phone)
    EditText edBindPhone;
    @BindView(R.id.ed_bind_code)
    EditText edBindCode;
    @BindView(R.id.tv_bind_get_code)
    TextView tvBindGetCode;
    @BindView(R.id.tv_bind_submit)
    TextView tvBindSubmit;

    @Override
    protected boolean isLoadDefaultTitleBar() {
        return true;
    }

    private LoginPresenter mPresenter;
    private CodePresenter mCodePresenter;
    /**
     * Account data read from the "qqwxmap" extra and passed unchanged to socialLoginRequest on
     * submit.
     */
    private Map<String, String> mMap;

    @Override
    protected void getIntentData(Intent intent) {
        Bundle bundle= getIntent().getExtras();
        // Reads through getIntent() rather than the intent parameter; the extra must be a Map of
        // strings for later use of mMap to hold.
        mMap = (Map<String, String>) bundle.get("qqwxmap");

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_bind_phone;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("绑定手机号");

        // Both presenters take this activity as their view, so their results arrive through the
        // ILoginView and ICodeView callbacks below.
        mPresenter = new LoginPresenter(this);
        mCodePresenter = new CodePresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires onViewClicked; until this call returns, the view
        // fields are null.
        ButterKnife.bind(this);
    }


    @OnClick({R.id.tv_bind_get_code, R.id.tv_bind_submit})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_bind_get_code) {//获取验证码
            String phone=edBindPhone.getText().toString().trim();
            // A code request checks only that the number is non-empty; the format check happens
            // only on submit.
            if (StringUtils.isEmpty(phone)){
                showToast("手机号不能为空");
                return;
            }
            mCodePresenter.codeRequest(edBindPhone.getText().toString().trim(),"5","wx_unionid");
        } else if (id == R.id.tv_bind_submit) {//登录
            String mobile = edBindPhone.getText().toString().trim();
            String code = edBindCode.getText().toString().trim();
            // Submit checks run in order: mobile present, mobile valid per InputCheckUtil, code
            // present; the first failure shows a toast and stops.
            if (StringUtils.isEmpty(mobile)) {
                ToastUtils.show(mActivity, "请输入手机号");
                return;
            } else if (!InputCheckUtil.checkPhoneNum(mobile)) {
                ToastUtils.show(mActivity, "请输入正确的手机号");
                return;
            }
            if (StringUtils.isEmpty(code)) {
                ToastUtils.show(mActivity, "请输入验证码");
                return;
            }
            // Sends the mobile, the code and the map from the intent; the reply arrives in
            // getWXLoginResponse.
            mPresenter.socialLoginRequest(mobile,code,"","","5",mMap);
        }
    }

    @Override
    public void getCodeResponse(CodeResponse response) {
        // On failure nothing is shown; on success the message is toasted before the field is
        // filled and the timer started.
        if (response.isSucc()) {
            showToast(response.msg);
            if (response.data != null && !StringUtils.isEmpty(response.data.code)) {
                edBindCode.setText(response.data.code);//自动填充
            }
            new TimerUtil(tvBindGetCode).timers();
        }
    }

    @Override
    public void getWXLoginResponse(LoginResponse response, Map<String,String> map) {
        if(response!=null){
            showToast(response.msg);
        }
        if (response.data != null) {
            // Stores the returned user info with AccountManger, then refreshes the common headers
            // through CommonConfig.setHeaders.
            AccountManger.getInstance().setUserInfo( response.data.userinfo);
            CommonConfig.setHeaders();
            if(StringUtils.isEmpty(response.data.userinfo.getInfo_id())){//未填写info的为新用户
                CacheUtil cacheUtils = new CacheUtil();
                // A new user gets all three plan flags set to true before the information screen
                // opens.
                cacheUtils.saveUserPlanStatus(true);
                cacheUtils.saveUserPlanStatusTwo(true);
                cacheUtils.saveUserPlanTipsStatus(true);
                openActivity(PersonalInformationActivity.class);
            }else {
                SpUtils.getInstance(mActivity).putString("info_id", response.data.userinfo.getInfo_id());
                // An existing user has info_id saved, goes to the home route, has pager event 2
                // posted, and has the other activities routed to finish.
                routeActivity("/home/MainActivity");
                EventBus.getDefault().post(new HomeChangPagerEvent(2));
                routeFinshOtherActivity("/home/MainActivity");
            }
            // Runs in both branches, but only when data is non-null; otherwise the screen stays
            // open after the toast.
            finish();
        }
    }

    /**
     * Empty, so a call here has no effect on this screen.
     */
    @Override
    public void getLoginResponse(LoginResponse response) {

    }

    @Override
    public void getLoginIsResponse(BaseBean response) {


    }
}
