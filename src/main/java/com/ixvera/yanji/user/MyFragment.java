/*
 * Runs the profile tab. On each resume it either loads the signed-in user's data or switches to
 * the logged-out layout, and its click handler sends every tap to login while logged out. When
 * logged in, getUserInfo saves info_id in SpUtils and then starts getDay, while getColor and
 * carNum run alongside it. getVipMoney also reads that saved info_id. The love and calendar taps,
 * and a successful VIP check, swap a child fragment into fragment_center with a back-stack entry,
 * and onResume hides that container again. isVipPending carries a VIP request made while detached
 * over to the next resume.
 */
package com.ixvera.yanji.user;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.base.updater.SpUtils;
import com.ixvera.base.widget.CircleImageView;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.ui.base.BaseFragment;
import com.ixvera.ui.base.bean.BaseBean;
import com.ixvera.ui.base.bean.UserInfo;
import com.ixvera.ui.base.event.CalendarChangPagerEvent;
import com.ixvera.ui.base.http.MyBaseResponse;
import com.ixvera.ui.base.manager.AccountManger;
import com.ixvera.yanji.AppRequestApi;
import com.ixvera.yanji.R;
import com.ixvera.yanji.UserRequestApi;
import com.ixvera.yanji.bean.UserGetBean;
import com.ixvera.yanji.dialog.TextColorListDialog;
import com.ixvera.yanji.list_lib.ListsRequestApi;
import com.ixvera.yanji.login.LoginActivity;
import com.blankj.utilcode.util.ToastUtils;
import com.lxj.xpopup.XPopup;

import org.greenrobot.eventbus.Subscribe;

public class MyFragment extends BaseFragment {
    @BindView(R.id.iv_header)
    CircleImageView iv_header;
    @BindView(R.id.tv_user_name)
    TextView tv_user_name;
    @BindView(R.id.lt_view)
    LinearLayout lt_view;
    @BindView(R.id.lt_layout)
    LinearLayout lt_layout;
    @BindView(R.id.lt_stuat)
    LinearLayout lt_stuat;

    @BindView(R.id.tv_user_target)
    TextView tv_user_target;
    @BindView(R.id.tv_zhuangtai)
    TextView tv_zhuangtai;
    @BindView(R.id.tv_kemu)
    TextView tv_kemu;
    @BindView(R.id.tv_mubiao)
    TextView tv_mubiao;
    @BindView(R.id.tv_all_days)
    TextView tv_all_days;
    @BindView(R.id.tv_all_hour)
    TextView tv_all_hour;
    @BindView(R.id.tv_all_mm)
    TextView tv_all_mm;
    @BindView(R.id.tv_finish_num)
    TextView tv_finish_num;

    @BindView(R.id.tv_user_info)
    TextView tv_user_info;
    @BindView(R.id.tv_msgNum)
    TextView tv_msgNum;
    @BindView(R.id.tv_vip)
    TextView tv_vip;
    @BindView(R.id.fragment_center)
    LinearLayout fragment_center;
    @BindView(R.id.rlt_vip_no_login)
    RelativeLayout rlt_vip_no_login;

    @BindView(R.id.rlt_info)
    RelativeLayout rlt_info;
    /**
     * Holds the transaction most recently begun by a tap or by getVipMoney. Each swap begins a
     * fresh one and commits it right away.
     */
    FragmentTransaction transaction;

