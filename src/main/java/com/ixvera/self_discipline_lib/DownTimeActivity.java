/*
 * Shows a full-screen vertical clock page with two display modes that swap places. In one mode
 * four flip cards show the wall clock and a bottom label shows the stopwatch; in the other, the
 * cards show the stopwatch and the label shows the wall clock. The wall clock comes from
 * TimeTextView callbacks and the stopwatch from a Chronometer whose base is `elapsedRealtime() -
 * rangeTime`, so `rangeTime` carries elapsed milliseconds across pauses, mode switches and the
 * round trip to DownTimeHorActivity. Ending the session shows a confirm dialog and, when a label
 * item exists and at least a minute has passed, posts the hours and minutes before closing.
 */
package com.ixvera.self_discipline_lib;

import android.app.ActivityManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.base.updater.SpUtils;
import com.ixvera.base.utils.ProgressUtil;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.self_discipline_lib.bean.TimeListBean;
import com.ixvera.self_discipline_lib.dialog.DownTimeDialog;
import com.ixvera.self_discipline_lib.dialog.TimeEndDialog;
import com.ixvera.self_discipline_lib.widget.FlipLayout;
import com.ixvera.self_discipline_lib.widget.TimeTextView;
import com.ixvera.ui.base.BaseActivity;
import com.ixvera.ui.base.bean.BaseBean;
import com.ixvera.ui.base.bean.UserInfo;
import com.ixvera.ui.base.http.MyBaseResponse;
import com.ixvera.ui.base.manager.AccountManger;
import com.ixvera.ui.base.widget.EnableLinearLayout;
import com.bumptech.glide.Glide;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * @description: 竖版时间页面
 */
public class DownTimeActivity extends BaseActivity {

    /**
     * Four flip cards showing, left to right, the hour tens, hour units, minute tens and minute
     * units digits of whichever clock the current mode puts on the cards.
     */
    @BindView(R2.id.bit_flip_1)
    FlipLayout bitflip1;
    @BindView(R2.id.bit_flip_2)
    FlipLayout bitflip2;
    @BindView(R2.id.bit_flip_3)
    FlipLayout bitflip3;
    @BindView(R2.id.bit_flip_4)
    FlipLayout bitflip4;
    @BindView(R2.id.iv_time_ss)
    TextView iv_time_ss;
    @BindView(R2.id.iv_back)
    RelativeLayout iv_back;

    /**
     * Counts elapsed session time; its text is rewritten on each tick as "HH:mm:ss", and endTime
     * and getDownView parse that text.
     */
    @BindView(R2.id.ch_down_time)
    Chronometer ch_down_time;
    @BindView(R2.id.iv_change_text)
    TextView iv_change_text;

    @BindView(R2.id.iv_down_time_bg)
    ImageView iv_down_time_bg;//背景图片

    @BindView(R2.id.ll_time)
    LinearLayout llTime;//时间框
    @BindView(R2.id.lt_dian)
    EnableLinearLayout lt_dian;//时间框 底部点
    @BindView(R2.id.lt_label_detail)
    LinearLayout lt_label_detail;//标签框

    @BindView(R2.id.lt_time_bg)
    LinearLayout lt_time_bg;

    @BindView(R2.id.tv_btn_time)
    TextView tv_btn_time;//切换
    @BindView(R2.id.btnSet)
    TextView btnSet;//底部时间
    @BindView(R2.id.tv_btn_stop)
    TextView tv_btn_stop;//暂停计时
    @BindView(R2.id.tv_btn_change)
    TextView tv_btn_change;

    @BindView(R2.id.lt_time_btn)
    LinearLayout lt_time_btn;

    private TimeTextView mTimeTextView;

    @BindView(R2.id.tv_title_jishi)
    TextView tv_title_jishi;//计时标题
    @BindView(R2.id.tv_title_time)
    TextView tv_title_time;//时间标题
    @BindView(R2.id.tv_detail_jishi)
    TextView tv_detail_jishi;//计时介绍
    /**
     * Static handle to the live page, set in initViewsAndEvents and cleared in onDestroy only if
     * it still points at this instance.
     */
    public static DownTimeActivity instance;

