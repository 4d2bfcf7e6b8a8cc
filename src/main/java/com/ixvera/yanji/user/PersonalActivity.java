package com.ixvera.yanji.user;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.base.utils.InputCheckUtil;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.base.utils.ToastUtils;
import com.ixvera.base.widget.CircleImageView;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.ui.base.BaseActivity;
import com.ixvera.ui.base.bean.UserInfo;
import com.ixvera.ui.base.dialog.AvatarEditDialog;
import com.ixvera.ui.base.http.MyBaseResponse;
import com.ixvera.ui.base.manager.AccountManger;
import com.ixvera.ui.base.utils.ossutils.bean.ImageBean;
import com.ixvera.ui.base.widget.selectorimage.GlideEngine;
import com.ixvera.ui.base.widget.selectorimage.ImageCropEngine;
import com.ixvera.ui.base.widget.selectorimage.PictureSelectorImageView;
import com.ixvera.ui.base.widget.selectorimage.UpdatePhotoInfo;
import com.ixvera.yanji.UserRequestApi;
import com.ixvera.yanji.login.bean.LoginResponse;
import com.ixvera.yanji.user.bean.UserInfoBean;
import com.ixvera.yanji.user.dialog.SexDialog;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.ActivityUtils;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Profile editing screen. It loads the current user, lets the avatar, nickname, sex, birthday and
 * WeChat field be edited, and submits them. headImg holds either a local file path or the path
 * returned by the server; upUser() tells the two apart by whether the value contains "http".
 */
