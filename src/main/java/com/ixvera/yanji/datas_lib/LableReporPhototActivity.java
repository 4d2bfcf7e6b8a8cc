/*
 * Loads one label's study report and fills in the summary numbers and the day list. After a
 * three-second countdown it draws the scroll area into a bitmap, saves it in a YJFile folder on
 * external storage and closes. The label name and attempt id come from the extras in getBundleData
 * and serve as both the title and the request parameters. The request and the countdown start
 * together and share the activity's views, so the capture happens when the timer ends whether or
 * not the response has arrived. A failed request cancels the timer and closes the screen without
 * saving.
 */
package com.ixvera.yanji.datas_lib;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.ui.base.BaseActivity;
import com.ixvera.ui.base.bean.BaseBean;
import com.ixvera.ui.base.utils.SavePhotoUtils;
import com.ixvera.ui.base.utils.StringUtil;
import com.ixvera.yanji.datas_lib.adapter.CalendarItemAdapter;
import com.ixvera.yanji.datas_lib.bean.ReportBean;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.io.File;

public class LableReporPhototActivity extends BaseActivity {
    /**
     * ns_view is the container that gets drawn into the saved image, and tv_down_time shows the
     * seconds left before that happens.
     */
    @BindView(R2.id.rv_list_label)
    RecyclerView rv_list_label;
    @BindView(R2.id.ns_view)
    NestedScrollView ns_view;
    @BindView(R2.id.all_tian)
    TextView all_tian;
    @BindView(R2.id.tv_time_mm)
    TextView tv_time_mm;
    @BindView(R2.id.tv_time_hour)
    TextView tv_time_hour;

    @BindView(R2.id.tv_day_hour)
    TextView tv_day_hour;
    @BindView(R2.id.tv_day_mm)
    TextView tv_day_mm;

    @BindView(R2.id.tv_finish_rate)
    TextView tv_finish_rate;
    @BindView(R2.id.tv_finish_num_no)
    TextView tv_finish_num_no;
    @BindView(R2.id.tv_finish_num)
    TextView tv_finish_num;

    @BindView(R2.id.tv_label_title)
    TextView tv_label_title;
    @BindView(R2.id.tv_down_time)
    TextView tv_down_time;

    /**
     * Drives the auto-save and close; it is cancelled in onDestroy and in onFail, so onFinish does
     * not run after the screen is torn down or after a failed load.
     */
    private CountDownTimer timer;

    /**
     * Label name from the extras, used as the title and as the label_name request parameter; a
     * missing key leaves it null.
     */
    private String mLabel;
    /**
     * The exam attempt the report is for, passed on from the data tab.
     */
    private String info_id;
    /**
     * Holds the log rows from the response; it is created in initAdapter, which runs before
     * getList, so the callback always finds it.
     */
    private CalendarItemAdapter mAdapter;

    @Override
    protected void getBundleData(Bundle extras) {
        mLabel = extras.getString("label_name");
        info_id = extras.getString("info_id");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_label_report_photo;
    }

    @Override
    protected void initViewsAndEvents() {
        tv_label_title.setText(mLabel);
        // The adapter has to exist before the request goes out, because the success callback adds
        // rows to it.
        initAdapter();
        getList();
        // Runs 3000 ms with a 3 ms tick interval, and starts right after the request is sent, not
        // after the response comes back.
        timer = new CountDownTimer(3 * 1000, 3) {
            //参数依次为总时长,和计时的时间间隔
            @SuppressLint("SetTextI18n")
            @Override
            public void onTick(long millisUntilFinished) {
                // Shows the whole seconds left plus one, so the label counts 3, 2, 1 instead of 2,
                // 1, 0: with 2500 ms left, 2500 / 1000 = 2, plus 1 gives "3秒后关闭". The sum is
                // worked out before the text is appended because + groups left to right.
                tv_down_time.setText(millisUntilFinished / 1000 + 1 + "秒后关闭");
            }

            @Override
            public void onFinish() {
                tv_down_time.setVisibility(View.INVISIBLE);
                tv_down_time.setText("关闭");
                String path = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "YJFile";
                // The bitmap is drawn from ns_view as it stands when the timer ends, so if the
                // response has not arrived yet the image shows the views without report data.
                SavePhotoUtils.SavaImage(StringUtil.getBitmapByView(ns_view, 2), path, mActivity);
                // The toast is shown as soon as the save call returns; no result from it is
                // checked.
                ToastUtils.showShort("保存成功");
                finish();
            }
        };
        timer.start();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here stops a pending onFinish from saving and calling finish on a destroyed
        // activity.
        if (timer != null) {
            timer.cancel();
        }
    }

