package com.ixvera.yanji.user;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.base.updater.SpUtils;
import com.ixvera.base.widget.CircleImageView;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.ui.base.BaseActivity;
import com.ixvera.ui.base.bean.BaseBean;
import com.ixvera.ui.base.bean.UserInfo;
import com.ixvera.ui.base.http.MyBaseResponse;
import com.ixvera.ui.base.manager.AccountManger;
import com.ixvera.yanji.AppRequestApi;
import com.ixvera.yanji.R;
import com.ixvera.yanji.UserRequestApi;
import com.ixvera.yanji.bean.ExaminationBean;
import com.ixvera.yanji.bean.UserGetBean;
import com.ixvera.yanji.dialog.TextColorListDialog;
import com.ixvera.yanji.list_lib.ListsRequestApi;
import com.ixvera.yanji.login.LoginActivity;
import com.lxj.xpopup.XPopup;

/**
 * Personal centre screen. It shows profile data, study totals, the unread count and the
 * target-school text color. Some sections are made visible only for a logged-in user.
 */
public class UserInfoActivity extends BaseActivity {

    @BindView(R.id.tv_all_days)
    TextView tv_all_days;

    @BindView(R.id.tv_all_hour)
    TextView tv_all_hour;

    @BindView(R.id.tv_all_mm)
    TextView tv_all_mm;

    @BindView(R.id.tv_user_name)
    TextView tv_user_name;

    @BindView(R.id.tv_finish_num)
    TextView tv_finish_num;

    @BindView(R.id.tv_msgNum)
    TextView tv_msgNum;

    @BindView(R.id.tv_user_target)
    TextView tv_user_target;

    @BindView(R.id.tv_kemu)
    TextView tv_kemu;


    @BindView(R.id.tv_mubiao)
    TextView tv_mubiao;
    @BindView(R.id.tv_zhuangtai)
    TextView tv_zhuangtai;


    @BindView(R.id.tv_user_info)
    TextView tv_user_info;


    @BindView(R.id.lt_layout)
    LinearLayout lt_layout;

    @BindView(R.id.lt_stuat)
    LinearLayout lt_stuat;

    @BindView(R.id.tv_user_info_my)
    TextView tv_user_info_my;

    @BindView(R.id.iv_header)
    CircleImageView iv_header;

    @BindView(com.ixvera.yanji.user.R.id.iv_header_info)
    CircleImageView iv_header_info;


    @BindView(R.id.tv_user_name_info)
    TextView tv_user_name_info;


    @BindView(R.id.tv_info_1)
    TextView tv_info_1;

    @BindView(R.id.tv_info_2)
    TextView tv_info_2;

    @BindView(R.id.tv_info_3)
    TextView tv_info_3;

    @BindView(R.id.tv_info_4)
    TextView tv_info_4;

    @BindView(R.id.tv_info_5)
    TextView tv_info_5;

    @BindView(R.id.tv_info_6)
    TextView tv_info_6;

    @BindView(R.id.tv_info_7)
    TextView tv_info_7;

    @BindView(R.id.tv_info_11)
    TextView tv_info_11;


    @BindView(R.id.tv_info_subject_1)
    TextView tv_info_subject_1;

    @BindView(R.id.tv_info_subject_2)
    TextView tv_info_subject_2;

    @BindView(R.id.tv_info_subject_3)
    TextView tv_info_subject_3;

    @BindView(R.id.tv_info_subject_4)
    TextView tv_info_subject_4;

    @BindView(R.id.rlt_info)
    RelativeLayout rlt_info;



    private ExaminationBean mBean;
    /**
     * Runs on every return to the screen. While logged in, it reloads the stored font color and
     * the unread count (the totals follow getUserInfo). This method only shows the sections; it
     * never hides them.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (AccountManger.getInstance().isLogin()) {
            // Type 1 reads the saved color, so the color argument is sent empty.
            getColor(1,"");
            carNum();
            lt_layout.setVisibility(View.VISIBLE);
            lt_stuat.setVisibility(View.VISIBLE);
            tv_user_info.setVisibility(View.VISIBLE);
            rlt_info.setVisibility(View.VISIBLE);

        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.ativity_my;
    }

    @Override
    protected boolean isLoadDefaultTitleBar() {
        return false;
    }

    @Override
    protected void getIntentData(Intent intent) {

    }

    @Override
    protected void initViewsAndEvents() {
        // Profile data loads at creation and again in onRestart. The profile list loads only at
        // creation.
        getUserInfo();
        getUserList();

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        getUserInfo();
    }

    /**
     * 用户信息
     */
    private void getUserInfo() {
        ProRequest.get(mActivity).setUrl(UserRequestApi.getUrl("/api/v1/5c78c4772da97"))
                .addParam("user_id", AccountManger.getInstance().getUserInfo().id)
                .setLoading(true).build().postAsync(true,new ICallback<MyBaseResponse<UserInfo>>() {
            @Override
            public void onSuccess(MyBaseResponse<UserInfo> bean) {
                hideProgress();
                if (bean!=null&&bean.data!=null){
                    // getDay reads info_id from here with a default of "0", so it starts once the
                    // value is saved.
                    SpUtils.getInstance(mActivity).putString("info_id",bean.data.getInfo_id());
                    getDay();
                    ImageLoader.loadNetImage(iv_header.getContext(), bean.data.getHead_img(), iv_header);
                    ImageLoader.loadNetImage(iv_header.getContext(), bean.data.getHead_img(), iv_header_info);
                    tv_user_name_info.setText(bean.data.getUser_nickname());
                    tv_user_name.setText(bean.data.getUser_nickname());
                }

            }

            @Override
            public void onFail(int i, String s) {
                hideProgress();

            }
        });
    }