public class PersonalActivity extends BaseActivity {
    @BindView(R2.id.iv_header)
    CircleImageView ivHeader;
    @BindView(R2.id.edt_nick_name)
    TextView edtNickName;
    @BindView(R2.id.ll_info_sex)
    LinearLayout llInfoSex;
    @BindView(R2.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R2.id.ll_bind_phone)
    LinearLayout llBindPhone;
    @BindView(R2.id.tv_submit)
    TextView tvSubmit;
    @BindView(R2.id.tv_phone)
    TextView tvPhone;
    @BindView(R2.id.et_wx_chat)
    EditText et_wx_chat;
    @BindView(R2.id.tv_id)
    TextView tv_id;
    @BindView(R2.id.tv_sex)
    TextView tvSex;
    @BindView(R2.id.ll_info_header)
    LinearLayout llInfoHeader;
    private TimePickerView mPvTime;
    private boolean isState = false;
    private boolean userInfoLoaded = false;
    /**
     * Sex codes sent to the server: 0 unknown, 1 男, 2 女.
     */
    private int sex = 0;
    private String headImg;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_personal;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("我的资料");
        initRightTextTitle("报考信息");
        // Opens the registration-information screen with mUpdate=true.
        actionBar.setRightTxtOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle mBundle = new Bundle();
                mBundle.putBoolean("mUpdate", true);
                routeActivity("/login/RegistrationInformationActivity", mBundle);
            }
        });
        getUserInfo();
        initTime();
    }

    /**
     * Annotations use R2 ids because ButterKnife needs constant ids. The comparisons below use R
     * ids at runtime.
     */
    @OnClick({R2.id.iv_header,R2.id.tv_birthday, R2.id.tv_submit, R2.id.tv_sex, R2.id.edt_nick_name, R2.id.right_title})
    public void onViewClicked(View view) {
        // Hides the keyboard before any dialog or picker opens, so it does not cover them.
        stInputMethodManager();
        int id = view.getId();
        if (id == R.id.iv_header) {
            initPhoto();
        } else if (id == R.id.tv_birthday) {
            mPvTime.show();
        } else if (id == R.id.tv_sex) {
            new SexDialog(mActivity, new SexDialog.setClick() {
                @Override
                public void onClickListener(String text) {
                    tvSex.setText(text);
                    // Any text other than 男 or 女 maps to 0, matching the 未知 label used when
                    // loading.
                    switch (text) {
                        case "男":
                            sex = 1;
                            break;
                        case "女":
                            sex = 2;
                            break;
                        default:
                            sex = 0;
                            break;
                    }
                }
            }).show();
        } else if (id == R.id.right_title || id == R.id.tv_submit) {
            if (!userInfoLoaded) {
                toast("资料加载失败，请稍后重试");
                getUserInfo();
                return;
            }
            // Only the nickname is required; empty birthday or WeChat text is sent as is.
            if (StringUtils.isEmpty(edtNickName.getText().toString().trim())) {
                toast("请输入昵称");
                return;
            }
            isState = true;
            upUser();
            isState = false;
        }
    }

    private void initPhoto() {
        AvatarEditDialog avatarEditDialog = new AvatarEditDialog(mActivity, new AvatarEditDialog.setClick() {
            @Override
            public void onSelect() {
                PictureSelector.create(mActivity)
                        .openGallery(SelectMimeType.ofImage())
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .setMaxSelectNum(1)
                        .setCropEngine(new ImageCropEngine())
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(ArrayList<LocalMedia> result) {
                                // Only the first item is used. The gallery is limited to one
                                // selection.
                                String path = result.get(0)
                                        .getAvailablePath();
                                headImg = path;
                                // Picking an image calls upUser() at once. The new value is a
                                // local path without "http", so upUser() takes the upload branch.
                                upUser();
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
            }

            @Override
            public void onCamera() {
                PictureSelector.create(mActivity)
                        .openCamera(SelectMimeType.ofImage())
                        .setCropEngine(new ImageCropEngine())
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(ArrayList<LocalMedia> result) {
                                String path = result.get(0)
                                        .getAvailablePath();

                                headImg = path;
                                upUser();
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
            }
        });
        avatarEditDialog.show();

    }

    /**
     * 收起键盘
     */
    private void stInputMethodManager() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the window of et_wx_chat, which is the window of this screen.
        imm.hideSoftInputFromWindow(et_wx_chat.getWindowToken(), 0);
    }

    private void upUser() {
        String wxChat = et_wx_chat.getText().toString().trim();
        // A local (non-"http") headImg takes the upload branch. That branch uploads the
        // file and stores the returned path in headImg; it sends the profile only when called
        // from submit. Otherwise the profile is saved by a later upUser() call.
        if (!TextUtils.isEmpty(headImg) && !headImg.contains("http")) {
            final boolean submitting = isState;
            showProgress();
            //获取到图片文件，准备上传
            try {
                List<String> files = new ArrayList<>();
                files.add(headImg);

                Map<String, List<String>> imagePath = new HashMap<>();
                // Field name of the multipart file array expected by the upload endpoint.
                imagePath.put("file[]", files);

                ProRequest.get(mActivity)
                        //上传
                        .setUrl(UserRequestApi.getUrl("/api/v1/5d5fa8984f0c2"))
                        .upLoadImages(imagePath)
                        .addParam("module", "user")
                        .build()
                        .uploadFiles(new ICallback<MyBaseResponse<List<ImageBean>>>() {
                            @Override
                            public void onSuccess(MyBaseResponse<List<ImageBean>> data) {
                                hideProgress();
                                // The progress is hidden first, so a finishing screen does not
                                // leave it showing, but its views are not touched afterwards.
                                if (isFinishing()) {
                                    return;
                                }
                                if (data != null && (data.isSucc() && data.data != null && data.data.size() > 0)) {
                                    // Only the first uploaded image is kept.
                                    headImg = data.data.get(0).getPath();
                                    ImageLoader.displayCircle(PersonalActivity.this, ivHeader, headImg);
                                    if (submitting) {
                                        showProgress();
                                        goEditUserInfo(headImg, wxChat);
                                    }
                                } else {
                                    toast("获取上传信息失败");
                                }
                            }

                            @Override
                            public void onFail(int errorCode, String errorMsg) {
                                hideProgress();
                            }
                        });
            } catch (Exception e) {
                hideProgress();
                e.printStackTrace();
            }
        } else {
            showProgress();
            goEditUserInfo(headImg == null ? "" : headImg, wxChat);
        }
    }

    /**
     * 展示图片选择列表
     */
    private void showImgSelect() {
        //图片选择
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setImageSpanCount(3)
                .setSelectionMode(SelectModeConfig.SINGLE)
                .isDisplayCamera(true)
                .isPreviewZoomEffect(true)
                .setCompressEngine(new PictureSelectorImageView.ImageCompressEngine())
                .setCropEngine(new ImageCropEngine())
                .isGif(false)
                .forResult(110);

    }

    private void initTime() {
        //控制时间范围
        Calendar startDate = Calendar.getInstance();
        startDate.set(Calendar.YEAR, 1950);
        // Calendar months are zero-based, so 1 is February and the earliest selectable birthday is
        // 1 February 1950.
        startDate.set(Calendar.MONTH, 1);
        startDate.set(Calendar.DAY_OF_MONTH, 1);
        // The range ends now, so future dates cannot be picked, and the picker opens on today.
        // Only year, month and day columns are shown.
        Calendar endDate = Calendar.getInstance();
        mPvTime = new TimePickerBuilder(mActivity, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Produces text such as 1998-03-07. goEditUserInfo sends this label text unchanged
                // as the birthday.
                @SuppressLint("SimpleDateFormat") SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
                String time = sf.format(date);
                if (tvBirthday != null) {
                    tvBirthday.setText(time);
                }

            }
        })

                .setType(new boolean[]{true, true, true, false, false, false})
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setDate(endDate)
                .setTextColorOut(getResources().getColor(R.color.color_999999))
                .setLabel("年", "月", "日", "", "", "")
                .setOutSideCancelable(true)
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        // The custom layout must provide tv_finish and tv_cancel.
                        TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                        TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);

                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData() must run before dismiss() so that onTimeSelect
                                // receives the chosen date.
                                mPvTime.returnData();
                                mPvTime.dismiss();
                            }
                        });
                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mPvTime.dismiss();
                            }
                        });

                    }
                })
                .setDividerColor(getResources().getColor(R.color.color_FFFFFF))
                .build();


    }

    private void getUserInfo() {
        ProRequest.get(this)
                .setUrl(UserRequestApi.getUrl("/api/v1/5c78c4772da97"))
                .addParam("user_id",
                        AccountManger.getInstance().getUserInfo().id)
                .build()
                .postAsync(true, new ICallback<UserInfoBean>() {
                    @Override
                    public void onSuccess(UserInfoBean data) {

                        if (data != null && data.data != null) {
                            UserInfo userInfo = data.data;
                            userInfoLoaded = true;
                            ImageLoader.loadNetImage(PersonalActivity.this, userInfo.head_img, R.mipmap.ic_logo, ivHeader);
                            // Storing the server path means a submit without a new avatar skips
                            // the upload, as long as the value contains "http".
                            headImg = userInfo.head_img;

                            if (edtNickName != null)
                                edtNickName.setText(userInfo.user_nickname);
                            if (tvPhone != null)
                                tvPhone.setText(userInfo.mobile);

                            if (userInfo.num != null) {
                                tv_id.setText(userInfo.num);
                            }

                            if (userInfo.vx != null) {
                                et_wx_chat.setText(userInfo.vx);
                            }
                            // After the saved id is shown, so that only what is typed is filtered.
                            InputCheckUtil.filterSymbol(et_wx_chat, mActivity);

                            if (tvSex != null) {
                                // Kept in the field so an unchanged sex is sent back on submit.
                                sex = userInfo.sex;
                                switch (sex) {
                                    case 1:
                                        tvSex.setText("男");
                                        break;
                                    case 2:
                                        tvSex.setText("女");
                                        break;
                                    default:
                                        tvSex.setText("未知");
                                        break;

                                }
                            }
                            if (tvBirthday != null) {
                                tvBirthday.setText(data.data.getBirthday());
                            }
                        }
                    }

                    @Override
                    public void onFail(int errorCode, String errorMsg) {

                    }
                });
    }

    /**
     * Nickname and birthday are read from the views at send time. On success the cached account
     * info is replaced and the screen closes; on failure only the progress is hidden.
     */
    public void goEditUserInfo(String url, String wx) {
        // Requests are tied to the top activity, not necessarily this one.
        ProRequest.get(ActivityUtils.getTopActivity())
                .setUrl(UserRequestApi.getUrl("/api/v1/5cb54af125f1c"))
                .addParam("head_img", url)
                .addParam("vx", wx)
                .addParam("user_nickname", edtNickName.getText().toString().trim())
                .addParam("birthday", tvBirthday.getText().toString().trim())
                .addParam("sex", sex)
                .build()
                .postAsync(new ICallback<LoginResponse>() {
                    @Override
                    public void onSuccess(LoginResponse data) {
                        hideProgress();
                        if (data != null && data.isSucc()) {
                            AccountManger.getInstance().setUserInfo(data.data.userinfo);
                            ToastUtils.show(mActivity, "修改成功");
                            finish();
                        } else {
                            hideProgress();

                        }
                    }

                    @Override
                    public void onFail(int errorCode, String errorMsg) {
                        hideProgress();
                        toast(errorMsg);
                    }
                });
    }

    @Override
    protected boolean isLoadDefaultTitleBar() {
        return true;
    }

    @Override
    protected void getIntentData(Intent data) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // 110 is the request code passed to forResult in showImgSelect().
            if (requestCode == 110) {
                //图片选择结果回调
                List<LocalMedia> images = PictureSelector.obtainSelectorList(data);
                if (images == null || images.size() == 0) {
                    return;
                }
                // Each item overwrites headImg, so the last one wins. Single selection mode yields
                // one item.
                for (int i = 0; i < images.size(); i++) {
                    LocalMedia media = images.get(i);
                    UpdatePhotoInfo imgInfo = new UpdatePhotoInfo();
                    imgInfo.localPath = media.getAvailablePath();
                    headImg = imgInfo.localPath;

                    ImageLoader.displayCircle(this, ivHeader, imgInfo.localPath);
                }
            }
        }
    }
}
