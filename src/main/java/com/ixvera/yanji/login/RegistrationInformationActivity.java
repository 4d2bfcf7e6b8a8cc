/*
 * Collects exam-registration details (undergraduate school and major, target school, study
 * location, exam year, four subjects, English test level and education level) and posts them to
 * the server. On start it loads the target-school list, and when opened for an update it also
 * fetches the saved record to fill in the form. Picks made in the pickers and list popups are
 * stored in string fields such as targetType, one to four, gradeSix, statusNow, provinceId and
 * cityId, and saveData sends those fields rather than reading the views back. Tapping tv_over runs
 * the validation and then saveData; a successful save leads to getUserInfo, which stores info_id
 * and routes to the home screen. Every request is asynchronous, so a response that arrives after
 * the user has already picked something overwrites the fields it sets.
 */
package com.ixvera.yanji.login;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.base.pickercity.AddressInfo;
import com.ixvera.base.pickercity.PickerUtil;
import com.ixvera.base.pickercity.bean.ProvinceBean;
import com.ixvera.base.updater.SpUtils;
import com.ixvera.base.utils.InputCheckUtil;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.ui.base.BaseActivity;
import com.ixvera.ui.base.bean.BaseBean;
import com.ixvera.ui.base.bean.UserInfo;
import com.ixvera.ui.base.event.HomeChangPagerEvent;
import com.ixvera.ui.base.manager.AccountManger;
import com.ixvera.yanji.LoginRequestApi;
import com.ixvera.yanji.address.utils.CityUtil;
import com.ixvera.yanji.login.bean.AddressResponse;
import com.ixvera.yanji.login.bean.InfoListResponse;
import com.ixvera.yanji.login.bean.RegistrExaminationBean;
import com.ixvera.yanji.login.dialog.ListDialog;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.KeyboardUtils;
import com.lxj.xpopup.XPopup;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 注册成功 报考信息
 */
public class RegistrationInformationActivity extends BaseActivity {
    /**
     * Province-only picker for the target-school province. optionsProvincePicker builds it on
     * first use and reuses it, together with its callback, on later taps.
     */
    private OptionsPickerView mPickerView;
    /**
     * Province-and-city picker for the study location. optionsPicker builds it once and reuses it.
     */
    private OptionsPickerView mCityPickerView;
    /**
     * Last picked province name, written by both pickers. It is used only to build the address
     * string passed to getAddressID.
     */
    private String province;
    /**
     * Sent as study_province. The study-location picker sets it, getAddressID then replaces it
     * with the id the server returns, and getInfo can load it from a saved record.
     */
    private String provinceId = "";
    /**
     * Shows the target-school province name; tapping it opens optionsProvincePicker.
     */
    @BindView(R2.id.edt_all)
    TextView edt_all;
    /**
     * edt_province and edt_city only display the study location. The values actually sent are
     * provinceId and cityId.
     */
    @BindView(R2.id.edt_province)
    TextView edt_province;
    @BindView(R2.id.edt_city)
    TextView edt_city;
    /**
     * Sent as add_type. It stays 1 for a new record and becomes 2 in initViewsAndEvents when
     * mUpdate is set. Inside both addList methods, a parameter with the same name hides this
     * field, so popup picks never change it.
     */
    private int type = 1;
    private String city;
    /**
     * Sent as study_city. It keeps this initial value until the study-location picker,
     * getAddressID or getInfo replaces it.
     */
    private String cityId = "2";
    /**
     * Target-school label. tv_over also requires targetType to be non-empty; only the type-1 list
     * popup or getInfo sets it, so text typed or left here alone does not pass.
     */
    @BindView(R2.id.edt_target)
    TextView edt_target; //目标院校
    //目标院校
    private String targetType = "";

    /**
     * Bound by a numeric id instead of an R2 constant. tv_over shows its hint as the error message
     * when it is empty, and saveData sends its text as under_school without trimming.
     */
    @BindView(3253)
    EditText tv_institutions;//本科院校
    //本科院校
    private String institutionsType = "";

    /**
     * Sent as under_major; initViewsAndEvents applies filterSymbol to it.
     */
    @BindView(R2.id.edt_major)
    EditText edt_major;//本科专业
    /**
     * Sent as major_number; filterSymbol is applied to it as well.
     */
    @BindView(R2.id.edt_type)
    EditText edt_type;//专业类别

    /**
     * Required by tv_over and sent as major.
     */
    @BindView(R2.id.edt_choose_major)
    EditText edt_choose_major;//选择专业

    /**
     * Filled by the year picker in the form "Y-12", required by tv_over, and sent as examine_time.
     */
    @BindView(R2.id.tv_choose_date)
    TextView tv_choose_date;//选择参加日期
    /**
     * Built once in initTime and shown when rt_years is tapped.
     */
    private TimePickerView mPvTime;

    /**
     * Value sent as subject_one. It holds the picked item's id as text; at save time it becomes
     * the typed name when the label reads "自定义科目名称"; it is "" after "暂不学此科目". getInfo can also
     * load the stored value, including "0".
     */
    private String one="";
    /**
     * two, three and four follow the same rules as one, for subjects two to four.
     */
    private String two="";
    private String three="";    private String four="";

