/*
 * Lets the user set a start time, an end time and an optional rest duration for one plan label,
 * shows the label's existing time slots, and submits the choice. onCreate wires the views and
 * requests the slot list with type 1. One hour picker serves both the start and the end field; the
 * time field tells setTime which one a pick belongs to. The rest duration comes from a
 * TimeSelectDialog popup. Confirm requires start and end, rewrites the rest value from "h:m" to
 * "h,m", and posts with type 2. Only a successful reply reaches the callback and closes the
 * dialog.
 */
package com.ixvera.self_discipline_lib.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.base.pickercity.AddressInfo;
import com.ixvera.base.pickercity.PickerUtil;
import com.ixvera.base.utils.DensityUtil;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.self_discipline_lib.R;
import com.ixvera.self_discipline_lib.SelfRequestApi;
import com.ixvera.self_discipline_lib.adpter.TimeListAdapter;
import com.ixvera.self_discipline_lib.bean.PlanLabelTimesBean;
import com.ixvera.self_discipline_lib.bean.TimeListBean;
import com.ixvera.ui.base.bean.BaseBean;
import com.ixvera.yanji.address.utils.CityUtil;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.luck.picture.lib.utils.ToastUtils;
import com.lxj.xpopup.XPopup;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

public class StudyTimeChoiceDialog extends AlertDialog {
    Activity mActivity;
    /**
     * Supplies the day part of the timestamps: picks whose first entry is 次日 use data.date, all
     * others use data.plan_date.
     */
    private TimeListBean.Data data;
    private setOnClick onclick;
    private TimeListAdapter mListAdapter;
    private RecyclerView rv_list_time;
    private NestedScrollView lt_time_detail;
    /**
     * The label being edited; its label_name becomes the title and its id is sent in both
     * requests, so it must be non-null.
     */
    private TimeListBean.Data.resData mModel;

    public StudyTimeChoiceDialog(Activity context, TimeListBean.Data.resData mModel, TimeListBean.Data data, setOnClick onclick) {
        super(context, R.style.dialog_custom);
        this.mActivity = context;
        this.data = data;
        this.onclick = onclick;
        this.mModel = mModel;
    }