    @OnClick({R.id.iv_to_set,R.id.tv_change_info,R.id.tv_user_info_my,com.ixvera.yanji.user.R.id.tv_back,R.id.iv_to_msg,R.id.tv_user_target,com.ixvera.yanji.user.R.id.iv_header_info})
    public void onViewClicked(View view) {
        int id = view.getId();
        // Any handled click while logged out goes to login instead of its own action.
        if (!AccountManger.getInstance().isLogin()){
            openActivity(LoginActivity.class);
            routeFinshOtherActivity("/login/login");
            return;
        }
        if (id == R.id.iv_to_set) {
            routeActivity("/settings/settings");
        }else if (id==R.id.tv_change_info||id==R.id.tv_user_info_my||id==com.ixvera.yanji.user.R.id.iv_header_info){
                routeActivity("/user/user");
        }else if (id==com.ixvera.yanji.user.R.id.tv_back){
            finish();
        }else if (id==R.id.iv_to_msg||id==R.id.tv_notice){
            routeActivity("/message/MessageCenterActivity");
        }else if (id==R.id.tv_user_target){
            new XPopup.Builder(mActivity)
                    .isDestroyOnDismiss(true) //对于只使用一次的弹窗，对性能有优化
                    .atView(tv_user_target).isViewMode(true).hasShadowBg(false)
                    .asCustom(new TextColorListDialog(mActivity, tv_user_target.getText().toString(), new TextColorListDialog.setOnClick() {
                        @Override
                        public void onClick(String color) {
                            // The picked color is applied locally first and then saved with type
                            // 2. Color.parseColor throws IllegalArgumentException on a string it
                            // cannot parse.
                            tv_user_target.setTextColor(Color.parseColor(color));
                            tv_kemu.setTextColor(Color.parseColor(color));
                            tv_zhuangtai.setTextColor(Color.parseColor(color));
                            tv_mubiao.setTextColor(Color.parseColor(color));
                            getColor(2,color);
                        }
                    })).show();
        }

    }

    /**
     * 修改字体颜色/获取字体颜色
     */
    private void getColor(int type,String color){
        ProRequest.get(mActivity).setUrl(AppRequestApi.getUrl("/api/v1/62cbe72a98968"))
                .addParam("font_color", color)
                .addParam("type", type)
                .addParam("user_id", AccountManger.getInstance().getUserId())
                .build().postAsync(true, new ICallback<MyBaseResponse<String>>() {
            @Override
            public void onSuccess(MyBaseResponse<String> bean) {
                if (bean!=null&&bean.data!=null&&type==1){
                    // The server value goes straight to Color.parseColor, so it must be a format
                    // parseColor accepts, such as "#RRGGBB".
                    tv_user_target.setTextColor(Color.parseColor(bean.data));
                    tv_kemu.setTextColor(Color.parseColor(bean.data));
                    tv_zhuangtai.setTextColor(Color.parseColor(bean.data));
                    tv_mubiao.setTextColor(Color.parseColor(bean.data));
                }

            }

            @Override
            public void onFail(int i, String s) {
                if (type == 2) {
                    toast("保存失败");
                }
            }
        });

    }


