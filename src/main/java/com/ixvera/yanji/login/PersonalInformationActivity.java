/*
 * Collects a new account's profile (nickname, birthday, sex and an optional avatar) and submits it
 * before moving on to RegistrationInformationActivity. Clicks arrive through onViewClicked, which
 * checks the fields. If an avatar was picked, it calls uploadImage, whose success callback then
 * calls setData; otherwise it calls setData directly. The avatar is stored in imgHeadr as a local
 * path from the picker, and in imgHeadrHttp as the server path returned by the upload, which is
 * what setData sends. initTime builds the birthday picker once in initViewsAndEvents. Pressing
 * back signs the account out and routes to the home screen.
 */
package com.ixvera.yanji.login;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.base.widget.CircleImageView;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.ui.base.BaseActivity;
import com.ixvera.ui.base.dialog.AvatarEditDialog;
import com.ixvera.ui.base.http.MyBaseResponse;
import com.ixvera.ui.base.manager.AccountManger;
import com.ixvera.ui.base.utils.CommonConfig;
import com.ixvera.ui.base.utils.ossutils.bean.ImageBean;
import com.ixvera.ui.base.widget.selectorimage.GlideEngine;
import com.ixvera.ui.base.widget.selectorimage.ImageCropEngine;
import com.ixvera.yanji.LoginRequestApi;
import com.ixvera.yanji.login.bean.CodeResponse;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.KeyboardUtils;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class PersonalInformationActivity extends BaseActivity {

    @BindView(R2.id.iv_header_info)
    CircleImageView iv_header;
    @BindView(R2.id.edt_nickname)
    EditText edt_nickname;
    @BindView(R2.id.rt_choose_date)
    RelativeLayout rt_choose_date;
    @BindView(R2.id.lt_boy)
    LinearLayout lt_boy;
    @BindView(R2.id.lt_girl)
    LinearLayout lt_girl;
    @BindView(R2.id.tv_birthday)
    TextView tv_birthday;
    @BindView(R2.id.tv_sex_boy)
    TextView tv_sex_boy;
    @BindView(R2.id.tv_sex_girl)
    TextView tv_sex_girl;
    @BindView(R2.id.tv_tips)
    TextView tv_tips;
    @BindView(R2.id.iv_boy)
    ImageView iv_boy;
    @BindView(R2.id.iv_girl)
    ImageView iv_girl;

    /**
     * Selected sex. 0 means none chosen yet and blocks submission; tapping lt_boy sets 1 and
     * lt_girl sets 2, and setData sends the number as it is.
     */
    private int sex = 0;
    /**
     * Birthday picker built in initTime; its finish button writes the chosen date into tv_birthday
     * through onTimeSelect.
     */
    private TimePickerView mPvTime;
    /**
     * Server path of the uploaded avatar, taken from the first item of the upload response. It
     * stays empty when no avatar was picked, and setData sends it as head_img either way.
     */
    private String imgHeadrHttp = "";
    /**
     * Local file path from the picker; a non-empty value means submission must upload it first.
     */
    private String imgHeadr = "";


    @Override
    protected void initPUserInfo() {
        super.initPUserInfo();

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_presona_information;
    }

    @Override
    protected boolean isLoadDefaultTitleBar() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("个人信息编辑");
        // Built here so mPvTime is non-null before the date row can be clicked, because
        // onViewClicked calls show() on it without a null check.
        initTime();
    }

    @Override
    protected boolean setStatusBarTrans() {
        return true;
    }

    @Override
    protected void getIntentData(Intent getIntent) {

    }

    @OnClick({R2.id.tv_next, R2.id.iv_header_info,R2.id.rt_choose_date, R2.id.lt_boy, R2.id.lt_girl})
    public void onViewClicked(View view) {
        int id = view.getId();
        KeyboardUtils.hideSoftInput(this);
        if (id == R.id.tv_next) {
            // Checks run in the order nickname, birthday, sex. The first that fails shows its
            // toast and returns, so nothing is sent. A nickname of only spaces counts as empty
            // because of trim.
            if (TextUtils.isEmpty(edt_nickname.getText().toString().trim())) {
                showToast("请填写昵称");
                return;
            }
            if (TextUtils.isEmpty(tv_birthday.getText().toString().trim())) {
                showToast("请选择生日");
                return;
            }

            if (sex == 0) {
                showToast("请选择性别");
                return;
            }

            // With an avatar picked, the upload runs first and its success callback calls setData;
            // otherwise the profile is sent at once with the current imgHeadrHttp.
            if (!imgHeadr.isEmpty()) {
                uploadImage();
            } else {
                setData();
            }

        } else if (id == R.id.iv_header_info) {
            initPhoto();
        } else if (id == R.id.lt_boy) {
            // Each sex branch swaps the icons, backgrounds and text colours of both options, so
            // only the tapped one looks selected.
            sex = 1;
            iv_boy.setBackgroundResource(R.mipmap.iv_sex_boy_yes);
            iv_girl.setBackgroundResource(R.mipmap.iv_sex_p);
            lt_boy.setBackgroundResource(R.drawable.shape_77a7be_22);
            tv_sex_boy.setTextColor(Color.parseColor("#597C93"));
            tv_sex_girl.setTextColor(Color.parseColor("#ffbfbfbf"));
            lt_girl.setBackgroundResource(R.drawable.shape_stroke_22radius);
        } else if (id == R.id.lt_girl) {
            sex = 2;
            iv_boy.setBackgroundResource(R.mipmap.iv_sex_boy);
            iv_girl.setBackgroundResource(R.mipmap.iv_sex_p_yes);
            lt_boy.setBackgroundResource(R.drawable.shape_stroke_22radius);
            tv_sex_boy.setTextColor(Color.parseColor("#ffbfbfbf"));
            tv_sex_girl.setTextColor(Color.parseColor("#FF7BD1"));
            lt_girl.setBackgroundResource(R.drawable.shape_ffe4e4_22);
        } else if (id == R.id.rt_choose_date) {
            mPvTime.show();
        }
    }


    /**
     * Posts the profile. Birthday is the yyyy-MM-dd text written by the picker, and sex is 1 or 2
     * because 0 is rejected before this is reached. Only a success whose data field is non-null
     * opens RegistrationInformationActivity with mFirst set to true; a failure shows the server
     * message.
     */
    public void setData() {
        ProRequest.get(this)
                .setUrl(LoginRequestApi.getUrl("/api/v1/5cb54af125f1c"))
                .addParam("birthday", tv_birthday.getText().toString().trim())
                .addParam("user_nickname", edt_nickname.getText().toString().trim())
                .addParam("head_img", imgHeadrHttp)
                .addParam("sex", sex)
                .build().postAsync(new ICallback<CodeResponse>() {
            @Override
            public void onSuccess(CodeResponse data) {
                if (data != null && data.data != null) {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("mFirst", true);
                    openActivity(RegistrationInformationActivity.class, bundle);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                showToast(msg);
            }
        });

    }


    /**
     * 选择相册或拍照
     */
    private void initPhoto() {
        AvatarEditDialog dialog = new AvatarEditDialog(mActivity, new AvatarEditDialog.setClick() {
            @Override
            public void onSelect() {


                // Gallery mode allows one image and passes it through the crop engine before
                // returning.
                PictureSelector.create(mActivity)
                        .openGallery(SelectMimeType.ofImage())
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .setMaxSelectNum(1)
                        .setCropEngine(new ImageCropEngine())
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(ArrayList<LocalMedia> result) {
                                // The first result's path is kept in imgHeadr and shown in the
                                // circular header. Uploading waits until the user submits.
                                imgHeadr = result.get(0).getAvailablePath();

                                ImageLoader.displayCircle(PersonalInformationActivity.this, iv_header, imgHeadr);


                            }

                            @Override
                            public void onCancel() {
                            }
                        });

            }

            @Override
            public void onCamera() {

                // Camera capture also goes through the crop engine, and its result is handled the
                // same way as a gallery pick.
                PictureSelector.create(mActivity)
                        .openCamera(SelectMimeType.ofImage())
                        .setCropEngine(new ImageCropEngine())
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(ArrayList<LocalMedia> result) {
                                imgHeadr = result.get(0).getAvailablePath();

                                ImageLoader.displayCircle(PersonalInformationActivity.this, iv_header, imgHeadr);


                            }

                            @Override
                            public void onCancel() {
                            }
                        });

            }
        });
        dialog.show();
    }

    /**
     * Sends the local avatar under the form key file[] with module=user, and shows a progress
     * indicator while the request runs.
     */
    private void uploadImage() {
        this.showProgress();
        try {
            List<String> urls = new ArrayList<>();
            urls.add(imgHeadr);
            HashMap<String, List<String>> hashMap = new HashMap<>();
            hashMap.put("file[]",urls);
            ProRequest.get(mActivity).setUrl(LoginRequestApi.getUrl("/api/v1/5d5fa8984f0c2"))
                    .upLoadImages(hashMap)
                    .addParam("module","user")
                    .build().uploadFiles(new ICallback<MyBaseResponse<List<ImageBean>>>() {
                @Override
                public void onSuccess(MyBaseResponse<List<ImageBean>> data) {
                    hideProgress();
                    // Stops here when the screen is finishing, so setData is not started on a
                    // closing screen.
                    if (PersonalInformationActivity.this.isFinishing()){
                        return;
                    }
                    // A success with a non-empty list takes the first item's path. An empty list
                    // still calls setData with the previous imgHeadrHttp, while a null list calls
                    // nothing after the progress is hidden.
                    if (data != null && data.isSucc()) {
                        if (data.data != null) {
                            if(data.data.size()>0){
                                imgHeadrHttp = data.data.get(0).getPath();
                            }
                            setData();
                        }
                    } else {
                        // Both an unsuccessful response and onFail show the same message and leave
                        // the form as it was, so the user can submit again.
                        toast("获取上传信息失败");
                    }
                }
                @Override
                public void onFail(int code, String msg) {
                    toast("获取上传信息失败");
                    hideProgress();
                }
            });
        } catch (Exception e) {
            // An exception thrown while building the request only hides the progress and prints
            // the trace.
            this.hideProgress();
            e.printStackTrace();
        }
    }


    /**
     * Sets up the birthday picker with year, month and day wheels only, a range from 1950 up to
     * the current moment, and today as the first selection. It is shown as a dialog pinned to the
     * bottom of the window at full width.
     */
    private void initTime() {
        //控制时间范围
        //因为系统Calendar的月份是从0-11的,所以如果是调用Calendar的set方法来设置时间,月份的范围也要是从0-11
        Calendar startDate = Calendar.getInstance();
        startDate.set(1950, 1, 1);
        Calendar endDate = Calendar.getInstance();

        //时间选择器 ，自定义布局
        mPvTime = new TimePickerBuilder(mActivity, new OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Formats the picked date as yyyy-MM-dd; for example, 3 May 1990 becomes
                // 1990-05-03, the string later sent as birthday.
                @SuppressLint("SimpleDateFormat") String time = new SimpleDateFormat("yyyy-MM-dd").format(date);
                // Skips the write when the bound view is null.
                if (tv_birthday != null) {
                    tv_birthday.setText(time);
                }
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})//分别对应年月日时分秒
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setDate(endDate)
                .setTextColorOut(getResources().getColor(R.color.color_999999))
                .setLabel("年", "月", "日", "", "", "")
                .setOutSideCancelable(true)//点击外部dismiss
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData passes the current wheel values to onTimeSelect, then
                                // the dialog closes. Cancel only closes it and leaves tv_birthday
                                // unchanged.
                                mPvTime.returnData();
                                mPvTime.dismiss();
                            }
                        });
                        TextView mCancel = (TextView) v.findViewById(R.id.tv_cancel);
                        mCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mPvTime.dismiss();
                            }
                        });
                    }
                }).setDividerColor(getResources().getColor(R.color.color_FFFFFF))//设置分割线的颜色
                .isDialog(true)//是否显示为对话框样式
                .build();

        // Full-width params with bottom gravity and no side margins replace the picker container's
        // layout. The dialog window itself is then moved to the bottom and stretched to the window
        // width.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        layoutParams.leftMargin = 0;
        layoutParams.rightMargin = 0;
        mPvTime.getDialogContainerLayout().setLayoutParams(layoutParams);
        mPvTime.getDialog().getWindow().setGravity(Gravity.BOTTOM);
        mPvTime.getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }


    @Override
    public void onBackPressed() {
        // Leaving without finishing the profile signs the account out. The token is emptied before
        // CommonConfig.setHeaders is called, and then the home route is opened.
        super.onBackPressed();
        toast("未完善信息退出登录");
        AccountManger.getInstance().logout();
        AccountManger.getInstance().setUserToken("");
        CommonConfig.setHeaders();
        routeActivity("/home/MainActivity");
    }


}
