/*
 * Runs a full-screen landscape timer screen that alternates between the wall clock and a running
 * stopwatch on four flip-digit views, with a smaller header readout. Two time sources feed it: a
 * TimeTextView callback that delivers the current hour, minute and second, and a Chronometer whose
 * base encodes elapsed time. The isOpen flag decides which source drives the flip digits and which
 * drives the header. Elapsed milliseconds are kept in rangeTime: it is read from the launch
 * bundle, saved on each pause or mode switch, and handed back in the result when the user switches
 * screens. Ending a session shows a confirmation dialog. For a labelled session of at least one
 * minute it then posts hours and minutes to the server before closing this screen and the
 * DownTimeActivity instance.
 */
package com.ixvera.self_discipline_lib;

import android.content.Intent;
import android.content.pm.ActivityInfo;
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
import com.ixvera.base.utils.StringUtils;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.self_discipline_lib.bean.TimeListBean;
import com.ixvera.self_discipline_lib.dialog.TimeEndDialog;
import com.ixvera.self_discipline_lib.widget.FlipLayout;
import com.ixvera.self_discipline_lib.widget.TimeTextView;
import com.ixvera.ui.base.BaseActivity;
import com.ixvera.ui.base.bean.BaseBean;
import com.ixvera.ui.base.event.SelfChangPagerEvent;
import com.ixvera.ui.base.manager.AccountManger;
import com.ixvera.ui.base.widget.EnableLinearLayout;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;

public class DownTimeHorActivity extends BaseActivity {
    @BindView(R2.id.iv_down_time_bg)
    ImageView iv_down_time_bg;
    @BindView(R2.id.iv_change_text)
    TextView iv_change_text;
    @BindView(R2.id.iv_back)
    RelativeLayout iv_back;
    @BindView(R2.id.bit_flip_1)
    FlipLayout bitflip1;
    @BindView(R2.id.bit_flip_2)
    FlipLayout bitflip2;
    @BindView(R2.id.bit_flip_3)
    FlipLayout bitflip3;
    @BindView(R2.id.bit_flip_4)
    FlipLayout bitflip4;
    @BindView(R2.id.tv_btn_stop)
    TextView tv_btn_stop;
    @BindView(R2.id.lt_label_detail)
    LinearLayout lt_label_detail;
    @BindView(R2.id.iv_time_bg)
    ImageView iv_time_bg;
    @BindView(R2.id.tv_detail_jishi)
    TextView tv_detail_jishi;
    @BindView(R2.id.tv_title_jishi)
    TextView tv_title_jishi;
    @BindView(R2.id.ch_down_time)
    Chronometer ch_down_time;
    @BindView(R2.id.lt_time_bg)
    LinearLayout lt_time_bg;
    @BindView(R2.id.btnSet)
    TextView btnSet;
    @BindView(R2.id.tv_title_time)
    TextView tv_title_time;
    @BindView(R2.id.ll_time)
    LinearLayout llTime;
    @BindView(R2.id.lt_dian)
    EnableLinearLayout lt_dian;
    @BindView(R2.id.tv_btn_change)
    TextView tv_btn_change;
    @BindView(R2.id.iv_time_ss)
    TextView iv_time_ss;

    @BindView(R2.id.lt_time_btn)
    LinearLayout lt_time_btn;
    @BindView(R2.id.tv_btn_time)
    TextView tv_btn_time;
    /**
     * Created in initViewsAndEvents only after the first getDownView call, so it is null until
     * then; onResume checks for that before restarting it.
     */
    private TimeTextView mTimeTextView;

    //计时/倒计时的判断
    private boolean isOpen = true;
    //底部是否是时间按钮
    private boolean isLayoutOpen = true;
    //计时或倒计时时长
    private long rangeTime = 0;
    //判断当前是否要转成计时还是倒计时,false是转到倒计时模式，true是转为:计时
    private boolean isUpDown = false;
    /**
     * True while the stopwatch counts and false while it is paused. Read from the bundle, and set
     * true whenever the stopwatch is started or resumed.
     */
    private boolean isStatr = true;
    //当前对象
    private TimeListBean.Data.resData item = null;
    //判断从哪里点击进来
    private String isImg = null;
    //背景样式切换状态
    boolean isSelect = false;

