/*
 * Shows the results of ending the current day's plan, then saves the screen as an image.
 * initViewsAndEvents sets up the list, sends the endPlan request and at once starts a three-second
 * CountDownTimer, without waiting for the reply. When the reply arrives, endPlan fills the list
 * and the statistics views. When the timer finishes, the scroll view is drawn to a bitmap and
 * written under external storage, and the screen closes. The timer field is shared with the
 * request's failure path and with onDestroy; both cancel it so that no snapshot is taken.
 */
package com.ixvera.self_discipline_lib;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.self_discipline_lib.adpter.SaveListAdapter;
import com.ixvera.self_discipline_lib.bean.PlanFinishBean;
import com.ixvera.ui.base.BaseActivity;
import com.ixvera.ui.base.bean.BaseBean;
import com.ixvera.ui.base.utils.SavePhotoUtils;
import com.ixvera.ui.base.utils.StringUtil;
import com.ixvera.ui.base.utils.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.io.File;

public class SavePhotoActivity extends BaseActivity {

    @BindView(R2.id.sn_view)
    NestedScrollView sn_view;
    @BindView(R2.id.rv_list)
    RecyclerView rv_list;
    @BindView(R2.id.tv_save_day)
    TextView tv_save_day;
    @BindView(R2.id.tv_all_days)
    TextView tv_all_days;
    @BindView(R2.id.tv_save_time_hour)
    TextView tv_save_time_hour;
    @BindView(R2.id.tv_save_time_mm)
    TextView tv_save_time_mm;
    @BindView(R2.id.tv_finish_rate)
    TextView tv_finish_rate;
    @BindView(R2.id.tv_finish)
    TextView tv_finish;
    @BindView(R2.id.tv_finish_num)
    TextView tv_finish_num;
    @BindView(R2.id.tv_down_time)
    TextView tv_down_time;
    /**
     * Shows the labels returned by endPlan; its empty view stays visible until addNewData supplies
     * items.
     */
    private SaveListAdapter mListAdapter;
    /**
     * Holds the last successful endPlan result and is written only in onSuccess.
     */
    private PlanFinishBean mData;
    /**
     * Kept in a field so onFail and onDestroy can cancel the countdown before onFinish saves the
     * snapshot and calls finish.
     */
    private CountDownTimer timer;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_save_photo;
    }

    @Override
    protected void getBundleData(Bundle bundle) {
        super.getBundleData(bundle);

    }

    @Override
    protected void initViewsAndEvents() {
        initStatusBar(false);
        // The progress indicator stays up until endPlan's reply arrives; both callbacks hide it.
        showProgress();
        mListAdapter = new SaveListAdapter(mActivity);
        mListAdapter.setEmptyView(R.layout.layout_information_view_no_data);
        rv_list.setAdapter(mListAdapter);
        endPlan();

        // Count down, then save a snapshot of the scroll view and close
        timer = new CountDownTimer(3000, 3) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The integer division and the addition happen before the text is joined. With
                // 2500 ms left, 2500 / 1000 + 1 gives 3; with 400 ms left it gives 1. The label
                // therefore never shows 0.
                tv_down_time.setText(millisUntilFinished / 1000 + 1 + "秒后关闭");

            }

            @Override
            public void onFinish() {
                tv_down_time.setVisibility(View.INVISIBLE);
                tv_down_time.setText("关闭");


                // The folder is the external storage root plus a fixed folder name. The bitmap
                // comes from drawing the whole NestedScrollView, so the list and statistics are
                // saved exactly as they stand at this moment.
                String savePath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "YJFile";
                SavePhotoUtils.SavaImage(StringUtil.getBitmapByView(sn_view, 2), savePath, mActivity);
                ToastUtils.showShort("保存成功");
                finish();
            }
        }.start();

    }


    public void endPlan() {
        // Posts to the end-plan endpoint with no parameters and fills the screen from the reply.
        // It runs once from initViewsAndEvents, alongside the countdown.
        ProRequest.get(mActivity)
                .setUrl(SelfRequestApi.getUrl(SelfRequestApi.URL_SELF_END_PLAN))
                .build()
                .postAsync(new ICallback<BaseBean<PlanFinishBean>>() {
                    @Override
                    public void onSuccess(BaseBean<PlanFinishBean> data) {
                        hideProgress();
                        // A null body or null data leaves every view at its layout default, while
                        // the countdown still runs on to the snapshot.
                        if (data != null && data.data != null) {
                            mData = data.data;
                            mListAdapter.addNewData(mData.labels);
                            tv_all_days.setText(data.data.all_days + "");
                            tv_save_day.setText(data.data.date);
                            // day_time arrives as a string. The value "0" leaves both time views
                            // untouched; any other value goes through Integer.parseInt, so it must
                            // be a decimal integer.
                            if (!data.data.day_time.equals("0")) {
                                tv_save_time_hour.setText(TimeUtils.formatSecondDateTimeHour(Integer.parseInt(data.data.day_time)));
                                tv_save_time_mm.setText(TimeUtils.formatSecondDateTimeMM(Integer.parseInt(data.data.day_time)));
                            }
                            // tv_finish shows finish_num and tv_finish_num shows fail_num. Each
                            // number becomes text by concatenation with an empty string.
                            tv_finish.setText(data.data.finish_num + "");
                            tv_finish_rate.setText(data.data.finish_rate + "");
                            tv_finish_num.setText(data.data.fail_num + "");
                        }
                    }
                    @Override
                    public void onFail(int errCode, String msg) {
                        hideProgress();
                        // Cancelling stops onFinish, so no snapshot is saved for a failed request
                        // before the screen closes with the error message.
                        if (timer != null) {
                            timer.cancel();
                        }
                        ToastUtils.showShort(msg);
                        finish();

                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown if the activity is destroyed early, so onFinish neither draws the
        // views of a destroyed screen nor calls finish again.
        if(timer!=null){
            timer.cancel();
        }
    }
}