    private void initAdapter() {
        mAdapter = new CalendarItemAdapter();
        // Shown whenever the list has no rows, including the time before the response arrives.
        mAdapter.setEmptyView(R.layout.layout_information_view_no_data);
        rv_list_label.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

            }
        });
    }

    @SuppressLint("SetTextI18n")
    private void getList() {
        // Posts label_name and info_id to the report endpoint; every report view is filled only
        // inside this callback.
        ProRequest.get(mActivity)
                .setUrl(DatasRequestApi.getUrl("/api/v1/62bfe4e9e1960"))
                .addParam("label_name", mLabel)
                .addParam("info_id", info_id)
                .build()
                .postAsync(new ICallback<BaseBean<ReportBean>>() {
                    @Override
                    public void onSuccess(BaseBean<ReportBean> reportBeanBaseBean) {
                        // all_day_num, all_study_time and day_time are used as they are; only the
                        // three counts and log are checked for null.
                        if (reportBeanBaseBean != null && reportBeanBaseBean.data != null && reportBeanBaseBean.data != null) {
                            all_tian.setText(reportBeanBaseBean.data.all_day_num);
                            String time = reportBeanBaseBean.data.all_study_time;
                            // Splits a duration such as "12时30分": the text before 时 becomes the
                            // hours ("12"), and the text after 时 up to but not including the last
                            // character becomes the minutes ("30"). The string must contain 时, or
                            // indexOf returns -1 and substring throws.
                            tv_time_hour.setText(time.substring(0, time.indexOf("时")));
                            tv_time_mm.setText(time.substring(time.indexOf("时") + 1, time.length() - 1));

                            // Same hour/minute split for the daily figure, with the same
                            // requirement that 时 is present.
                            String dayTime = reportBeanBaseBean.data.day_time;
                            tv_day_hour.setText(dayTime.substring(0, dayTime.indexOf("时")));
                            tv_day_mm.setText(dayTime.substring(dayTime.indexOf("时") + 1, dayTime.length() - 1));
                            if (reportBeanBaseBean.data.fail_num != null) {
                                tv_finish_num_no.setText(reportBeanBaseBean.data.fail_num);
                            }

                            if (reportBeanBaseBean.data.finish_num != null) {
                                tv_finish_num.setText(reportBeanBaseBean.data.finish_num);
                            }

                            if (reportBeanBaseBean.data.finish_rate != null) {
                                tv_finish_rate.setText(reportBeanBaseBean.data.finish_rate);
                            }

                            // A null log leaves the list without rows and sets the no-data layout
                            // again.
                            if (reportBeanBaseBean.data.log != null) {
                                mAdapter.addNewData(reportBeanBaseBean.data.log);
                            } else {
                                mAdapter.setEmptyView(R.layout.layout_information_view_no_data);
                            }
                        }
                    }

                    @Override
                    public void onFail(int errorCode, String errorMsg) {
                        // The timer is cancelled before finish so the pending capture and save
                        // cannot run afterwards.
                        if (timer != null) {
                            timer.cancel();
                        }
                        ToastUtils.showShort(errorMsg);
                        finish();
                    }
                });
    }
}