    /**
     * Label being timed, read from the extras; when null, fixed default texts are shown and ending
     * a session saves nothing.
     */
    private TimeListBean.Data.resData item = null;
    /**
     * Image address from the extras; when set, the page loads that image as its background, skips
     * the start dialog, shows the back button and ignores the mode and panel toggles.
     */
    private String isImg = null;
    /**
     * True while the cards show the wall clock; false while they show the stopwatch. getDownView
     * and onActivityResult are where it flips.
     */
    private boolean isOpen = true;
    /**
     * True when the next getBottomView call should show the button bar and hide the label panel.
     */
    private boolean isLayoutOpen = true;
    /**
     * Last hour and minute recorded, compared against the next values in onGetTime and reset to
     * the current time whenever the mode changes.
     */
    private int oldNumberM = 0;
    private int oldNumberH = 0;

    @Override
    protected void getBundleData(Bundle extras) {
        super.getBundleData(extras);
        isImg = extras.getString("isImg");
        item = (TimeListBean.Data.resData) extras.getSerializable("item");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_down_time_vertical;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Decides which cards should animate when the time changes from the stored hour and minute to
     * the given ones. Each digit's difference is worked out, and a card flips (1) only when its
     * digit grew. For example, from 09:59 to 10:00 the differences are 1, -9, -5 and -9, so only
     * the first card flips. The new values are stored for the next call.
     */
    public void onGetTime(String hour, String minute) {
        int newNumberH = Integer.parseInt(hour);
        int newNumberM = Integer.parseInt(minute);

        // Splits each two-digit value into its tens digit (by integer division) and its units
        // digit (by remainder), e.g. 47 gives 4 and 7.
        int new_newNumberH = newNumberH / 10;
        int new_newNumberH_1 = newNumberH % 10;
        int new_newNumberM = newNumberM / 10;
        int new_newNumberM_1 = newNumberM % 10;

        int old_newNumberH = oldNumberH / 10;
        int old_newNumberH_1 = oldNumberH % 10;
        int old_newNumberM = oldNumberM / 10;
        int old_newNumberM_1 = oldNumberM % 10;

        int number = new_newNumberH - old_newNumberH;
        int number_1 = new_newNumberH_1 - old_newNumberH_1;
        int number_2 = new_newNumberM - old_newNumberM;
        int number_3 = new_newNumberM_1 - old_newNumberM_1;
        // The stored values are replaced before the flips run, so the next call compares against
        // this time even if an animation is still playing.
        oldNumberH = newNumberH;
        oldNumberM = newNumberM;
        if (number > 9) number = number - 10;
        if (number_1 > 9) number_1 = number_1 - 10;
        if (number_2 > 9) number_2 = number_2 - 10;
        if (number_3 > 9) number_3 = number_3 - 10;

        Log.e(TAG, "onGetTime: " + number + " " + number_1 + " " + number_2 + " " + number_3);

        bitflip1.smoothFlip(number >= 1 ? 1 : 0, true);
        bitflip2.smoothFlip(number_1 >= 1 ? 1 : 0, true);
        bitflip3.smoothFlip(number_2 >= 1 ? 1 : 0, true);
        bitflip4.smoothFlip(number_3 >= 1 ? 1 : 0, true);
    }

    /**
     * Sets up the page. It starts the session either through the start dialog or directly, starts
     * the wall-clock source, and registers the stopwatch tick that feeds whichever display the
     * current mode assigns to it.
     */
    @Override
    protected void initViewsAndEvents() {
        // Full screen plus keep-screen-on for the whole visit; onDestroy clears the keep-on flag.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        initStatusBar(false);

        instance = this;
        // Starting from zero elapsed time means the first getDownView call starts the stopwatch at
        // 00:00:00.
        rangeTime = 0;
        // With no image, timing waits for the user to confirm the start dialog; cancelling that
        // dialog closes the page.
        if (StringUtils.isEmpty(isImg)) {
            downTimeDialog = new DownTimeDialog(this, new DownTimeDialog.setOnClick() {
                @Override
                public void onClick() {
                    getDownView();
                }

                @Override
                public void finsh() {
                    finish();
                }
            });
            downTimeDialog.show();
        } else {
            getDownView();
        }
        //获得小时数和分钟数
        Calendar c = Calendar.getInstance();
        int hour = c.get(Calendar.HOUR_OF_DAY);
        int minute = c.get(Calendar.MINUTE);
        oldNumberH = hour;
        oldNumberM = minute;
        // Resets the base to now. With rangeTime at 0 this matches the base getDownView sets, so
        // elapsed time still counts from zero.
        ch_down_time.setBase(SystemClock.elapsedRealtime());
        tv_title_time.setText("时间");
        btnSet.setText("00:00");
        getInit();

        // Wall-clock callback. It receives two-digit hour and minute strings, each sliced into
        // single characters for the cards. Callbacks arriving after finish() has begun are
        // dropped.
        mTimeTextView = new TimeTextView(mActivity, new TimeTextView.setOnChangeListener() {
            @Override
            public void onChange(String hour, String minute, String second) {
                if (isFinishing()) {
                    return;
                }
                // Time-of-day mode shows the wall clock on the cards; timing mode shows it in the
                // bottom label.
                if (isOpen) {
                    bitflip1.flip(hour.substring(0, 1));
                    bitflip2.flip(hour.substring(1, 2));
                    bitflip3.flip(minute.substring(0, 1));
                    bitflip4.flip(minute.substring(1, 2));
                    iv_time_ss.setText(second);
                } else {
                    btnSet.setText(hour + ":" + minute);
                    // In stopwatch mode the title names the part of the day, e.g. hour "14"
                    // becomes the afternoon label via onTime.
                    tv_title_time.setText(onTime(Integer.parseInt(hour)));
                }
                Log.e(TAG, "计时展示 头: " + hour + ":" + minute + ":" + second);
            }
        });
        mTimeTextView.getTimeStart();

        // Runs once per chronometer tick while it is started. It rewrites the chronometer text and
        // routes the elapsed time to the label or to the cards depending on isOpen.
        ch_down_time.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
            @Override
            public void onChronometerTick(Chronometer chronometer) {
                if (isFinishing()) {
                    return;
                }
                // Elapsed milliseconds since the base; e.g. 3,725,000 ms formats as "01:02:05".
                long b = SystemClock.elapsedRealtime() - chronometer.getBase();
                Log.e(TAG, "onChronometerTick: " + b);
                //时间数字格式化
                Date date = new Date(b);
                SimpleDateFormat timeDf = new SimpleDateFormat("HH:mm:ss", Locale.US);
                // The elapsed span is formatted as if it were a UTC instant so that no local
                // time-zone offset is added to the hours.
                timeDf.setTimeZone(TimeZone.getTimeZone("UTC"));
                ch_down_time.setText(timeDf.format(date));
                if (isOpen) {
                    tv_title_time.setText("计时");
                    // While running in wall-clock mode, rangeTime is refreshed on every tick so
                    // that a later pause or mode switch resumes from the right point.
                    rangeTime = SystemClock.elapsedRealtime() - ch_down_time.getBase();
                    String[] split = ch_down_time.getText().toString().split(":");
                    btnSet.setText(split[0] + ":" + split[1]);
                    Log.e(TAG, "时间展示头:" + split[1] + ":" + split[2]);
                } else {
                    String[] split = ch_down_time.getText().toString().split(":");
                    //计时
                    Log.e(TAG, "计时展示onChange: " + timeDf.format(date));
                    // Indices 0, 1, 3 and 4 pick the four digits out of "HH:mm:ss" and skip the
                    // colon at index 2.
                    bitflip1.flip(ch_down_time.getText().toString().substring(0, 1));
                    bitflip2.flip(ch_down_time.getText().toString().substring(1, 2));
                    bitflip3.flip(ch_down_time.getText().toString().substring(3, 4));
                    bitflip4.flip(ch_down_time.getText().toString().substring(4, 5));
                    iv_time_ss.setText(split[2]);
                }
            }
        });
    }

    /**
     * Single click handler for all bound buttons; it branches on the clicked view's id.
     */
    @OnClick({R2.id.lt_time_bg, R2.id.tv_btn_time, R2.id.tv_btn_stop, R2.id.tv_btn_change, R2.id.tv_btn_end, R2.id.iv_change_btn, R2.id.lt_label_detail, R2.id.iv_back})
    public void onViewClicked(View view) {
        int i = view.getId();
        // The mode toggle also toggles the bottom panel, and it only works on pages opened without
        // an image.
        if (i == R.id.tv_btn_time) {
            if (StringUtils.isEmpty(isImg)) {
                getBottomView();
                getDownView();
            }
        } else if (i == R.id.tv_btn_stop) {
            // Pause: elapsed time is captured in rangeTime before stopping, because the resume
            // branch rebuilds the base from it.
            if (isStatr) {
                isStatr = false;
                tv_btn_stop.setText("开始计时");
                rangeTime = SystemClock.elapsedRealtime() - ch_down_time.getBase();
                tv_btn_stop.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.icon_stop_down_time, 0, 0);
                ch_down_time.stop();
            } else {
                // When not running in wall-clock mode, getDownView both switches the cards to the
                // stopwatch and starts it from rangeTime.
                if (isOpen) {
                    getDownView();
                } else {
                    iv_change_text.setText("计时");
                    tv_btn_stop.setText("暂停计时");
                    isStatr = true;
                    tv_btn_stop.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.icon_time_start, 0, 0);
                    tv_btn_time.setText("时间模式");
                    // Resuming shifts the base back by the saved elapsed time, so the display
                    // continues where it paused; e.g. rangeTime 90,000 resumes at 00:01:30.
                    ch_down_time.setBase(SystemClock.elapsedRealtime() - rangeTime);
                    ch_down_time.start();
                }
            }
        } else if (i == R.id.tv_btn_end) {
            endTime();
        } else if (i == R.id.lt_label_detail) {
            if (StringUtils.isEmpty(isImg)) {
                getBottomView();
            }
        }else if (i == R.id.lt_time_bg) {
            if (StringUtils.isEmpty(isImg)) {
                getBottomView();
            }
        } else if (i == R.id.tv_btn_change) {
            // The stopwatch stops here and elapsed time travels in the bundle; DownTimeHorActivity
            // may return a newer value through onActivityResult under the same request code 10086.
            ch_down_time.stop();
            Bundle bundle = new Bundle();
            // "isUpDown" is the inverse of isOpen. rangeTime is refreshed only if running, since a
            // paused session already holds its value.
            if (isOpen) {
                bundle.putBoolean("isUpDown", false);
                if (isStatr) {
                    rangeTime = SystemClock.elapsedRealtime() - ch_down_time.getBase();
                }
                bundle.putLong("nowTime", rangeTime);
            } else {
                bundle.putBoolean("isUpDown", true);
                if (isStatr) {
                    rangeTime = SystemClock.elapsedRealtime() - ch_down_time.getBase();
                }
                bundle.putLong("nowTime", rangeTime);
            }
            bundle.putSerializable("item", item);
            bundle.putBoolean("isStatr", isStatr);
            openActivityForResult(DownTimeHorActivity.class, bundle, 10086);
        } else if (i == R.id.iv_change_btn) {
            // Toggles between two background themes for the cards, the time box, the label panel
            // and the button bar; isSelect records which theme is applied.
            if (isSelect) {
                bitflip1.setBackgroundResource(R.drawable.bg_write_00_16);
                bitflip2.setBackgroundResource(R.drawable.bg_write_00_16);
                bitflip3.setBackgroundResource(R.drawable.bg_write_00_16);
                bitflip4.setBackgroundResource(R.drawable.bg_write_00_16);

                llTime.setBackgroundResource(R.drawable.bg_write_00_12);
                lt_label_detail.setBackgroundResource(R.drawable.bg_write_00_12);

                lt_time_btn.setBackgroundResource(R.drawable.bg_time_btn_bottom_16);
            } else {
                bitflip1.setBackgroundResource(R.drawable.bg_write_11_16);
                bitflip2.setBackgroundResource(R.drawable.bg_write_11_16);
                bitflip3.setBackgroundResource(R.drawable.bg_write_11_16);
                bitflip4.setBackgroundResource(R.drawable.bg_write_11_16);

                llTime.setBackgroundResource(R.drawable.bg_write_11_12);
                lt_label_detail.setBackgroundResource(R.drawable.bg_write_11_12);

                lt_time_btn.setBackgroundResource(R.drawable.bg_time_btn_bottom);
            }
            isSelect = !isSelect;
        } else if (i == R.id.iv_back) {
            // Both clock sources are stopped before finishing so that no callback runs against the
            // closing page.
            mTimeTextView.getTimeStop();
            ch_down_time.stop();
            finish();
        }

    }

    /**
     * Swaps visibility between the button bar and the label panel, so exactly one of the two is
     * shown after each call.
     */
    private void getBottomView() {
        if (isLayoutOpen) {
            lt_time_btn.setVisibility(View.VISIBLE);
            lt_label_detail.setVisibility(View.GONE);
            isLayoutOpen = false;
        } else {
            isLayoutOpen = true;
            lt_label_detail.setVisibility(View.VISIBLE);
            lt_time_btn.setVisibility(View.GONE);
        }
    }

    /**
     * 结束
     */
    private void endTime() {
        // Parses "HH:mm:ss" from the chronometer text. The hour has its leading zero dropped ("00"
        // becomes "0", "05" becomes "5", "12" stays), while the minutes keep two digits.
        final String charSequence = ch_down_time.getText().toString();
        final String[] wholeTimeString = charSequence.split(":");
        String hh = wholeTimeString[0];
        String mm = wholeTimeString[1];
        if (hh.charAt(0) == '0') {
            if (hh.equals("00")) {
                hh = "0";
            } else {
                hh = String.valueOf(hh.charAt(1));
            }
        }
        // Text for the confirm dialog, e.g. "1时02分" for an elapsed time of 01:02:xx.
        final String timeShow = hh + "时" + mm + "分";
        final String finalHh = hh;
        TimeEndDialog timeEndDialog = new TimeEndDialog(mActivity, timeShow, new TimeEndDialog.setOnClick() {
            @Override
            public void onClick() {
                // isClick blocks repeated confirms while a save is pending. It is set after either
                // branch, and endTimeLabel resets it when the save fails.
                if (!isClick) {
                    ProgressUtil.showProgress(DownTimeActivity.this, "计时保存中...");
                    ch_down_time.stop();
                    mTimeTextView.getTimeStop();
                    // Under one minute, or without a label item to save it to, there is nothing to
                    // save, so the page closes without a request.
                    if (item == null || (wholeTimeString[0] + ":" + wholeTimeString[1]).equals("00:00")) {
                        ProgressUtil.hideProgress();
                        finish();
                    } else {
                        endTimeLabel(finalHh + ":" + mm);
                    }
                    isClick = true;
                }

            }
        });
        timeEndDialog.show();

    }

    private DownTimeDialog downTimeDialog;
    /**
     * Elapsed milliseconds preserved while the stopwatch is paused or handed to another page; the
     * chronometer base is always rebuilt as `elapsedRealtime() - rangeTime`.
     */
    private long rangeTime;
    private boolean isSelect = false;
    /**
     * True while the chronometer is counting; it chooses the pause or resume path of the stop
     * button and the button's text and icon.
     */
    private boolean isStatr = true;
    boolean isClick = false;

    /**
     * Back closes the page at once while the start dialog is open. Otherwise, on a page without an
     * image, it routes through the end-of-session dialog; when an image is set, back does nothing
     * here.
     */
    @Override
    public void onBackPressed() {
        if (downTimeDialog != null && downTimeDialog.isShowing()) {
            finish();
        } else if (isImg == null) {
            endTime();
        }
    }

    protected void setNoDian() {
    }

    /**
     * Switches modes. Leaving wall-clock mode starts the stopwatch from rangeTime and puts it on
     * the cards. Leaving stopwatch mode puts the elapsed HH:mm on the label, captures elapsed time
     * if running, and sets the button text and icon to match isStatr, without stopping the
     * chronometer.
     */
    private void getDownView() {
        if (isOpen) {
            iv_change_text.setText("计时");
            tv_btn_stop.setText("暂停计时");
            long ii = SystemClock.elapsedRealtime() - rangeTime;
            Log.e(TAG, "getDownView: " + ii);
            Calendar c = Calendar.getInstance();
            int hour = c.get(Calendar.HOUR_OF_DAY);
            int minute = c.get(Calendar.MINUTE);
            oldNumberH = hour;
            oldNumberM = minute;
            tv_btn_stop.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.icon_time_start, 0, 0);
            tv_btn_time.setText("时间模式");
            // Elapsed time is restored through the base, e.g. rangeTime 0 starts at 00:00:00 and
            // 60,000 at 00:01:00.
            ch_down_time.setBase(SystemClock.elapsedRealtime() - rangeTime);
            ch_down_time.start();
            isStatr = true;
            isOpen = false;
        } else {
            tv_title_time.setText("计时");
            String[] split = ch_down_time.getText().toString().split(":");
            btnSet.setText(split[0] + ":" + split[1]);
            Calendar c = Calendar.getInstance();
            int hour = c.get(Calendar.HOUR_OF_DAY);
            int minute = c.get(Calendar.MINUTE);
            oldNumberH = hour;
            oldNumberM = minute;
            if (isStatr) {
                tv_btn_stop.setText("暂停计时");
                tv_btn_stop.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.icon_time_start, 0, 0);
            } else {
                tv_btn_stop.setText("开始计时");
                tv_btn_stop.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.icon_stop_down_time, 0, 0);
            }
            tv_btn_time.setText("计时模式");
            // Only a running stopwatch has moved past the saved rangeTime, so only then is it
            // refreshed.
            if (isStatr) {
                rangeTime = SystemClock.elapsedRealtime() - ch_down_time.getBase();
            }
            isOpen = true;
        }
    }

    /**
     * 获取标签信息
     */
    private void getInit() {
        // Sets the background from the cached user info first; getUserInfo or the image extra may
        // replace it afterwards.
        Glide.with(mActivity).load(AccountManger.getInstance().getUserInfo().vert_back).into(iv_down_time_bg);
        if (item != null) {
            tv_title_jishi.setText(item.label_name);

            tv_detail_jishi.setText(item.detail);
        } else {
            tv_title_jishi.setText("肖秀荣四套卷加八套卷");
            tv_detail_jishi.setText("肖秀荣四套卷加八套卷的学习计划");

        }
        // An image extra takes priority over the user's stored background, and in that case no
        // user-info request is made.
        if (isImg != null) {
            iv_back.setVisibility(View.VISIBLE);
            setNoDian();
            ImageLoader.loadNetImage(iv_down_time_bg.getContext(), isImg, iv_down_time_bg);
        } else {
            getUserInfo();
        }
    }

    /**
     * 获取用户信息
     */
    private void getUserInfo() {
        // Fetches fresh user info. On success it caches info_id in shared preferences, replaces
        // the account's user info, and loads that user's vertical background. A null result or
        // null data is ignored; failure only hides the progress indicator.
        showProgress();
        ProRequest.get(mActivity)
                .setUrl(SelfRequestApi.getUrl("/api/v1/5c78c4772da97"))
                .addParam("user_id", AccountManger.getInstance().getUserInfo().id)
                .setLoading(true)
                .build().postAsync(true, new ICallback<MyBaseResponse<UserInfo>>() {
            @Override
            public void onSuccess(MyBaseResponse<UserInfo> result) {
                hideProgress();
                if (result == null || result.data == null) {
                    return;
                }
                SpUtils.getInstance(mActivity).putString("info_id", result.data.getInfo_id());
                AccountManger.getInstance().setUserInfo(result.data);
                ImageLoader.loadNetImage(iv_down_time_bg.getContext(), result.data.vert_back, iv_down_time_bg);
            }

            @Override
            public void onFail(int code, String errMsg) {
                hideProgress();
            }
        });
    }

    /**
     * Reports whether a running process named after this package has foreground importance; it
     * returns false when the process list is null or no such entry exists.
     */
    private boolean isRunningForeground() {

        ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcessInfoList = activityManager.getRunningAppProcesses();
        if (appProcessInfoList == null) {
            return false;
        }
        String packageName = this.getApplicationInfo().packageName;
        for (ActivityManager.RunningAppProcessInfo appProcessInfo : appProcessInfoList) {
            if (packageName.equalsIgnoreCase(appProcessInfo.processName) && appProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 10086 with result data is handled. Without "isUpDownHer" true, the
        // chronometer stopped before launch stays stopped.
        if (requestCode == 10086 && data != null) {
            boolean isUpDownHer = data.getBooleanExtra("isUpDownHer", false);
            if (isUpDownHer) {
                // Takes the elapsed time back from the landscape page and restarts the stopwatch
                // on the cards, the same state getDownView enters when leaving wall-clock mode.
                rangeTime = data.getLongExtra("nowTimeHer", 0);
                ch_down_time.setBase(SystemClock.elapsedRealtime() - rangeTime);
                iv_change_text.setText("计时");
                tv_btn_stop.setText("暂停计时");
                long ii = SystemClock.elapsedRealtime() - rangeTime;
                Log.e(TAG, "getDownView: " + ii);
                Calendar c = Calendar.getInstance();
                int hour = c.get(Calendar.HOUR_OF_DAY);
                int minute = c.get(Calendar.MINUTE);
                oldNumberH = hour;
                oldNumberM = minute;
                tv_btn_stop.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.icon_time_start, 0, 0);
                tv_btn_time.setText("时间模式");
                ch_down_time.setBase(SystemClock.elapsedRealtime() - rangeTime);
                ch_down_time.start();
                isStatr = true;
                isOpen = false;

            }
        }
    }

    /**
     * 结束计时页
     */
    public void endTimeLabel(String times) {
        // Posts the label id and the time as hours and minutes, e.g. "1:02". A code of 1 closes
        // the page; any other code or a network failure re-enables saving.
        ProRequest.get(mActivity)
                .setUrl(SelfRequestApi.getUrl("/api/v1/62b139553e5b2"))
                .addParam("id", item.id)
                .addParam("time", times)
                .build().postAsync(true, new ICallback<BaseBean<Object>>() {
            @Override
            public void onSuccess(BaseBean<Object> result) {
                ProgressUtil.hideProgress();
                if (result.code == 1) {
                    finish();
                } else {
                    // The session can be saved again.
                    isClick = false;
                    toast(result.msg);
                }
            }

            @Override
            public void onFail(int code, String errMsg) {
                ProgressUtil.hideProgress();
                isClick = false;
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The static handle is cleared only if it still refers to this page, so that a newer
        // instance that has already replaced it is not wiped.
        if (instance == this) {
            instance = null;
        }
    }

    /**
     * Maps an hour of the day to a period name: 0 to 3, 4 to 7, 8 to 10, 11 to 12, 13 to 17, and
     * 18 to 23 each get their own label, e.g. 14 falls in 13 to 17. Values below 4, including
     * negatives, take the first label, and 24 or above returns the default "时间".
     */
    public String onTime(int time) {
        String timeType = "时间";

        if (time < 4) {
            timeType = "凌晨";
        } else if (time >= 4 && time < 8) {
            timeType = "早晨";
        } else if (time >= 8 && time < 11) {
            timeType = "上午";
        } else if (time >= 11 && time < 13) {
            timeType = "中午";
        } else if (time >= 13 && time < 18) {
            timeType = "下午";
        } else if (time >= 18 && time < 24) {
            timeType = "晚上";
        }

        return timeType;


    }
}