    @Override
    protected void getBundleData(Bundle bundle) {
        super.getBundleData(bundle);
        isImg = bundle.getString("isImg");
        isUpDown = bundle.getBoolean("isUpDown");
        // Elapsed milliseconds carried in from the caller. They become the chronometer offset when
        // the stopwatch starts.
        rangeTime = bundle.getLong("nowTime");
        // A missing key reads as false, as Bundle.getBoolean defaults to false.
        isStatr = bundle.getBoolean("isStatr");
        item = (TimeListBean.Data.resData) bundle.getSerializable("item");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_down_time_horizontal;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Forces landscape but still lets the sensor choose between the two landscape directions.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Keeps the display awake so a long session stays visible without touching the screen.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //回到界面时重新启动时间线程
        if (mTimeTextView != null && isOpen) {
            mTimeTextView.getTimeStart();
        }
    }

    @Override
    protected void initViewsAndEvents() {
        /*去掉状态栏*/
        initStatusBar(false);
        /*初始化计时器为0*/
        ch_down_time.setBase(SystemClock.elapsedRealtime());
        tv_title_time.setText("计时");
        btnSet.setText("00:00");
        // Runs before any mode switch so the label texts and background request are in place
        // first.
        getInit();
        /*倒计时转计时或有背景图时，切换到计时模式*/
        if (StringUtils.isEmpty(isImg)) {
            if (isUpDown) {
                // getDownView can only take its first branch here, because isOpen starts true.
                // That matters because mTimeTextView, which the other branch uses, is still null
                // at this point.
                getDownView();
            }
        } else {
            getDownView();
        }

        // Seeds the previous hour and minute that onGetTime subtracts from.
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        oldNumberH = hour;
        oldNumberM = minute;

        /*获取当前时间，并且判断要显示的UI状态*/
        mTimeTextView = new TimeTextView(mActivity, new TimeTextView.setOnChangeListener() {
            @Override
            public void onChange(String h, String s, String ss) {
                // Callbacks can still arrive while the activity is closing; touching views then is
                // skipped.
                if (isFinishing()) {
                    return;
                }
                if (isOpen) {
                    Log.e(TAG, "时间展示onChange: " + h + ":" + s + ":" + ss);
                    /*点击切换，显示时间*/
                    bitflip1.flip(h.substring(0, 1));
                    bitflip2.flip(h.substring(1, 2));
                    bitflip3.flip(s.substring(0, 1));
                    bitflip4.flip(s.substring(1, 2));
                    iv_time_ss.setText(ss);
                    // Puts a day-part label from onTime next to the clock, for example 下午 for hour
                    // 14.
                    iv_change_text.setText(onTime(Integer.parseInt(h)));
                } else {
                    // In stopwatch mode the wall clock moves to the smaller header as HH:mm.
                    btnSet.setText(h + ":" + s);
                    tv_title_time.setText(onTime(Integer.parseInt(h)));
                    Log.e(TAG, "计时展示 头: " + h + ":" + s + ":" + ss);
                }
                Log.d(TAG, "onChange: " + h);
            }
        });
        mTimeTextView.getTimeStart();

        ch_down_time.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
            @Override
            public void onChronometerTick(Chronometer chronometer) {
                if (isFinishing()) {
                    return;
                }
                // Because the base is set to now minus rangeTime, this difference continues from
                // the stored total rather than from zero.
                long elapsedMillis = SystemClock.elapsedRealtime() - chronometer.getBase();
                Log.e(TAG, "onChronometerTick: " + elapsedMillis);
                // Formatting the millisecond count as a Date in UTC reads it as hours, minutes and
                // seconds without any local offset. For example, 3,725,000 ms becomes "01:02:05".
                Date domesticDate = new Date(elapsedMillis);
                final SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss", Locale.US);
                formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
                ch_down_time.setText(formatter.format(domesticDate));

                // In clock mode the stopwatch only feeds the header with HH:mm and keeps rangeTime
                // current on each tick.
                if (isOpen) {
                    tv_title_time.setText("计时");
                    rangeTime = SystemClock.elapsedRealtime() - ch_down_time.getBase();
                    String[] time = ch_down_time.getText().toString().split(":");
                    btnSet.setText(time[0] + ":" + time[1]);
                    Log.e(TAG, "时间展示头:" + time[1] + ":" + time[2]);
                } else {
                    String[] time = ch_down_time.getText().toString().split(":");
                    Log.e(TAG, "计时展示onChange: " + formatter.format(domesticDate));
                    // Indices 0–1 and 3–4 pick the hour and minute digits of "HH:mm:ss", skipping
                    // the colon at index 2.
                    bitflip1.flip(ch_down_time.getText().toString().substring(0, 1));
                    bitflip2.flip(ch_down_time.getText().toString().substring(1, 2));
                    bitflip3.flip(ch_down_time.getText().toString().substring(3, 4));
                    bitflip4.flip(ch_down_time.getText().toString().substring(4, 5));
                    iv_time_ss.setText(time[2]);
                }
            }
        });
    }


    @OnClick({R2.id.iv_back, R2.id.tv_btn_end, R2.id.tv_btn_stop, R2.id.tv_btn_time, R2.id.iv_change_btn,
            R2.id.lt_label_detail, R2.id.lt_time_bg, R2.id.tv_btn_change})
    public void onViewClicked(View view) {
        int id = view.getId();
        // Stops both time sources and closes this screen and any DownTimeActivity instance. No
        // result is set and no session is posted.
        if (id == R.id.iv_back) {
            //返回
            ch_down_time.stop();
            mTimeTextView.getTimeStop();
            if (DownTimeActivity.instance != null) {
                DownTimeActivity.instance.finish();
            }
            finish();
        } else if (id == R.id.iv_change_btn) {
            //修改背景
            if (!isSelect) {
                // The two branches apply alternate background sets to the flip digits and the
                // panels; isSelect is flipped after either one.
                bitflip1.setBackgroundResource(R.drawable.bg_write_11_16);
                bitflip2.setBackgroundResource(R.drawable.bg_write_11_16);
                bitflip3.setBackgroundResource(R.drawable.bg_write_11_16);
                bitflip4.setBackgroundResource(R.drawable.bg_write_11_16);
                llTime.setBackgroundResource(R.drawable.bg_write_11_12);
                lt_label_detail.setBackgroundResource(R.drawable.bg_write_11_12);
                iv_time_bg.setBackgroundResource(R.drawable.bg_write_11_12);
            } else {
                bitflip1.setBackgroundResource(R.drawable.bg_write_00_16);
                bitflip2.setBackgroundResource(R.drawable.bg_write_00_16);
                bitflip3.setBackgroundResource(R.drawable.bg_write_00_16);
                bitflip4.setBackgroundResource(R.drawable.bg_write_00_16);
                llTime.setBackgroundResource(R.drawable.bg_write_00_12);
                lt_label_detail.setBackgroundResource(R.drawable.bg_write_00_12);
                iv_time_bg.setBackgroundResource(R.drawable.bg_write_00_12);
            }
            isSelect = !isSelect;
        } else if (id == R.id.lt_label_detail || id == R.id.lt_time_bg) {
            //隐藏底部
            if (StringUtils.isEmpty(isImg)) {
                getBottomView();
            }
        } else if (id == R.id.tv_btn_time) {
            //计时模式
            if (StringUtils.isEmpty(isImg)) {
                // Swaps the bottom bar first, then switches between clock and stopwatch.
                getBottomView();
                getDownView();
            }
        } else if (id == R.id.tv_btn_change) {
            //转成计时模式
            ch_down_time.stop();
            mTimeTextView.getTimeStop();
            Intent intent = new Intent();
            // In clock mode, rangeTime already holds the value saved when the stopwatch last
            // stopped or ticked. In stopwatch mode it is recomputed only if still running; a
            // paused value was saved at the pause.
            if (isOpen) {
                intent.putExtra("isUpDownHer", false);
                intent.putExtra("nowTimeHer", rangeTime);
            } else {
                intent.putExtra("isUpDownHer", true);
                if (isStatr) {
                    rangeTime = SystemClock.elapsedRealtime() - ch_down_time.getBase();
                }
                intent.putExtra("nowTimeHer", rangeTime);
            }
            setResult(RESULT_OK, intent);
            finish();
        } else if (id == R.id.tv_btn_stop) {
            //暂停/继续计时
            if (!isStatr) {
                // Resuming from clock mode means switching to the stopwatch, and getDownView both
                // starts it and marks it running.
                if (isOpen) {
                    getDownView();
                } else {
                    iv_change_text.setText("计时");
                    tv_btn_stop.setText("暂停计时");
                    isStatr = true;
                    tv_btn_stop.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.icon_time_start, 0, 0);
                    tv_btn_time.setText("时间模式");
                    // Re-basing by rangeTime continues the count. For example, 90,000 ms saved
                    // puts the base 90 s in the past and the display resumes at 00:01:30.
                    ch_down_time.setBase(SystemClock.elapsedRealtime() - rangeTime);
                    ch_down_time.start();
                }
            } else {
                // Pause path: the chronometer stops and the button offers to start again.
                isStatr = false;
                tv_btn_stop.setText("开始计时");
                if (!isOpen) {
                    // Saved only in stopwatch mode. In clock mode the value stored when leaving
                    // the stopwatch stays untouched.
                    rangeTime = SystemClock.elapsedRealtime() - ch_down_time.getBase();
                }
                tv_btn_stop.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.icon_stop_down_time, 0, 0);
                ch_down_time.stop();
            }
        } else if (id == R.id.tv_btn_end) {
            //结束计时
            endTime();
        }
    }

    //横屏时分秒初始化
    private int oldNumberH = 0;
    private int oldNumberM = 0;

    /**
     * Splits the new hour and minute into tens and ones digits and subtracts the matching digits
     * of oldNumberH and oldNumberM. It then stores the new values and logs the four differences.
     * For example, stored 09:59 and new 10:00 give 1, -9, -5, -9. Non-numeric input throws
     * NumberFormatException from Integer.parseInt.
     */
    public void onGetTime(String h, String s) {
        int hour = Integer.parseInt(h);
        int minute = Integer.parseInt(s);
        int oneH = hour / 10;
        int twoH = hour % 10;

        int oneM = minute / 10;
        int twoM = minute % 10;

        int one = oldNumberH / 10;
        int two = oldNumberH % 10;

        int three = oldNumberM / 10;
        int four = oldNumberM % 10;

        int diffOneH = oneH - one;
        int diffTwoH = twoH - two;
        int diffOneM = oneM - three;
        int diffTwoM = twoM - four;

        oldNumberH = hour;
        oldNumberM = minute;

        int diff01 = diffOneH > 9 ? diffOneH - 10 : diffOneH;
        int diff02 = diffTwoH > 9 ? diffTwoH - 10 : diffTwoH;
        int diff03 = diffOneM > 9 ? diffOneM - 10 : diffOneM;
        int diff04 = diffTwoM > 9 ? diffTwoM - 10 : diffTwoM;
        Log.e(TAG, "onGetTime: " + diff01 + " " + diff02 + " " + diff03 + " " + diff04);
    }

    //切换底部布局
    private void getBottomView() {
        // isLayoutOpen true means the label detail is showing. Each call swaps it with the button
        // row and flips the flag.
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

    //结束弹窗是否已点击
    boolean isClick = false;

    /**
     * 结束计时
     */
    private void endTime() {
        // Reads the chronometer text that the tick listener writes as "HH:mm:ss" and splits it at
        // the colons.
        final String[] time = ch_down_time.getText().toString().split(":");
        String oneWeight = time[0];
        final String twoWeight = time[1];
        // Drops a leading zero from the hour: "00" becomes "0", "05" becomes "5", and "12" stays.
        // The dialog then reads, for example, "5时07分".
        if (oneWeight.charAt(0) == '0') {
            if (oneWeight.equals("00")) {
                oneWeight = "0";
            } else {
                oneWeight = String.valueOf(oneWeight.charAt(1));
            }
        }
        final String finalOneWeight = oneWeight;
        new TimeEndDialog(mActivity, finalOneWeight + "时" + twoWeight + "分",
                new TimeEndDialog.setOnClick() {
                    @Override
                    public void onClick() {
                        // isClick blocks a second confirmation while a request is in flight.
                        // endTimeLabel clears it on failure so the user can confirm again.
                        if (!isClick) {
                            isClick = true;
                            ch_down_time.stop();
                            mTimeTextView.getTimeStop();
                            // Compares the raw hour text, before the leading zero was stripped; a
                            // session under one minute, as seconds are ignored, or without a label
                            // item finishes without sending a record.
                            if (item == null || (time[0] + ":" + twoWeight).equals("00:00")) {
                                finish();
                            } else {
                                // Sends the hour without a leading zero and the minutes with one,
                                // for example "5:07".
                                endTimeLabel(finalOneWeight + ":" + twoWeight);
                            }
                        }
                    }
                }).show();
    }

    @Override
    public void onBackPressed() {
        //物理返回键
        if (isImg == null) {
            endTime();
        }
    }

    /*切换计时与时间模式*/
    private void getDownView() {
        // Clock to stopwatch: starts from rangeTime, marks it running and records the current hour
        // and minute. isOpen flips last, so the callbacks switch roles after the views are set.
        if (isOpen) {
            iv_change_text.setText("计时");
            tv_btn_stop.setText("暂停计时");
            tv_btn_stop.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.icon_time_start, 0, 0);
            ch_down_time.setBase(SystemClock.elapsedRealtime() - rangeTime);
            ch_down_time.start();
            tv_btn_time.setText("时间模式");
            isStatr = true;
            //记录当前时分
            Calendar calendar = Calendar.getInstance();
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);
            oldNumberH = hour;
            oldNumberM = minute;

            isOpen = false;
        } else {
            // Stopwatch to clock: the header gets the stopwatch's HH:mm and the clock restarts.
            // rangeTime is saved only if the stopwatch was running, since a paused value was saved
            // already.
            tv_title_time.setText("计时");
            String[] time = ch_down_time.getText().toString().split(":");
            btnSet.setText(time[0] + ":" + time[1]);
            mTimeTextView.getTimeStart();
            tv_btn_stop.setText("开始计时");
            tv_btn_stop.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.icon_stop_down_time, 0, 0);
            tv_btn_time.setText("计时模式");
            if (isStatr) {
                rangeTime = SystemClock.elapsedRealtime() - ch_down_time.getBase();
            }
            ch_down_time.stop();
            isOpen = true;
        }
    }

    /**
     * Empty here and called when a background image is given. Being protected, it can be
     * overridden by a subclass.
     */
    protected void setNoDian() {
    }

    /**
     * 获取页面UI
     */
    private void getInit() {
        // Loads the vert_back image first; a second load into the same view follows below.
        ImageLoader.loadNetImage(iv_down_time_bg.getContext(), AccountManger.getInstance().getUserInfo().vert_back, iv_down_time_bg);
        // Without a passed item, fixed default texts fill the title and detail.
        if (this.item != null) {
            tv_title_jishi.setText(item.label_name);
            tv_detail_jishi.setText(item.detail);
        } else {
            //默认
            tv_title_jishi.setText("肖秀荣四套卷加八套卷");
            tv_detail_jishi.setText("肖秀荣四套卷加八套卷的学习计划");
        }

        // A background URL also shows the back button and is loaded into the same image view.
        if (isImg != null) {
            iv_back.setVisibility(View.VISIBLE);
            setNoDian();
            ImageLoader.loadNetImage(iv_down_time_bg.getContext(), isImg, iv_down_time_bg);
        } else {
            ImageLoader.loadNetImage(iv_down_time_bg.getContext(), AccountManger.getInstance().getUserInfo().tran_back, iv_down_time_bg);
        }
    }

    /**
     * 结束计时标签
     */
    public void endTimeLabel(String time) {
        // Posts the item id and the "h:mm" time. item must not be null, which endTime checks
        // before calling.
        ProRequest.get(mActivity).setUrl(SelfRequestApi.getUrl("/api/v1/62b139553e5b2"))
                .addParam("id", item.id)
                .addParam("time", time)
                .build()
                .postAsync(true, new ICallback<BaseBean<Object>>() {
                    @Override
                    public void onSuccess(BaseBean<Object> bean) {
                        // On code 1 it posts SelfChangPagerEvent(1) on the default EventBus, then
                        // closes any DownTimeActivity instance and this screen.
                        if (bean.code == 1) {
                            EventBus.getDefault().post(new SelfChangPagerEvent(1));
                            if (DownTimeActivity.instance != null) {
                                DownTimeActivity.instance.finish();
                            }
                            finish();
                        } else {
                            // Re-enables the end dialog for another try and shows the server's
                            // message.
                            isClick = false;
                            toast(bean.msg);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        // A failed request also re-enables the dialog but shows nothing.
                        isClick = false;
                    }
                });
    }

    //根据当前hour判断是上及下午之类的
    public String onTime(int h) {
        // Buckets a 24-hour value into day-part labels by half-open ranges. For example, 14 falls
        // in 13–17 and returns 下午, and 8 falls in 8–10 and returns 上午.
        if (h > 0 && h < 4) {
            return "凌晨";
        } else if (h >= 4 && h < 8) {
            return "早晨";
        } else if (h >= 8 && h < 11) {
            return "上午";
        } else if (h >= 11 && h < 13) {
            return "中午";
        } else if (h >= 13 && h < 18) {
            return "下午";
        } else if (h >= 18 && h < 24) {
            return "晚上";
        } else {
            return "时间";
        }
    }
}
