/*
 * Shows one label's study report on screen. It posts the label name and attempt id from the extras
 * to the report endpoint, then fills in total days, total and daily study time split into hours
 * and minutes, finish and fail counts, finish rate and the day log list. tv_btn opens
 * LableReporPhototActivity with the same two extras so that screen requests the same report, and
 * the back icon closes this one. The views are filled only inside the request callback.
 */
package com.ixvera.yanji.datas_lib;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.ui.base.BaseActivity;
import com.ixvera.ui.base.bean.BaseBean;
import com.ixvera.yanji.datas_lib.adapter.CalendarItemAdapter;
import com.ixvera.yanji.datas_lib.bean.ReportBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public class LableReportActivity extends BaseActivity {


    /**
     * tv_btn and the back icon both route to onViewClicked.
     */
    @BindView(R2.id.tv_btn)
    TextView tv_btn;

    @BindView(R2.id.rv_list_label)
    RecyclerView rv_list_label;

    @BindView(R2.id.all_tian)
    TextView all_tian;
    @BindView(R2.id.tv_time_hour)
    TextView tv_time_hour;
    @BindView(R2.id.tv_time_mm)
    TextView tv_time_mm;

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

    /**
     * Label name from the extras, used as the title, as a request parameter and as an extra passed
     * on to the capture screen.
     */
    private String mLabel;
    /**
     * The exam attempt the report is for, passed on from the data tab.
     */
    private String info_id;
    /**
     * Created in initAdapter, which runs before getList, so the success callback can add rows to
     * it.
     */
    private CalendarItemAdapter mAdapter;

    @Override
    protected void getBundleData(Bundle extras) {
        mLabel = extras.getString("label_name");
        info_id = extras.getString("info_id");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_label_report;
    }

    @Override
    protected void initViewsAndEvents() {
        tv_label_title.setText(mLabel);
        // The adapter is set up first because the request callback writes to mAdapter.
        initAdapter();
        getList();
    }

    private void initAdapter() {
        // No empty view is set here; one is added only when the response carries no log, so the
        // list area shows nothing while loading.
        mAdapter = new CalendarItemAdapter();

        rv_list_label.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

            }
        });
    }

    @OnClick({R2.id.tv_btn, R2.id.iv_back})
    public void onViewClicked(View view) {
        // The annotation uses the R2 ids while the body compares against the R ids of the same
        // views.
        if (view.getId() == R.id.tv_btn) {
            // Both extras are forwarded unchanged, so the capture screen posts the same request
            // and shows the same figures.
            Bundle bundle = new Bundle();
            bundle.putString("label_name", mLabel);
            bundle.putString("info_id", info_id);
            openActivity(LableReporPhototActivity.class, bundle);
        } else if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    @SuppressLint("SetTextI18n")
    private void getList() {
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
                            // Hours are the text before 时, and minutes are the text after it
                            // without the final character, so "3时15分" gives "3" and "15". A string
                            // without 时 makes indexOf return -1 and substring throw.
                            tv_time_hour.setText(time.substring(0, time.indexOf("时")));
                            tv_time_mm.setText(time.substring(time.indexOf("时") + 1, time.length() - 1));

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

                            if (reportBeanBaseBean.data.log != null) {
                                // A non-null log goes to the adapter; a null one gets the no-data
                                // layout instead.
                                mAdapter.addNewData(reportBeanBaseBean.data.log);
                            } else {
                                mAdapter.setEmptyView(R.layout.layout_information_view_no_data);
                            }
                        }
                    }

                    @Override
                    public void onFail(int errorCode, String errorMsg) {

                    }
                });
    }
}