    /**
     * 个人中心展示
     */
    private void getDay(){
        ProRequest.get(mActivity).setUrl(AppRequestApi.getUrl("/api/v1/62c78cb0bc930"))
                .addParam("user_id", AccountManger.getInstance().getUserId())
                .addParam("info_id",SpUtils.getInstance(mActivity).getString("info_id","0"))
                .build().postAsync(new ICallback<BaseBean<UserGetBean>>() {
            @Override
            public void onSuccess(BaseBean<UserGetBean> bean) {
                if (bean!=null&&bean.data!=null&&bean.data!=null){
                    tv_all_days.setText(bean.data.all_day);
                    tv_kemu.setText(bean.data.under_major);
                    // Status 1 shows the state label; any other value hides it.
                    tv_zhuangtai.setVisibility(bean.data.status==1?View.VISIBLE:View.GONE);
                    tv_user_target.setText(bean.data.target_school);

                    // all_time must contain 时 and end with one unit character. For example,
                    // "12时30分" gives hours "12" and minutes "30". Without 时, indexOf returns -1
                    // and substring(0, -1) throws.
                    String str = bean.data.all_time;

                    tv_all_hour.setText(str.substring(0,str.indexOf("时")));
                    tv_all_mm.setText(str.substring( str.indexOf("时")+1,str.length()-1));
                    tv_finish_num.setText(bean.data.finish_num);

                }
            }
            @Override
            public void onFail(int i, String s) {

            }
        });
    }

    /**
     * 是否有未读消息
     */
    private void carNum(){
        ProRequest.get(mActivity).setUrl(AppRequestApi.getUrl("/api/v1/5ff58503a5ab7"))
                .build().postAsync(true, new ICallback<BaseBean<Integer>>() {
            @Override
            public void onSuccess(BaseBean<Integer> bean) {
                if (bean!=null&&bean.data!=null){
                    // A positive count shows the badge with the number; zero or less hides it. A
                    // null data field leaves the badge unchanged.
                    if (bean.data>0){
                        tv_msgNum.setVisibility(View.VISIBLE);
                        tv_msgNum.setText(""+ bean.data);
                    }else {
                        tv_msgNum.setVisibility(View.GONE);

                    }
                }
            }

            @Override
            public void onFail(int i, String s) {

            }
        });
    }


    public void getUserList() {
        ProRequest.get(mActivity)
                .setUrl(ListsRequestApi.getUrl("/api/v1/62a6ed1183978"))
                .build()
                .postAsync(true, new ICallback<BaseBean<ExaminationBean>>() {
                    @Override
                    public void onSuccess(BaseBean<ExaminationBean> bean) {
                        // Code 1 marks success. Other codes leave the fields as they were.
                        if (bean.code == 1) {
                            if (bean.data != null) {
                                mBean = bean.data;
                                // The ID line stays unchanged when the cached user has no num.
                                if (AccountManger.getInstance().getUserInfo().num != null) {
                                    tv_user_info.setText("研迹ID："+AccountManger.getInstance().getUserInfo().num);
                                }
                                tv_info_1.setText(mBean.new_under_school);
                                if(mBean.under_major!=null) {
                                    tv_info_2.setText(mBean.under_major);
                                }


                                tv_info_3.setText(getFix(mBean.four_six));
                                tv_info_4.setText(getEducation(mBean.education));
                                tv_info_5.setText(mBean.examine_time);

                                tv_info_6.setText(mBean.new_target_school);

                                tv_info_7.setText(mBean.major);

                                if(mBean.new_study_city!=null) {
                                    tv_info_11.setText(mBean.new_study_city);
                                }

                                // A subject value of 0 means the user does not study that subject.
                                // Otherwise the new_subject_* display name is shown.
                                tv_info_subject_1.setText((mBean.subject_one == 0 ?
                                        "科目1:暂不学此科目" : "科目1:"+mBean.new_subject_one));
                                tv_info_subject_2.setText((mBean.subject_two == 0 ?
                                        "科目2:暂不学此科目" : "科目2:"+mBean.new_subject_two));
                                tv_info_subject_3.setText((mBean.subject_three == 0 ?
                                        "科目3:暂不学此科目" : "科目3:"+mBean.new_subject_three));
                                tv_info_subject_4.setText((mBean.subject_four == 0 ?
                                        "科目4:暂不学此科目" : "科目4:"+mBean.new_subject_four));
                            }

                        }
                    }

                    @Override
                    public void onFail(int i, String s) {

                    }
                });
    }
    /**
     * Maps education codes 1 to 4 to labels. Any other code gives an empty string.
     */
    public String getEducation(int education){
        String result = "";
        switch (education) {
            case 1:
                result = "在校生考研";
                break;
            case 2:
                result = "毕业考研";
                break;
            case 3:
                result = "在职考研";
                break;
            case 4:
                result = "辞职考研";
                break;
        }
        return result;
    }


    /**
     * Maps codes 1 to 3 to labels for the level 4/6 exam status. Any other code gives an empty
     * string.
     */
    public String getFix(int fix){
        String result = "";
        switch (fix) {
            case 1:
                result = "未考过";
                break;
            case 2:
                result = "四级";
                break;
            case 3:
                result = "六级";
                break;
        }
        return result;
    }
}