    private TextView tv_start_time;
    private TextView edt_end_time;
    private TextView edt_time;
    /**
     * Target of the shared picker: 1 fills the start field, 2 fills the end field. It is -1 until
     * a field is tapped, and setTime ignores any value other than 1 or 2.
     */
    private int time = -1;
    /**
     * start_time and end_time hold the full values sent to the server, a day plus hour:minute,
     * while the text views show only hour:minute.
     */
    private String start_time = "";
    private String end_time = "";
    /**
     * rest_time is the raw popup value shown in edt_time; rest_time_up is the comma form sent on
     * submit and stays empty when no rest was picked.
     */
    private String rest_time = "";
    private String rest_time_up = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_study_time_choice);
        lt_time_detail = findViewById(R.id.lt_time_detail);
        rv_list_time = findViewById(R.id.rv_list_time);
        mListAdapter = new TimeListAdapter(mActivity);
        mListAdapter.setEmptyView(R.layout.layout_information_view_no_data);
        rv_list_time.setAdapter(mListAdapter);

        TextView tv_garee = findViewById(R.id.tv_garee);
        TextView title = findViewById(R.id.tv_content);

        // Set without a null check, so the layout must contain tv_content and mModel must be
        // non-null.
        title.setText(mModel.label_name);
        ImageView tv_close = findViewById(R.id.tv_close);
        tv_start_time = findViewById(R.id.tv_start_time);
        edt_end_time = findViewById(R.id.edt_end_time);
        edt_time = findViewById(R.id.edt_time);
        if (null != tv_garee) {
            tv_garee.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Start is checked before end, so when both are missing only the start prompt
                    // appears.
                    if (TextUtils.isEmpty(start_time)) {
                        ToastUtils.showToast(mActivity, "请选择开始时间");
                        return;
                    }
                    if (TextUtils.isEmpty(end_time)) {
                        ToastUtils.showToast(mActivity, "请选择结束时间");
                        return;
                    }
                    if (!TextUtils.isEmpty(rest_time)) {
                        // 休息时长 "时:分" 转为 "时,分" 提交
                        int temp_time = rest_time.indexOf(":");
                        // Example: rest "1:30" gives temp_time 1, need_time "1" and need_time2
                        // "30", so rest_time_up becomes "1,30". The popup value is expected to
                        // contain a colon.
                        String need_time = rest_time.substring(0, temp_time);
                        String need_time2 = rest_time.substring(temp_time + 1, rest_time.length());
                        rest_time_up = need_time + "," + need_time2;
                    }

                    // Validation only gates the request; the dialog closes later, in the success
                    // callback.
                    setStudyTimeLabel();
                }
            });
        }
        if (null != tv_close) {
            tv_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
        if (tv_start_time != null) {
            tv_start_time.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // time must be set before the picker is shown, because the reused picker's
                    // listener routes its result through setTime by this value.
                    time = 1;
                    optionsPicker();
                }
            });
        }
        if (edt_end_time != null) {
            edt_end_time.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same picker as the start field; only the value 2 sends the result to the end
                    // field.
                    time = 2;
                    optionsPicker();
                }
            });
        }
        if (edt_time != null) {
            edt_time.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A new rest popup is built on every tap, unlike the cached hour picker. Its
                    // result updates both the visible text and rest_time, and hasShadowBg(false)
                    // leaves the background undimmed.
                    new XPopup.Builder(mActivity)
                            .hasShadowBg(false).asCustom(new TimeSelectDialog(mActivity,
                                    new TimeSelectDialog.setOnClick() {
                                        @Override
                                        public void onClick(String time) {
                                            if (edt_time != null) {
                                                edt_time.setText(time);
                                                rest_time = time;
                                            }
                                        }
                                    })).show();
                }
            });
        }
        // Runs once in onCreate, before anything is picked, so start_time, rest_time and end_time
        // go out as empty strings in this list request.
        getStudyTime();
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);//允许弹出软键盘
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Back dismisses without submitting anything; every other key keeps its default
                // handling.
                if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {//按下的如果是BACK
                    dismiss();
                    return true;
                } else {
                    return false; //默认返回 false
                }
            }
        });
    }

    @Override
    public void show() {
        super.show();

    }

    public void close(View v) {
        dismiss();
    }

    private OptionsPickerView mPickerView;

    private void optionsPicker() {
        // The picker is built on the first tap and reused for both fields, so later taps only show
        // it again. The listener reads data at pick time, not when the picker was built.
        if (mPickerView == null) {
            SimpleDateFormat dateformat1 = new SimpleDateFormat("yyyy-MM-dd");
            Calendar c = Calendar.getInstance();// 日历对象
            String today = dateformat1.format(c.getTime());
            c.add(Calendar.DAY_OF_MONTH, 1);
            String nextDay = dateformat1.format(c.getTime());
            mPickerView = PickerUtil.getInstance()
                    .initDatePicker(mActivity,
                            CityUtil.getInstance().getHourData(mActivity), new PickerUtil.OnCityClickListener() {
                                @Override
                                public void onCityClick(AddressInfo cityEntity) {
                                    // proviceName of the picked entry selects the day: 次日 pairs
                                    // the hour and minute with data.date, anything else with
                                    // data.plan_date.
                                    if (cityEntity.proviceName.equals("次日")) {
                                        setTime(data.date, cityEntity);
                                    } else {
                                        setTime(data.plan_date, cityEntity);
                                    }
                                }
                            });

            mPickerView.setTitleText("选择时间");
            // These lookups use the picker library's own header view ids to recolour and relabel
            // the submit and cancel buttons and the title.
            TextView mBtnSubmitView = (TextView) mPickerView.findViewById(R.id.btnSubmit);
            mBtnSubmitView.setTextColor(Color.parseColor("#111F38"));
            mBtnSubmitView.setText("确定");
            TextView mBtnCancelView = (TextView) mPickerView.findViewById(R.id.btnCancel);
            mBtnCancelView.setTextColor(Color.parseColor("#BFBFBF"));
            mBtnCancelView.setText("取消");
            TextView mPickerViewTitle = (TextView) mPickerView.findViewById(R.id.tvTitle);
            mPickerViewTitle.setTextColor(Color.parseColor("#333333"));
            // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so the title is 16sp.
            mPickerViewTitle.setTextSize(2, 16);
            mPickerView.findViewById(R.id.rv_topbar).setBackgroundResource(R.drawable.shape_botton_white_12_12_0_0);
        }
        mPickerView.show();
    }

    /**
     * Example: with time 1, day D, cityName "08" and districtName "30", the start view shows
     * "08:30" and start_time becomes "D 08:30". With time 2 the same values go to the end view and
     * end_time.
     */
    public void setTime(String day, AddressInfo cityEntity) {
        Log.d("TAG", "onCityClick: " + day + ": " + cityEntity.proviceName + ":" + cityEntity.cityName + ":" + cityEntity.districtName);
        if (time == 1) {
            if (tv_start_time != null) {
                tv_start_time.setText(cityEntity.cityName + ":" + cityEntity.districtName);
                start_time = day + " " + cityEntity.cityName + ":" + cityEntity.districtName;
            }
        } else if (time == 2) {
            if (edt_end_time != null) {
                edt_end_time.setText(cityEntity.cityName + ":" + cityEntity.districtName);
                end_time = day + " " + cityEntity.cityName + ":" + cityEntity.districtName;
            }
        }


    }

    /**
     * Receives the string data of a successful submit reply.
     */
    public interface setOnClick {
        void onClick(String label_name);
    }

    /**
     * 获取学习时间段列表
     */
    public void getStudyTime() {
        // Type 1 requests the slot list. On code 1 with non-null data, a non-empty list makes the
        // detail section visible and is added to the adapter, while an empty list hides the
        // section. Any other code shows the server message. onFail has an empty body, so network
        // failures show nothing.
        ProRequest.get(mActivity)
                .setUrl(SelfRequestApi.getUrl("/api/v1/62a98a7fe3c88"))
                .addParam("type", 1)
                .addParam("start_time", start_time)
                .addParam("rest_time", rest_time)
                .addParam("end_time", end_time)
                .addParam("id", mModel.id)
                .addParam("is_add", 0)
                .build()
                .postAsync(true, new ICallback<BaseBean<List<PlanLabelTimesBean>>>() {
                    @Override
                    public void onSuccess(BaseBean<List<PlanLabelTimesBean>> response) {
                        if (response.code == 1 && null != response.data) {
                            if (response.data.size() > 0) {
                                lt_time_detail.setVisibility(View.VISIBLE);
                                mListAdapter.addNewData(response.data);
                                // Example: 11 rows set the list height to 200dp so the rows scroll
                                // inside that height; exactly 10 rows keep the layout's own
                                // height.
                                if (response.data.size() > 10) {
                                    LinearLayout.LayoutParams mViewParams = (LinearLayout.LayoutParams) rv_list_time.getLayoutParams();
                                    mViewParams.height = DensityUtil.dp2px(200);
                                }
                            } else {
                                lt_time_detail.setVisibility(View.GONE);
                            }
                        } else {
                            ToastUtils.showToast(getContext(), response.msg);
                        }
                    }

                    @Override
                    public void onFail(int errorCode, String errorMsg) {
                    }
                });
    }

    /**
     * 提交学习时间
     */
    public void setStudyTimeLabel() {
        // Same endpoint as the list request, but with type 2. It sends rest_time_up in comma form
        // instead of the raw rest value, plus the validated start and end.
        ProRequest.get(mActivity)
                .setUrl(SelfRequestApi.getUrl("/api/v1/62a98a7fe3c88"))
                .addParam("type", 2)
                .addParam("start_time", start_time)
                .addParam("rest_time", rest_time_up)
                .addParam("end_time", end_time)
                .addParam("id", mModel.id)
                .addParam("is_add", 0)
                .build()
                .postAsync(true, new ICallback<BaseBean<String>>() {
                    @Override
                    public void onSuccess(BaseBean<String> response) {
                        // Only on success does the caller get the returned data and the dialog
                        // close. Otherwise it stays open and shows the server message.
                        if (response.isSucc()) {
                            if (null != onclick) {
                                onclick.onClick(response.data);
                            }
                            dismiss();
                        } else {
                            ToastUtils.showToast(mActivity, response.msg);
                        }
                    }

                    @Override
                    public void onFail(int errorCode, String errorMsg) {
                        // A network failure keeps the dialog open, so the user can submit again.
                        ToastUtils.showToast(mActivity, errorMsg);
                    }
                });
    }
}