    private UserInfo mInfo;
    /**
     * The child fragments are built once per MyFragment and reused by every replace, so reopening
     * a screen shows the same instance again.
     */
    AttentionFragment mAttentionFragment = new AttentionFragment();
    CalendarFragment mCalendarFragment = new CalendarFragment();
    UserInfoFragment mUserInfoFragment = new UserInfoFragment();
    VipFragment mVipFragment=new VipFragment();
    public static boolean isFist = true;
    /**
     * getVipMoney was asked for before the fragment was attached; it runs on the next resume.
     */
    private boolean isVipPending = false;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_my;
    }

    @Override
    protected void initViewsAndEvents(View view, Bundle savedInstanceState) {
    }

    @Override
    public void lazyInit(View rootView, Bundle savedInstanceState) {

    }

    /**
     * All three logged-in requests go out on every resume, so returning from any opened screen
     * reloads the profile, colours, stats and message badge.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (AccountManger.getInstance().isLogin()) {
            getUserInfo();
            // Type 1 with an empty colour asks for the stored text colour, and its callback
            // applies it.
            getColor(1, "");
            carNum();
            // In the logged-in layout the stats rows and info entries are shown and the no-login
            // VIP block is hidden.
            lt_layout.setVisibility(View.VISIBLE);
            lt_stuat.setVisibility(View.VISIBLE);


            rlt_vip_no_login.setVisibility(View.GONE);
            tv_user_info.setVisibility(View.VISIBLE);
            rlt_info.setVisibility(View.VISIBLE);
        } else {
            Log.d("", "onResume: ");
            // Logged-out users see a fixed placeholder avatar from the network and no message
            // badge.
            ImageLoader.loadNetImage(iv_header.getContext(), "http://app.example//static/admin/images/user_none.png", iv_header);
            tv_msgNum.setVisibility(View.GONE);
            lt_layout.setVisibility(View.INVISIBLE);
            lt_stuat.setVisibility(View.INVISIBLE);
            rlt_vip_no_login.setVisibility(View.VISIBLE);
            tv_user_info.setVisibility(View.INVISIBLE);
            rlt_info.setVisibility(View.GONE);
        }
        // The container is hidden on every resume, even when a child fragment was added to it
        // before, so the main content the calendar hid is shown again.
        fragment_center.setVisibility(View.GONE);
        lt_view.setVisibility(View.VISIBLE);
        // A VIP request deferred while detached runs here. The flag is cleared first, and because
        // the fragment is added by now, getVipMoney goes on to its request instead of setting the
        // flag again.
        if (isVipPending) {
            isVipPending = false;
            getVipMoney();
        }
    }

    /**
     * Every tap is gated on login. While logged out, a tap opens LoginActivity, calls
     * routeFinshOtherActivity with the login route and returns, so no branch below runs.
     */
    @OnClick({R.id.tv_user_calendar, R.id.tv_invitation, R.id.tv_advance, R.id.iv_to_msg, R.id.tv_user_target,  R.id.tv_notice, R.id.tv_user_info, R.id.iv_header, R.id.tv_vip, R.id.tv_love, R.id.iv_to_set, 2131362780})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (!AccountManger.getInstance().isLogin()) {
            openActivity(LoginActivity.class);
            routeFinshOtherActivity("/login/login");
            return;
        }
        if (id == R.id.iv_to_set) {
            routeActivity("/settings/settings");
        } else if (id == R.id.iv_to_msg || id == R.id.tv_notice) {
            routeActivity("/message/MessageCenterActivity");
        } else if (id == R.id.tv_advance) {
            routeActivity("/settings/feedback");
        } else if (id == R.id.tv_invitation) {
            openActivity(InviteFriendsActivity.class);
        } else if (id == R.id.iv_header) {
            routeActivity("/user/user");
        } else if (id == R.id.tv_user_info) {
            openActivity(UserInfoActivity.class);
        } else if (id == R.id.tv_user_target) {
            // Opens a colour list anchored at the target text, with no shadow, and passes it the
            // current target text. A pick recolours the four study texts at once and then saves
            // the colour with getColor type 2. The picked string must be a format that
            // Color.parseColor accepts.
            new XPopup.Builder(getContext())
                    .isDestroyOnDismiss(true) //对于只使用一次的弹窗，推荐设置这个
                    .atView(tv_user_target)
                    .isViewMode(true)
                    .hasShadowBg(false)
                    .asCustom(new TextColorListDialog(getContext(), tv_user_target.getText().toString(), new TextColorListDialog.setOnClick() {
                        @Override
                        public void onClick(String txt) {
                            tv_user_target.setTextColor(Color.parseColor(txt));
                            tv_kemu.setTextColor(Color.parseColor(txt));
                            tv_zhuangtai.setTextColor(Color.parseColor(txt));
                            tv_mubiao.setTextColor(Color.parseColor(txt));
                            getColor(2, txt);
                        }
                    }))
                    .show();
        } else if (id == R.id.tv_vip) {
           getVipMoney();

        } else if (id == R.id.tv_love) {
            // Shows the container and replaces its content with the attention list. The back-stack
            // entry lets Back return to the previous content, and the main content stays visible
            // in this case.
            fragment_center.setVisibility(View.VISIBLE);
            transaction = getFragmentManager().beginTransaction();
            transaction.replace(R.id.fragment_center, mAttentionFragment);
            transaction.addToBackStack(null);
            transaction.commit();
        } else if (id == R.id.tv_user_calendar) {
            fragment_center.setVisibility(View.VISIBLE);
            transaction = getFragmentManager().beginTransaction();
            transaction.replace(R.id.fragment_center, mCalendarFragment);
            transaction.addToBackStack(null);
            transaction.commit();
            // Unlike the other swaps, the calendar hides the main content. It comes back on a
            // CalendarChangPagerEvent or on the next resume.
            lt_view.setVisibility(View.GONE);
        }

    }

    /**
     * These two getters expose the container and main content views, so code holding this fragment
     * can change their visibility.
     */
    public LinearLayout getFragment_center() {
        return fragment_center;
    }

    public LinearLayout getLt_view() {
        return lt_view;
    }

    /**
     * Handles a CalendarChangPagerEvent from EventBus by showing the main content again, and
     * leaves the container's visibility as it is.
     */
    @Subscribe
    public void CalendarChangPagerEvent(CalendarChangPagerEvent event) {
        lt_view.setVisibility(View.VISIBLE);
    }

    /**
     * Loads the full profile for the cached user id with a loading indicator, which both callbacks
     * hide. A null response or null data leaves the cached info and stats as they were, and in
     * that case getDay is not started.
     */
    private void getUserInfo() {
        ProRequest.get(mActivity)
                .setUrl(UserRequestApi.getUrl("/api/v1/5c78c4772da97"))
                .addParam("user_id",AccountManger.getInstance().getUserInfo().id)
                .setLoading(true)
                .build()
                .postAsync(true, new ICallback<MyBaseResponse<UserInfo>>() {


                    @Override
                    public void onSuccess(MyBaseResponse<UserInfo> response) {
                        hideProgress();
                        if (response != null && response.data != null) {
                            mInfo = response.data;
                            // info_id is saved for getDay and getVipMoney, which read it with "0"
                            // as the fallback. getDay is started here once the value is saved.
                            SpUtils.getInstance(mActivity).putString("info_id", response.data.getInfo_id());
                            // The fetched info replaces the account manager's copy, so later reads
                            // of the cached user info return this one.
                            AccountManger.getInstance().setUserInfo(mInfo);
                            getDay();
                            ImageLoader.loadNetImage(iv_header.getContext(), mInfo.getHead_img(), iv_header);
                            tv_user_name.setText(response.data.getUser_nickname());
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        hideProgress();
                    }
                });
    }

    /**
     * Type 1 loads the stored colour and applies it to the four study texts. Type 2 saves txt,
     * because the dialog has already recoloured the texts. Only a failed save shows a toast, and a
     * failed load leaves the current colours.
     */
    private void getColor(int type, String txt) {
        ProRequest.get(mActivity)
                .setUrl(AppRequestApi.getUrl("/api/v1/62cbe72a98968"))
                .addParam("font_color", txt)
                .addParam("type", type)
                .addParam("user_id", AccountManger.getInstance().getUserId())
                .build()
                .postAsync(true, new ICallback<MyBaseResponse<String>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<String> response) {
                        if (response != null && response.data != null) {
                            if (type == 1) {
                                tv_user_target.setTextColor(Color.parseColor(response.data));
                                tv_kemu.setTextColor(Color.parseColor(response.data));
                                tv_zhuangtai.setTextColor(Color.parseColor(response.data));
                                tv_mubiao.setTextColor(Color.parseColor(response.data));
                            }

                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        if (type == 2) {
                            ToastUtils.showShort("保存失败");
                        }
                    }
                });
    }

    /**
     * Fills the study stats for this user and the saved info_id, which is "0" if getUserInfo has
     * never saved one. A null bean or null data changes nothing.
     */
    private void getDay() {
        ProRequest.get(mActivity)
                .setUrl(AppRequestApi.getUrl("/api/v1/62c78cb0bc930"))
                .addParam("user_id", AccountManger.getInstance().getUserId())
                .addParam("info_id", SpUtils.getInstance(mActivity).getString("info_id", "0"))
                .build()
                .postAsync(new ICallback<BaseBean<UserGetBean>>() {
                    @Override
                    public void onSuccess(BaseBean<UserGetBean> bean) {
                        if (bean != null) {
                            if (bean.data != null) {
                                if (bean.data != null) {
                                    tv_all_days.setText(bean.data.all_day);
                                    tv_kemu.setText(bean.data.under_major);
                                    // The status text appears only when status is exactly 1.
                                    tv_zhuangtai.setVisibility(bean.data.status == 1 ? View.VISIBLE : View.GONE);
                                    tv_user_target.setText(bean.data.target_school);
                                    String all_time = bean.data.all_time;
                                    // all_time is split on 时. With "12时30分", indexOf gives 2, so
                                    // the hours are "12" and the minutes are the text from index 3
                                    // up to but not including the last character, which is "30".
                                    // The value must contain 时, or substring receives -1 and
                                    // throws.
                                    tv_all_hour.setText(all_time.substring(0, all_time.indexOf("时")));
                                    tv_all_mm.setText(all_time.substring(all_time.indexOf("时") + 1, all_time.length() - 1));
                                    tv_finish_num.setText(bean.data.finish_num);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                    }
                });
    }

    /**
     * Loads the count for the message badge. Any positive count is shown as text, zero or less
     * hides the badge, and a null bean or null data leaves the badge as it was.
     */
    private void carNum() {
        ProRequest.get(mActivity)
                .setUrl(AppRequestApi.getUrl("/api/v1/5ff58503a5ab7"))
                .build()
                .postAsync(true, new ICallback<BaseBean<Integer>>() {
                    @Override
                    public void onSuccess(BaseBean<Integer> bean) {
                        if (bean != null) {
                            if (bean.data != null) {
                                if (bean.data > 0) {
                                    tv_msgNum.setVisibility(View.VISIBLE);
                                    tv_msgNum.setText("" + String.valueOf(bean.data));
                                } else {
                                    tv_msgNum.setVisibility(View.GONE);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                    }
                });
    }

    /**
     * Before the fragment is attached, the call only sets isVipPending, and onResume repeats the
     * call later.
     */
    public void getVipMoney() {
        if (!isAdded()) {
            isVipPending = true;
            return;
        }
        ProRequest.get(mActivity)
                .setUrl(ListsRequestApi.getUrl("/api/v1/62cbc70e1b580"))
                .addParam("info_id", SpUtils.getInstance(mActivity).getString("info_id", "0"))
                .build()
                .postAsync(true, new ICallback<BaseBean<String>>() {
                    @Override
                    public void onSuccess(BaseBean<String> bean) {
                        // Only code 1 with data counts as valid. Any other reply, including code 1
                        // without data, shows the toast.
                        if (bean.code == 1&&bean.data != null) {
                            fragment_center.setVisibility(View.VISIBLE);
                            // Calling commit() after the state is saved throws
                            // IllegalStateException, so the swap is skipped in that case, although
                            // the container has already been made visible.
                            if (getFragmentManager().isStateSaved()) return;
                            transaction = getFragmentManager().beginTransaction();
                            transaction.replace(R.id.fragment_center, mVipFragment);
                            transaction.addToBackStack(null);
                            transaction.commit();
                        }else {
                            ToastUtils.showShort("初试时间已过，请重新设置初试时间");
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {

                    }
                });
    }
}