    /**
     * The three English-level buttons call getFix with 1, 2 and 3.
     */
    @BindView(R2.id.edt_grade_not)
    TextView edt_grade_not;//不学习四六级
    @BindView(R2.id.edt_grade_four)
    TextView edt_grade_four;//四级
    @BindView(R2.id.edt_grade_six)
    TextView edt_grade_six;//六级
    /**
     * Sent as four_six. The default "1" is the same value getFix(1) sets.
     */
    private String gradeSix = "1";
    //学历
    @BindView(R2.id.tv_status_one)
    TextView tv_status_one;//专科
    @BindView(R2.id.tv_status_two)
    TextView tv_status_two;//本科
    @BindView(R2.id.tv_status_three)
    TextView tv_status_three;//研究生
    @BindView(R2.id.tv_status_four)
    TextView tv_status_four;//中职
    /**
     * Education choice "1" to "4", set by getEducation to match tv_status_one to tv_status_four,
     * and sent as education.
     */
    private String statusNow = "1";
    /**
     * Last record loaded by getInfo. It is only stored here.
     */
    private RegistrExaminationBean mBean;
    /**
     * Shown only when mFirst is set. Tapping it hides the progress indicator and finishes the page
     * without saving.
     */
    @BindView(R2.id.tv_back)
    TextView tv_back;
    /**
     * Always sent as invitation_code, even though its row is visible only when mFirst is set;
     * otherwise it is sent empty.
     */
    @BindView(R2.id.edt_invitation_code)
    EditText edt_invitation_code;//邀请码
    @BindView(R2.id.lt_invitation_code)
    LinearLayout lt_invitation_code;
    /**
     * From the intent. When true, the page loads the saved record, sends add_type 2, and includes
     * the stored info_id as id.
     */
    private boolean mUpdate=false;
    /**
     * From the intent. When true, tv_back and the invitation-code row are shown.
     */
    private boolean mFirst=false;

    /**
     * lt_ke_one to lt_ke_four hold the custom subject-name fields. A row becomes visible when its
     * subject is set to "自定义科目名称" and is hidden for any other pick.
     */
    @BindView(R2.id.lt_ke_one)
    LinearLayout lt_ke_one;
    @BindView(R2.id.edt_name_one)
    EditText edt_name_one;
    /**
     * Shows subject one's choice. tv_over compares this text with the literal labels "选择科目" and
     * "自定义科目名称", so changing those labels changes the validation.
     */
    @BindView(R2.id.edt_class_one)
    TextView edt_class_one;

    @BindView(R2.id.lt_ke_two)
    LinearLayout lt_ke_two;
    @BindView(R2.id.edt_name_two)
    EditText edt_name_two;
    @BindView(R2.id.edt_class_two)
    TextView edt_class_two;

    @BindView(R2.id.lt_ke_three)
    LinearLayout lt_ke_three;
    @BindView(R2.id.edt_name_three)
    EditText edt_name_three;
    @BindView(R2.id.edt_class_three)
    TextView edt_class_three;

    @BindView(R2.id.lt_ke_four)
    LinearLayout lt_ke_four;
    @BindView(R2.id.edt_name_four)
    EditText edt_name_four;
    @BindView(R2.id.edt_class_four)
    TextView edt_class_four;

    @Override
    protected void getIntentData(Intent intent) {
        // The flags are read only when the intent carries extras. Otherwise both stay false: add
        // mode, with no back button and no invitation row.
        if (intent.getExtras()!=null){
            mUpdate = intent.getBooleanExtra("mUpdate",false);
            mFirst = intent.getBooleanExtra("mFirst",false);
        }
    }
    @Override
    protected boolean setStatusBarTrans() {
        return true;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_registration_information;
    }

    @Override
    protected boolean isLoadDefaultTitleBar() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        // This progress indicator is hidden when the target-school request in getListData ends, or
        // when tv_back closes the page.
        showProgress();
        initTitle("报考信息");
        if (mFirst){
            tv_back.setVisibility(View.VISIBLE);
            lt_invitation_code.setVisibility(View.VISIBLE);
        }
        // initTime must run before rt_years can be tapped, because that click calls mPvTime.show()
        // without a null check.
        initTime();
        // Fills mListData with an empty province id. edt_target's popup shows whatever list has
        // arrived by the time it is tapped.
        getListData("");//获取目标院校数据
        // In update mode add_type becomes 2 and getInfo prefills the form. Its response arrives
        // independently of getListData's, and values it loads replace any picks made before it
        // arrives.
        if (mUpdate){
            type = 2;
            getInfo();
        }

