/*
 * Shows the summary of a finished plan. While a loading popup is up, endPlan posts a request. On
 * success it fills counts, a date title, a time split into hour and minute fields, and a list of
 * labels through SaveListAdapter. The bottom button reports true and the close icon reports false
 * to the listener, and both dismiss. Back dismisses without calling the listener, and touches
 * outside are ignored.
 */
package com.ixvera.self_discipline_lib.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.self_discipline_lib.R;
import com.ixvera.self_discipline_lib.SelfRequestApi;
import com.ixvera.self_discipline_lib.adpter.SaveListAdapter;
import com.ixvera.self_discipline_lib.bean.PlanFinishBean;
import com.ixvera.ui.base.bean.BaseBean;
import com.ixvera.ui.base.utils.TimeUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;

public class SavePlanDialog extends AlertDialog {
    /**
     * May be null; both buttons still dismiss in that case.
     */
    private setOnClick onclick;

    public interface setOnClick {
        void onClick(boolean isSave
        );
    }

    Activity mActivity;

    public SavePlanDialog(Activity context, setOnClick onclick) {
        super(context, R.style.dialog_custom);
        mActivity = context;
        this.onclick = onclick;
    }

    /**
     * Result views are kept as fields because endPlan's callback writes them after onCreate has
     * returned.
     */
    private TextView tv_all_days;
    private TextView tv_date_titile;
    private TextView tv_time_hour, tv_time_mm;
    private TextView tv_finish_rate;
    private TextView tv_finish_no;
    private TextView tv_finish_;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_save_plan);
        NestedScrollView ns_view = findViewById(R.id.ns_view);
        ImageView iv_close = findViewById(R.id.iv_close);
        RecyclerView rv_list = findViewById(R.id.rv_list);
        TextView tv_btn = findViewById(R.id.tv_btn);

        tv_all_days = findViewById(R.id.tv_all_days);
        tv_time_mm = findViewById(R.id.tv_time_mm);
        tv_date_titile = findViewById(R.id.tv_date_titile);
        tv_time_hour = findViewById(R.id.tv_time_hour);
        tv_finish_rate = findViewById(R.id.tv_finish_rate);
        tv_finish_no = findViewById(R.id.tv_finish_no);
        tv_finish_ = findViewById(R.id.tv_finish_);

        if (tv_btn != null) {
            tv_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // true marks the bottom button; the close icon below reports false.
                    if (onclick != null)
                        onclick.onClick(true);
                    dismiss();
                }
            });
        }
        if (iv_close != null) {
            iv_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onclick != null)
                        onclick.onClick(false);
                    dismiss();
                }
            });
        }

        // The request starts before the adapter below is created; the response handler relies on
        // mListAdapter having been assigned by the time it runs.
        endPlan();
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        setOnKeyListener(new DialogInterface.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Back dismisses without informing the listener, unlike the two buttons.
                if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                    dismiss();
                    return true;
                } else {
                    return false;
                }
            }
        });
        mListAdapter = new SaveListAdapter(mActivity);
        // The no-data layout appears whenever the list holds no labels.
        mListAdapter.setEmptyView(R.layout.layout_information_view_no_data);
        rv_list.setAdapter(mListAdapter);
    }

    @Override
    public void show() {
        super.show();
    }

    private SaveListAdapter mListAdapter;

    /**
     * Loading popup, created anew on each endPlan call and dismissed on both success and failure.
     */
    protected BasePopupView basePopupView;

    /**
     * Last summary received; null until the first successful response.
     */
    private PlanFinishBean mData;

    public void endPlan() {
        basePopupView = new XPopup.Builder(mActivity).
                asLoading("拼命加载...");
        basePopupView.show();
        ProRequest.get(mActivity).setUrl(SelfRequestApi.getUrl("/api/v1/62b524f99d853"))
                .build().postAsync(new ICallback<BaseBean<PlanFinishBean>>() {
            @Override
            public void onSuccess(BaseBean<PlanFinishBean> bean) {
                basePopupView.dismiss();
                // A null body or payload leaves every field with its layout default text, and the
                // popup is still dismissed.
                if (bean != null && bean.data != null) {
                    mData = bean.data;
                    mListAdapter.addNewData(mData.labels);

                    tv_all_days.setText(bean.data.all_days + "");
                    tv_date_titile.setText(bean.data.date);
                    // day_time is a numeric string, and "0" is skipped so the time fields keep
                    // their defaults. Any other value is parsed to an int once per field and
                    // passed to TimeUtils for the hour and minute parts. Text that is not a number
                    // throws NumberFormatException.
                    if (!bean.data.day_time.equals("0")) {
                        tv_time_hour.setText(TimeUtils.formatSecondDateTimeHour(Integer.parseInt(bean.data.day_time)));
                        tv_time_mm.setText(TimeUtils.formatSecondDateTimeMM(Integer.parseInt(bean.data.day_time)));
                    }
                    tv_finish_.setText(bean.data.finish_num + "");
                    tv_finish_rate.setText(bean.data.finish_rate + "");
                    tv_finish_no.setText(bean.data.fail_num + "");
                }
            }

            @Override
            public void onFail(int errorCode, String msg) {
                // A failure only removes the spinner; all fields keep their defaults.
                basePopupView.dismiss();
            }
        });
    }
}