        // filterSymbol is applied to these four free-text fields only. The custom subject-name
        // fields and the invitation code get no filter here.
        InputCheckUtil.filterSymbol(edt_major,mActivity);
        InputCheckUtil.filterSymbol(edt_type,mActivity);
        InputCheckUtil.filterSymbol(edt_choose_major,mActivity);
        InputCheckUtil.filterSymbol(tv_institutions,mActivity);
    }

    @OnClick({R2.id.tv_over, R2.id.rt_years, R2.id.lt_address,R2.id.tv_back,R2.id.edt_all,R2.id.edt_class_one,R2.id.edt_class_two,R2.id.edt_class_three,R2.id.edt_target,R2.id.tv_status_one,R2.id.tv_status_two,R2.id.tv_status_three,R2.id.tv_status_four,
            R2.id.edt_class_four,R2.id.edt_grade_not,R2.id.edt_grade_four,R2.id.edt_grade_six})
    public void onViewClicked(View view) {
        int id = view.getId();
        // The soft keyboard is hidden on every listed click, before the id is dispatched.
        KeyboardUtils.hideSoftInput(this);
        // Checks run in a fixed order and stop at the first failure with a toast: undergraduate
        // school, target school (label and id), major, exam date, then subject one. Next, custom
        // names are copied for all four subjects, then subjects two to four are checked, and
        // finally at least one subject must be non-empty.
        if (id == R.id.tv_over) {//保存报考信息
            if (TextUtils.isEmpty(tv_institutions.getText().toString().trim())) {
                showToast(tv_institutions.getHint().toString().trim());
                return;
            }
            if (TextUtils.isEmpty(edt_target.getText().toString().trim())||StringUtils.isEmpty(targetType)) {
                showToast("请选择你的目标院校");
                return;
            }
            if (TextUtils.isEmpty(edt_choose_major.getText().toString().trim())) {
                showToast("请填写具体专业");
                return;
            }
            if (TextUtils.isEmpty(tv_choose_date.getText().toString().trim())) {
                showToast("选择参加初试日期");
                return;
            }
            // A subject counts as missing only when its custom-name field is empty and its label
            // still reads "选择科目". For example, subject one set to "暂不学此科目" has one = "" and passes
            // here; it only counts against the final all-subjects check.
            if (TextUtils.isEmpty(edt_name_one.getText().toString().trim()) && edt_class_one.getText().toString().trim().equals("选择科目")) {
                showToast("科目一不能为空");
                return;
            }if (edt_class_one.getText().toString().trim().equals("自定义科目名称")) {
                one = edt_name_one.getText().toString().trim();
            }
            if (edt_class_two.getText().toString().trim().equals("自定义科目名称")) {
                two = edt_name_two.getText().toString().trim();
            }
            if (edt_class_three.getText().toString().trim().equals("自定义科目名称")) {
                three = edt_name_three.getText().toString().trim();
            }
            if (edt_class_four.getText().toString().trim().equals("自定义科目名称")) {
                four = edt_name_four.getText().toString().trim();
            }
            if (TextUtils.isEmpty(edt_name_two.getText().toString().trim()) && edt_class_two.getText().toString().trim().equals("选择科目")) {
                showToast("科目二不能为空");
                return;
            }if (TextUtils.isEmpty(edt_name_three.getText().toString().trim()) && edt_class_three.getText().toString().trim().equals("选择科目")) {
                showToast("科目三不能为空");
                return;
            }
           if (TextUtils.isEmpty(edt_name_four.getText().toString().trim()) && edt_class_four.getText().toString().trim().equals("选择科目")) {
                showToast("科目四不能为空");
                return;
            }
            // At least one of one to four must be non-empty. If all four are set to "暂不学此科目", all
            // are "" and saving stops here. Values that getInfo loaded as "0" count as non-empty.
            if (TextUtils.isEmpty(one) && TextUtils.isEmpty(two) && TextUtils.isEmpty(three) && TextUtils.isEmpty(four)) {
                showToast("科目不能都选择不学习");
                return;
            }
            saveData();
        } else if (id == R.id.rt_years) {
            mPvTime.show();
        } else if (id == R.id.edt_all) {//总省份
            optionsProvincePicker();
        }  else if (id==R.id.edt_target){
            // Uses the cached mListData with normal -1, so the pick goes to targetType and
            // edt_target.
            addList(1,-1,edt_target);
        } else if (id == R.id.lt_address) {
            optionsPicker();
        } else if (id==R.id.edt_class_one){//参加科目一
            // Each subject button fetches its options from the list endpoint with subject_id 1 to
            // 4 and opens the four-argument addList with that fresh list. A failed request is
            // ignored, so no popup opens.
            ProRequest.get(this).setUrl(LoginRequestApi.getUrl("/api/v1/62a6ab64ee6e6"))
                    .addParam("subject_id",1)
                    .build()
                    .postAsync(new ICallback<InfoListResponse>() {
                        @Override
                        public void onSuccess(InfoListResponse bean) {
                            // A null response or one without data also opens nothing.
                            if (bean != null&&bean.data!=null) {
                                addList(3,1,edt_class_one,bean.data);
                            }
                        }

                        @Override
                        public void onFail(int code, String msg) {
                        }

                    });
        }
        else if (id==R.id.edt_class_four){//参加科目四
            // Same flow as subject one, with subject_id 4 routed to slot 4.
            ProRequest.get(this).setUrl(LoginRequestApi.getUrl("/api/v1/62a6ab64ee6e6"))
                    .addParam("subject_id",4)
                    .build()
                    .postAsync(new ICallback<InfoListResponse>() {
                        @Override
                        public void onSuccess(InfoListResponse bean) {
                            if (bean != null&&bean.data!=null) {
                                addList(3,4,edt_class_four,bean.data);
                            }
                        }

                        @Override
                        public void onFail(int code, String msg) {
                        }

                    });
        }
        else if (id==R.id.edt_class_two){//参加科目二
            // Same flow, with subject_id 2 routed to slot 2.
            ProRequest.get(this).setUrl(LoginRequestApi.getUrl("/api/v1/62a6ab64ee6e6"))
                    .addParam("subject_id",2)
                    .build()
                    .postAsync(new ICallback<InfoListResponse>() {
                        @Override
                        public void onSuccess(InfoListResponse bean) {
                            if (bean != null&&bean.data!=null) {
                                addList(3,2,edt_class_two,bean.data);
                            }
                        }

                        @Override
                        public void onFail(int code, String msg) {
                        }

                    });
        }
        else if (id==R.id.edt_class_three){//参加科目三
            // Same flow, with subject_id 3 routed to slot 3.
            ProRequest.get(this).setUrl(LoginRequestApi.getUrl("/api/v1/62a6ab64ee6e6"))
                    .addParam("subject_id",3)
                    .build()
                    .postAsync(new ICallback<InfoListResponse>() {
                        @Override
                        public void onSuccess(InfoListResponse bean) {
                            if (bean != null&&bean.data!=null) {
                                addList(3,3,edt_class_three,bean.data);
                            }
                        }

                        @Override
                        public void onFail(int code, String msg) {
                        }

                    });
        }
        else if (id==R.id.edt_grade_not){//六级不学习
            // getFix both highlights the tapped level and sets gradeSix.
            getFix(1);
        }else if (id==R.id.edt_grade_four){//四级
            getFix(2);
        }
        else if (id==R.id.edt_grade_six){//六级
            getFix(3);
        }else if (id==R.id.tv_status_one){//专科
            // getEducation both highlights the tapped level and sets statusNow.
            getEducation(1);
        }
        else if (id==R.id.tv_status_two){//本科
            getEducation(2);
        }
        else if (id==R.id.tv_status_three){//研究生
            getEducation(3);
        }else if (id==R.id.tv_back){
            // Hides the progress indicator that initViewsAndEvents showed, since closing may
            // happen before the list request ends.
            hideProgress();
            finish();
        }else if (id==R.id.tv_status_four){//中职
            getEducation(4);
        }
    }
    /**
     * Opens a ListDialog anchored to textView, showing the cached mListData. The callback writes
     * the picked label and id. With type 1, normal -1 fills the target school and any other normal
     * fills tv_institutions and institutionsType. With type 3, normal 1 to 4 selects the subject
     * slot.
     */
    private void addList(int type,int normal,TextView textView){
        new XPopup.Builder(this)
                .isDestroyOnDismiss(true) //对于只使用一次的弹窗对象，推荐设置这个
                .atView(textView)  //设置依附的 View,弹窗位置会自动调整
                .hasShadowBg(false) //是否显示半透明灰色阴影
                .asCustom(new ListDialog(this, type, mListData,new ListDialog.setOnClick() {
                    @Override
                    public void onClick(String mClass, int textId) {
                        // Here type is the parameter, not the add_type field.
                        if(type==1){
                            if (normal==-1){
                                targetType = textId+"";
                                edt_target.setText(mClass);
                                edt_target.setTextColor(Color.parseColor("#333333"));
                            }else {
                                institutionsType=textId+"";
                                tv_institutions.setText(mClass);
                                tv_institutions.setTextColor(Color.parseColor("#333333"));
                            }
                        }else if (type==3){
                            // Subject pick: the id is stored as text first, for example textId 7
                            // gives one = "7". "暂不学此科目" then clears it to "". "自定义科目名称" shows the
                            // custom-name row, whose text replaces the id at save time. Any other
                            // pick hides the row.
                            if (normal==1){
                                one = textId+"";
                                if (mClass.equals("自定义科目名称")){
                                    lt_ke_one.setVisibility(View.VISIBLE);
                                }else if (mClass.equals("暂不学此科目")){
                                    lt_ke_one.setVisibility(View.GONE);
                                    one="";
                                } else {
                                    lt_ke_one.setVisibility(View.GONE);
                                }
                                edt_class_one.setText(mClass);
                                // After any pick the label switches to #333333, the same color
                                // getInfo uses for loaded values.
                                edt_class_one.setTextColor(Color.parseColor("#333333"));
                            }else if (normal==2){
                                two = textId+"";
                                if (mClass.equals("自定义科目名称")){
                                    lt_ke_two.setVisibility(View.VISIBLE);
                                } else if (mClass.equals("暂不学此科目")){
                                    lt_ke_two.setVisibility(View.GONE);
                                    two="";
                                }else {
                                    lt_ke_two.setVisibility(View.GONE);
                                }
                                edt_class_two.setText(mClass);
                                edt_class_two.setTextColor(Color.parseColor("#333333"));
                            }
                            else if (normal==3){
                                three = textId+"";
                                if (mClass.equals("自定义科目名称")){
                                    lt_ke_three.setVisibility(View.VISIBLE);
                                }else if (mClass.equals("暂不学此科目")){
                                    three="";
                                    lt_ke_three.setVisibility(View.GONE);
                                }
                                else {
                                    lt_ke_three.setVisibility(View.GONE);
                                }
                                edt_class_three.setText(mClass);
                                edt_class_three.setTextColor(Color.parseColor("#333333"));
                            }
                            else if (normal==4){
                                four= textId+"";
                                if (mClass.equals("自定义科目名称")){
                                    lt_ke_four.setVisibility(View.VISIBLE);
                                }else if (mClass.equals("暂不学此科目")){
                                    lt_ke_four.setVisibility(View.GONE);
                                    four="";
                                }
                                else {
                                    lt_ke_four.setVisibility(View.GONE);
                                }
                                edt_class_four.setText(mClass);
                                edt_class_four.setTextColor(Color.parseColor("#333333"));
                            }

                        }


                        }

                }))
                .show();
    }  private void addList(int type,int nuber,TextView textView,InfoListResponse.Data mListData){
        // Overload used by the subject buttons. Its callback follows the same rules as the
        // three-argument addList, with nuber in the role of normal, but it shows the list passed
        // in. That parameter hides the mListData field, so the cached target-school list is
        // neither used nor changed.
        new XPopup.Builder(this)
                .isDestroyOnDismiss(true) //对于只使用一次的弹窗对象，推荐设置这个
                .atView(textView)  //设置依附的 View,弹窗位置会自动调整
                .hasShadowBg(false) //是否显示半透明灰色阴影
                .asCustom(new ListDialog(this, type, mListData,new ListDialog.setOnClick() {
                    @Override
                    public void onClick(String mClass, int textId) {
                        if(type==1){
                            if (nuber==-1){
                                targetType = textId+"";
                                edt_target.setText(mClass);
                                edt_target.setTextColor(Color.parseColor("#333333"));
                            }else {
                                institutionsType=textId+"";
                                tv_institutions.setText(mClass);
                                tv_institutions.setTextColor(Color.parseColor("#333333"));
                            }
                        }else if (type==3){
                            // Same subject-slot handling as in the three-argument addList,
                            // including clearing the id for "暂不学此科目".
                            if(nuber==1){
                                one = textId+"";
                                if (mClass.equals("自定义科目名称")){
                                    lt_ke_one.setVisibility(View.VISIBLE);
                                }else if (mClass.equals("暂不学此科目")){
                                    lt_ke_one.setVisibility(View.GONE);
                                    one="";

                                }else {
                                    lt_ke_one.setVisibility(View.GONE);
                                }
                                edt_class_one.setText(mClass);
                                edt_class_one.setTextColor(Color.parseColor("#333333"));
                            }else if (nuber==2){
                                two = textId+"";
                                if (mClass.equals("自定义科目名称")){
                                    lt_ke_two.setVisibility(View.VISIBLE);
                                }  else if (mClass.equals("暂不学此科目")){
                                    lt_ke_two.setVisibility(View.GONE);
                                    two="";
                                } else {
                                    lt_ke_two.setVisibility(View.GONE);
                                }
                                edt_class_two.setText(mClass);
                                edt_class_two.setTextColor(Color.parseColor("#333333"));
                            }
                            else if (nuber==3){
                                three = textId+"";
                                if (mClass.equals("自定义科目名称")){
                                    lt_ke_three.setVisibility(View.VISIBLE);
                                }else if (mClass.equals("暂不学此科目")){
                                    three="";
                                    lt_ke_three.setVisibility(View.GONE);
                                }
                                else {
                                    lt_ke_three.setVisibility(View.GONE);
                                }
                                edt_class_three.setText(mClass);
                                edt_class_three.setTextColor(Color.parseColor("#333333"));
                            }
                            else if (nuber==4){
                                four = textId+"";
                                if (mClass.equals("自定义科目名称")){
                                    lt_ke_four.setVisibility(View.VISIBLE);
                                }   else if (mClass.equals("暂不学此科目")){
                                    lt_ke_four.setVisibility(View.GONE);
                                    four="";

                                } else {
                                    lt_ke_four.setVisibility(View.GONE);
                                }
                                edt_class_four.setText(mClass);
                                edt_class_four.setTextColor(Color.parseColor("#333333"));
                            }

                        }


                    }

                }))
                .show();
    }
    /**
     * Target-school list from getListData. It is null until the first successful load, replaced
     * when a province's list arrives, and left unchanged when a response carries no data.
     */
    private InfoListResponse.Data mListData;
    private void initTime() {
        //1.自定义时间
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // endDate is the same moment with the year raised by two, so the year wheel offers the
        // current year and the next two.
        endDate.set(Calendar.YEAR, Calendar.getInstance().get(Calendar.YEAR)+2);
        mPvTime = new TimePickerBuilder(mActivity, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Only the year of the chosen date is kept: the date is formatted as yyyy-MM-dd,
                // split on "-", and the first part gets "-12" appended. A year Y is shown, and
                // later sent, as "Y-12".
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");//设置日期格式
                String format = sdf.format(date);

                // Skips the update if the bound view is null when the callback runs.
                if (tv_choose_date != null) {
                    tv_choose_date.setText(format.split("-")[0]+"-12");
                    tv_choose_date.setTextColor(Color.parseColor("#333333"));
                }
            }
        })
                .setType(new boolean[]{true, false, false, false, false, false})// 只显示年
                .setRangDate(startDate, endDate)
                .setDate(startDate)
                .setTextColorOut(getResources().getColor(R.color.color_999999))
                .setLabel("年", "月", "日", "", "", "")//默认设置为年月日时分秒
                .setOutSideCancelable(true)
                .setLayoutRes(R.layout.pickerview_custom_time_login, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        TextView tv_finish = (TextView) v.findViewById(R.id.tv_finish);
                        tv_finish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData passes the wheel's current value to onTimeSelect
                                // before the dialog closes. Cancel only dismisses, so
                                // tv_choose_date keeps its previous text.
                                mPvTime.returnData();
                                mPvTime.dismiss();
                            }
                        });
                        TextView tv_cancel = (TextView) v.findViewById(R.id.tv_cancel);
                        tv_cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mPvTime.dismiss();
                            }
                        });
                    }

                })
                .setDividerColor(getResources().getColor(R.color.color_FFFFFF))
                .isDialog(true)
                .build();
        // Stretches the picker container to full width at the bottom. The dialog window is then
        // given bottom gravity and full width, so the picker sits along the bottom edge. The
        // window positioned here comes from building the picker with isDialog(true).
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM);
        params.leftMargin = 0;
        params.rightMargin = 0;
        mPvTime.getDialogContainerLayout().setLayoutParams(params);
        Dialog mDialog = mPvTime.getDialog();
        Window dialogWindow = mDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }


    /**
     * Returns CityUtil's cached list, asking CityUtil to load it when nothing is cached. The
     * result can still be null, and both pickers then show a toast and stop. Each call repeats the
     * cache check.
     */
    public List<ProvinceBean> getCityData() {
        if (CityUtil.getInstance().getCityList() == null) {
            CityUtil.getInstance().getCityData(mActivity);
        }
        return CityUtil.getInstance().getCityList();
    }

    private void optionsPicker() {
        // With no city data yet, the picker is not built and the user is asked to retry.
        if (getCityData() == null) {
            showToast("数据准备中，请稍后重试");
            return;
        }
        // Built only on the first tap. Its styling and callback stay in effect for the life of the
        // page.
        if (mCityPickerView == null) {
            mCityPickerView = PickerUtil.getInstance().initCityPicker(mActivity, getCityData(), new PickerUtil.OnCityClickListener() {
                @Override
                public void onCityClick(AddressInfo addressInfo) {
                    // The picker's names and ids are stored first. getAddressID with
                    // "province,city" then replaces provinceId and cityId with the server's ids.
                    // For example, "P,C" contains a comma and takes that branch.
                    province = addressInfo.proviceName;
                    provinceId = addressInfo.province_id;
                    city = addressInfo.cityName;
                    cityId = addressInfo.city_id;
                    Log.d(TAG, "onCityClick: " + cityId);
                    edt_province.setText(province);
                    edt_province.setTextColor(Color.parseColor("#333333"));
                    edt_city.setText(city);
                    edt_city.setTextColor(Color.parseColor("#333333"));
                    // No progress indicator is shown for this lookup.
                    getAddressID(province+","+city);
                }
            });
            mCityPickerView.setTitleText("选择省市");
            // The submit, cancel, title and top-bar views of the picker are looked up by id and
            // restyled once, right after building.
            TextView submit = (TextView) mCityPickerView.findViewById(R.id.btnSubmit);
            submit.setTextColor(Color.parseColor("#111F38"));
            submit.setText("确定");
            TextView cancel = (TextView) mCityPickerView.findViewById(R.id.btnCancel);
            cancel.setTextColor(Color.parseColor("#BFBFBF"));
            cancel.setText("取消");
            ((TextView) mCityPickerView.findViewById(R.id.tvTitle)).setTextColor(Color.parseColor("#333333"));
            ((TextView) mCityPickerView.findViewById(R.id.tvTitle)).setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            mCityPickerView.findViewById(R.id.rv_topbar).setBackgroundResource(R.drawable.shape_botton_white_12_12_0_0);
        }
        mCityPickerView.show();
    }

    private void optionsProvincePicker() {
        if (getCityData() == null) {
            showToast("数据准备中，请稍后重试");
            return;
        }
        if (mPickerView == null) {
            // Picking a province here also runs getAddressID, which only reloads the target-school
            // list. provinceId and cityId, which saveData sends as study_province and study_city,
            // are left to the study-location picker.
            mPickerView = PickerUtil.getInstance().initProvincePicker(mActivity, getCityData(), new PickerUtil.OnCityClickListener() {
                @Override
                public void onCityClick(AddressInfo addressInfo) {
                    province = addressInfo.proviceName;
                    edt_all.setText(province);
                    edt_all.setTextColor(Color.parseColor("#333333"));
                    // This indicator is hidden by getListData's response or by getAddressID's
                    // failure callback.
                    showProgress();
                    getAddressID(province);
                }
            });
            mPickerView.setTitleText("选择省市");
            TextView submit = (TextView) mPickerView.findViewById(R.id.btnSubmit);
            submit.setTextColor(Color.parseColor("#111F38"));
            submit.setText("确定");
            TextView cancel = (TextView) mPickerView.findViewById(R.id.btnCancel);
            cancel.setTextColor(Color.parseColor("#BFBFBF"));
            cancel.setText("取消");
            ((TextView) mPickerView.findViewById(R.id.tvTitle)).setTextColor(Color.parseColor("#333333"));
            ((TextView) mPickerView.findViewById(R.id.tvTitle)).setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            mPickerView.findViewById(R.id.rv_topbar).setBackgroundResource(R.drawable.shape_botton_white_12_12_0_0);
        }
        mPickerView.show();
    }
    public void saveData() {
        // Posts every value from the fields and views in one request. In update mode id is the
        // info_id stored by getUserInfo after an earlier save, falling back to "0" when none is
        // stored; in add mode it is "". Subject, target, location and level values are the strings
        // kept in fields, not the label text.
        ProRequest.get(this).setUrl(LoginRequestApi.getUrl("/api/v1/62a6b06cc6e16"))
                .addParam("add_type",type)//添加状态：1：添加 2：修改
                .addParam("id",mUpdate?SpUtils.getInstance(mActivity).getString("info_id", "0"):"")
                .addParam("under_major",edt_major.getText().toString().trim())//本科专业
                .addParam("under_school", tv_institutions.getText().toString())//本科院校
                .addParam("examine_time", tv_choose_date.getText().toString().trim())//参考时间
                .addParam("subject_one",one)
                .addParam("subject_two", two)
                .addParam("subject_three", three)
                .addParam("subject_four", four)
                .addParam("target_school",targetType)//目标院校
                .addParam("four_six", gradeSix)//四六级
                .addParam("study_city", cityId)
                .addParam("major", edt_choose_major.getText().toString().trim())//选择专业
                .addParam("invitation_code", edt_invitation_code.getText().toString().trim())
                .addParam("education",statusNow)//学历
                .addParam("study_province",provinceId)//学习省份
                .addParam("major_number",edt_type.getText().toString().trim())
                .build().postAsync(true, new ICallback<BaseBean<Object>>() {
            @Override
            public void onSuccess(BaseBean<Object> bean) {
                // Only a successful save refreshes the user info, which then stores info_id and
                // leaves this page. A refused save leaves the form open with no message.
                if (bean.isSucc()) {
                    toast("保存成功");
                    getUserInfo();//请求用户信息
                }
            }

            @Override
            public void onFail(int code, String msg) {
                // A failed request shows the server's message and leaves the form as it was.
                showToast(msg);
            }

        });
    }
    public void getInfo(){
        // Fills the form from the saved record. Views are written only for non-null strings; after
        // that, the raw ids are copied into the fields saveData sends.
        ProRequest.get(this).setUrl(LoginRequestApi.getUrl("/api/v1/62a6ed1183978"))
                .build().postAsync(new ICallback<BaseBean<RegistrExaminationBean>>() {
            @Override
            public void onSuccess(BaseBean<RegistrExaminationBean> bean) {
                if (bean!=null&&bean.data!=null) {
                    mBean = bean.data;
                    if (mBean.new_under_school!=null){
                        tv_institutions.setText(mBean.new_under_school);
                        tv_institutions.setTextColor(Color.parseColor("#333333"));
                    }
                    if (mBean.under_major!=null){
                        edt_major.setText(mBean.under_major);
                    }
                    // Called with the server's integers, these highlight the matching buttons and
                    // set gradeSix and statusNow. A value outside 1–3 or 1–4 changes nothing in
                    // the view, and the assignments below still store the raw number as text.
                    getFix(mBean.four_six);
                    getEducation(mBean.education);
                    tv_choose_date.setText(mBean.examine_time);
                    if (mBean.new_study_city!=null){
                        edt_city.setTextColor(Color.parseColor("#333333"));
                        edt_city.setText(mBean.new_study_city);
                    }
                    if (mBean.new_study_province!=null){
                        edt_province.setTextColor(Color.parseColor("#333333"));
                        edt_province.setText(mBean.new_study_province);
                    }
                    if (mBean.new_target_school_province!=null){
                        edt_all.setText(mBean.new_target_school_province);
                        edt_all.setTextColor(Color.parseColor("#333333"));
                    }
                    if (mBean.new_target_school!=null){
                        edt_target.setTextColor(Color.parseColor("#333333"));
                        edt_target.setText(mBean.new_target_school);
                    }
                    tv_choose_date.setTextColor(Color.parseColor("#333333"));
                    if (mBean.major_number!=null){
                        edt_type.setText(mBean.major_number);
                    }
                    if (mBean.major!=null){
                        edt_choose_major.setText(mBean.major);
                    }
                    if (mBean.subject_one!=null){
                        edt_class_one.setTextColor(Color.parseColor("#333333"));
                        // A stored "0" is shown as "暂不学此科目"; otherwise the record's new_subject
                        // name is shown. The custom-name rows stay hidden.
                        edt_class_one.setText(mBean.subject_one.equals("0")?"暂不学此科目":mBean.new_subject_one);
                    }if (mBean.subject_two!=null){
                        edt_class_two.setTextColor(Color.parseColor("#333333"));
                        edt_class_two.setText(mBean.subject_two.equals("0")?"暂不学此科目":mBean.new_subject_two);
                    }if (mBean.subject_three!=null){
                        edt_class_three.setTextColor(Color.parseColor("#333333"));
                        edt_class_three.setText(mBean.subject_three.equals("0")?"暂不学此科目":mBean.new_subject_three);
                        }if (mBean.subject_four!=null){
                        edt_class_four.setTextColor(Color.parseColor("#333333"));
                        edt_class_four.setText(mBean.subject_four.equals("0")?"暂不学此科目":mBean.new_subject_four);
                        }
                    // The stored values, "0" included, become what saveData sends unless the user
                    // picks again. They are copied after the views are filled, so both describe
                    // the same record.
                    one = mBean.subject_one;
                    two = mBean.subject_two;
                    three = mBean.subject_three;
                    four = mBean.subject_four;
                    targetType = mBean.target_school;
                    gradeSix = mBean.four_six+"";
                    cityId = mBean.study_city;
                    provinceId = mBean.study_province;
                    statusNow = mBean.education+"";
                }
            }

            @Override
            public void onFail(int code, String msg) {
            }
        });
    }
    /**
     * 四六级
     */
    public void getFix(int type){
        // Highlights one of three buttons and dims the others, setting gradeSix to "1", "2" or
        // "3". Any other argument leaves both the buttons and gradeSix untouched.
        if (type==1){
            gradeSix = "1";
            edt_grade_not.setTextColor(Color.parseColor("#FFFFFF"));
            edt_grade_not.setBackgroundResource(R.drawable.bg_4f7d96_4);
            edt_grade_four.setBackgroundResource(R.drawable.bg_f1f6fa_4);
            edt_grade_four.setTextColor(Color.parseColor("#4F7D96"));
            edt_grade_six.setBackgroundResource(R.drawable.bg_f1f6fa_4);
            edt_grade_six.setTextColor(Color.parseColor("#4F7D96"));
        }else if (type==2){
            gradeSix = "2";
            edt_grade_four.setTextColor(Color.parseColor("#FFFFFF"));
            edt_grade_four.setBackgroundResource(R.drawable.bg_4f7d96_4);
            edt_grade_not.setBackgroundResource(R.drawable.bg_f1f6fa_4);
            edt_grade_not.setTextColor(Color.parseColor("#4F7D96"));
            edt_grade_six.setBackgroundResource(R.drawable.bg_f1f6fa_4);
            edt_grade_six.setTextColor(Color.parseColor("#4F7D96"));
        }else if (type==3){
            gradeSix = "3";
            edt_grade_six.setTextColor(Color.parseColor("#FFFFFF"));
            edt_grade_six.setBackgroundResource(R.drawable.bg_4f7d96_4);
            edt_grade_not.setBackgroundResource(R.drawable.bg_f1f6fa_4);
            edt_grade_not.setTextColor(Color.parseColor("#4F7D96"));
            edt_grade_four.setBackgroundResource(R.drawable.bg_f1f6fa_4);
            edt_grade_four.setTextColor(Color.parseColor("#4F7D96"));
        }
    }
    public void getEducation(int type){
        // Same pattern for the four education buttons: the chosen one is highlighted, the other
        // three are dimmed, and statusNow becomes "1" to "4". Other values change nothing.
        if (type==1){
            statusNow = "1";
            tv_status_one.setTextColor(Color.parseColor("#FFFFFF"));
            tv_status_one.setBackgroundResource(R.drawable.bg_4f7d96_4);
            tv_status_four.setBackgroundResource(R.drawable.bg_f1f6fa_4);
            tv_status_four.setTextColor(Color.parseColor("#4F7D96"));
            tv_status_two.setBackgroundResource(R.drawable.bg_f1f6fa_4);
            tv_status_two.setTextColor(Color.parseColor("#4F7D96"));
            tv_status_three.setBackgroundResource(R.drawable.bg_f1f6fa_4);
            tv_status_three.setTextColor(Color.parseColor("#4F7D96"));
        }else if (type==2){
            statusNow = "2";
            tv_status_two.setTextColor(Color.parseColor("#FFFFFF"));
            tv_status_two.setBackgroundResource(R.drawable.bg_4f7d96_4);
            tv_status_one.setBackgroundResource(R.drawable.bg_f1f6fa_4);
            tv_status_one.setTextColor(Color.parseColor("#4F7D96"));
            tv_status_four.setBackgroundResource(R.drawable.bg_f1f6fa_4);
            tv_status_four.setTextColor(Color.parseColor("#4F7D96"));
            tv_status_three.setBackgroundResource(R.drawable.bg_f1f6fa_4);
            tv_status_three.setTextColor(Color.parseColor("#4F7D96"));
        }else if (type==3){
            statusNow = "3";
            tv_status_three.setTextColor(Color.parseColor("#FFFFFF"));
            tv_status_three.setBackgroundResource(R.drawable.bg_4f7d96_4);
            tv_status_one.setBackgroundResource(R.drawable.bg_f1f6fa_4);
            tv_status_one.setTextColor(Color.parseColor("#4F7D96"));
            tv_status_two.setBackgroundResource(R.drawable.bg_f1f6fa_4);
            tv_status_two.setTextColor(Color.parseColor("#4F7D96"));
            tv_status_four.setBackgroundResource(R.drawable.bg_f1f6fa_4);
            tv_status_four.setTextColor(Color.parseColor("#4F7D96"));
        }else if (type==4){
            statusNow = "4";
            tv_status_four.setTextColor(Color.parseColor("#FFFFFF"));
            tv_status_four.setBackgroundResource(R.drawable.bg_4f7d96_4);
            tv_status_one.setBackgroundResource(R.drawable.bg_f1f6fa_4);
            tv_status_one.setTextColor(Color.parseColor("#4F7D96"));
            tv_status_two.setBackgroundResource(R.drawable.bg_f1f6fa_4);
            tv_status_two.setTextColor(Color.parseColor("#4F7D96"));
            tv_status_three.setBackgroundResource(R.drawable.bg_f1f6fa_4);
            tv_status_three.setTextColor(Color.parseColor("#4F7D96"));
        }
    }
    /**
     * Resolves a province name, or "province,city", to the ids the server expects. For
     * "province,city" the ids land in provinceId and cityId.
     */
    public void getAddressID(String addressName){
        // The branch depends only on whether addressName contains a comma, which matches the two
        // callers: optionsProvincePicker passes the province alone and optionsPicker passes
        // "province,city".
        ProRequest.get(this).setUrl(LoginRequestApi.getUrl("/api/v1/62a6ad052c956"))
                .addParam("address",addressName)//省份，或 省份,城市
                .build().postAsync(new ICallback<AddressResponse>() {
            @Override
            public void onSuccess(AddressResponse bean) {
                if (bean!=null&&bean.data!=null) {
                    if (!addressName.contains(",")){//判断是否包涵，号，有表示有市，没有表示没有
                        // The province-only branch leaves provinceId and cityId as they were. It
                        // passes the id to getListData, whose response then hides the progress
                        // indicator.
                        getListData(bean.data.province_id);
                        return;
                    }
                    provinceId = bean.data.province_id;
                    // A null city_id stores "" instead of keeping the earlier cityId.
                    if (bean.data.city_id!=null){
                        cityId = bean.data.city_id;
                    }else {
                        cityId = "";
                    }
                }
            }

            @Override
            public void onFail(int code, String msg) {
                // Hides the indicator that optionsProvincePicker showed when the lookup fails.
                hideProgress();
            }
        });
    }
    public void getListData(String id){
        // Uses the same list endpoint as the subject buttons, keyed by province instead of
        // subject_id. Its result replaces mListData, which is the list edt_target's popup shows.
        ProRequest.get(this).setUrl(LoginRequestApi.getUrl("/api/v1/62a6ab64ee6e6"))
                .addParam("province",id)
                .build().postAsync(new ICallback<InfoListResponse>() {
            @Override
            public void onSuccess(InfoListResponse bean) {
                // Progress is hidden once the request ends, whether or not it carries data.
                if (bean!=null&&bean.data!=null) {
                    mListData = bean.data;
                }
                hideProgress();
            }

            @Override
            public void onFail(int code, String msg) {
                hideProgress();
            }
        });
    }
    /**
     * 获取个人信息
     */
    private void getUserInfo() {
        // Reads the current user's id from AccountManger. On success it stores info_id first, so a
        // later update of this record sends it as id, then opens the home screen, posts
        // HomeChangPagerEvent(2), and closes other activities through routeFinshOtherActivity. A
        // failure or empty response does nothing, so the page stays open after the save toast.
        ProRequest.get(this)
                .setUrl(LoginRequestApi.getUrl("/api/v1/5c78c4772da97"))
                .addParam("user_id", AccountManger.getInstance().getUserInfo().id)
                .build()
                .postAsync(true, new ICallback<BaseBean<UserInfo>>() {
                    @Override
                    public void onSuccess(BaseBean<UserInfo> bean) {
                        if (bean != null && bean.data != null) {
                            SpUtils.getInstance(mActivity).putString("info_id", bean.data.getInfo_id());
                            routeActivity("/home/MainActivity");
                            EventBus.getDefault().post(new HomeChangPagerEvent(2));
                            routeFinshOtherActivity("/home/MainActivity");
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                    }
                });
    }


}
