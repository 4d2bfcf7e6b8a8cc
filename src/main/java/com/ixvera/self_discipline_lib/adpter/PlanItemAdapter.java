/*
 * Binds each label row of a subject into a SwipePlanLayout, which gets a freshly inflated content
 * view (number, label picker, detail field) and a right view with two buttons. Edits are written
 * straight back into the row's labelsData (label_name, detail, color_id, isInput), so the host can
 * read pending input from getData(). getLabel fetches the subject's labels and opens
 * AddLabelDialog on the row that asked. When the list is empty, it offers to create a label
 * through NewLabelDialog and then fetches again. setDays loads a label's planned and remaining or
 * overdue days into the second right-side button, whose tap opens the date dialogs and then
 * refreshes it through setDays again.
 */
package com.ixvera.self_discipline_lib.adpter;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.base.ui.QuickActivity;
import com.ixvera.base.updater.SpUtils;
import com.ixvera.base.utils.DialogUtils;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.self_discipline_lib.R;
import com.ixvera.self_discipline_lib.SelfRequestApi;
import com.ixvera.self_discipline_lib.bean.LabelBean;
import com.ixvera.self_discipline_lib.bean.LabelDaysBean;
import com.ixvera.self_discipline_lib.bean.PlanListBean;
import com.ixvera.self_discipline_lib.dialog.AddLabelDialog;
import com.ixvera.self_discipline_lib.dialog.NewLabelDialog;
import com.ixvera.self_discipline_lib.dialog.PlanDateDialog;
import com.ixvera.self_discipline_lib.dialog.PlanDaysDialog;
import com.ixvera.self_discipline_lib.widget.SwipePlanLayout;
import com.ixvera.ui.base.bean.BaseBean;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * @desc  列表
 */

public class PlanItemAdapter extends CommonQuickAdapter<PlanListBean.labelsData> {

    private final Activity mActivity;
    /**
     * Created on first use and reused; each showTwoBtnDialog call rewrites its texts and
     * listeners.
     */
    public Dialog twoBtnDialog;
    private String colors = "";
    private AddLabelDialog mDialog = null;
    /**
     * Row that the next getLabel call will write to; convert sets it to each row it binds, so it
     * must be set again just before getLabel is called.
     */
    private PlanListBean.labelsData resData;
    /**
     * Receives the row and its position when the first right-side button is tapped; may be null.
     */
    private setOnClickId onclick;

    public interface setOnClickId {
        void onClick(PlanListBean.labelsData labels, int children);
    }

    public PlanItemAdapter(Activity mActivity, setOnClickId onclick) {
        super(R.layout.item_plan_list);
        this.onclick = onclick;
        this.mActivity = mActivity;
    }

    @Override
    protected void convert(BaseViewHolder helper, PlanListBean.labelsData model) {
        this.resData = model;
        SwipePlanLayout swipe_layout = (SwipePlanLayout) helper.findView(R.id.swipe_layout);
        // Both views are inflated anew on each bind, so every listener below captures this bind's
        // model and views.
        View inflate = LayoutInflater.from(mActivity).inflate(R.layout.item_plan_content_swipe, null);
        TextView tv_add_label = inflate.findViewById(R.id.tv_add_label);

        TextView tv_title_plan = inflate.findViewById(R.id.tv_title_plan);
        EditText et_input_detail = inflate.findViewById(R.id.et_input_detail);
        setPosition(getItemPosition(model), tv_title_plan);

        tv_add_label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                model.isInput = true;
                // The picked label goes to this row, not to the row bound last.
                resData = model;
                // Type 1 fetches the subject's labels with an empty label name; getLabel uses type
                // 2 only after a new label name has been entered.
                getLabel(1, model.subject_id + "", model.subject_name, model.color_id + "","", tv_add_label);
            }
        });
        // On every edit, the trimmed label text and detail are copied into the model, so unsaved
        // input survives rebinding and can be read from getData().
        et_input_detail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                model.label_name = tv_add_label.getText().toString().trim();
                model.detail = et_input_detail.getText().toString().trim();
            }
        });
        View inflate1 = LayoutInflater.from(mActivity).inflate(R.layout.item_plan_right_swipe, null);
        TextView tv_right = inflate1.findViewById(R.id.tv_right);
        TextView tv_right_two = inflate1.findViewById(R.id.tv_right_two);
        swipe_layout.setOnSlideListener(new SwipePlanLayout.OnSlideListener() {
            @Override
            public void onSlide(View view, int status) {
                // Only slide status 2 triggers the lookup; rows whose id is -1 skip it, so their
                // second button keeps the text from the layout.
                if (status == 2) {
                    if (model.id != -1) {
                        setDays(model.label_name,tv_right_two);
                    }
                }
            }
        });
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onclick != null) {
                    onclick.onClick(model, getItemPosition(model));
                }
            }
        });
        tv_right_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The prompt text that setDays writes when no plan days exist; in that case the
                // date dialog opens directly with false, otherwise PlanDaysDialog comes first and
                // then the date dialog with true.
                if (tv_right_two.getText().toString().trim().contains("设置标签预")) {
                    new PlanDateDialog(mActivity, false, model.label_name, new PlanDateDialog.setOnClick() {
                        @Override
                        public void onClick() {
                            ToastUtils.showShort("设置成功");
                            setDays(model.label_name,tv_right_two);
                        }
                    }).show();
                } else {
                    new PlanDaysDialog(mActivity, new PlanDaysDialog.setOnClick() {
                        @Override
                        public void onClick() {
                            new PlanDateDialog(mActivity, true, model.label_name, new PlanDateDialog.setOnClick() {
                                @Override
                                public void onClick() {
                                    ToastUtils.showShort("设置成功");
                                    setDays(model.label_name,tv_right_two);
                                }
                            }).show();
                        }
                    }).show();
                }
            }
        });
        swipe_layout.setContentView(inflate);
        swipe_layout.setRightView(inflate1);

        // Before this line, model.label_name is shown as the picker text; it is assumed non-null.
        tv_add_label.setText(model.label_name);
        // The placeholder detail always goes into the hint, so the field stays empty. A real
        // detail becomes editable text once the user has interacted (isInput). Otherwise it
        // becomes a hint with a status prefix: detail "Ch3" with is_done 1 shows the hint
        // "[已完成]Ch3".
        if (!model.detail.equals("点击此处输入具体学习内容")) {
            if (model.isInput) {
                et_input_detail.setText(model.detail);
            } else {
                et_input_detail.setHint((model.is_done == 1 ? "[已完成]" : "[未完成]") + model.detail);
            }
        } else {
            et_input_detail.setHint(model.detail);
        }

        et_input_detail.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // On focus, a real detail moves from the hint into the text with the cursor at its
                // end. isInput is set so later rebinds keep it as text; the placeholder is never
                // copied.
                if (hasFocus) {
                    Log.e("tag", "onFocusChange: 获取焦点");
                    if (!model.detail.equals("点击此处输入具体学习内容")) {
                        et_input_detail.setText(model.detail);
                        et_input_detail.setSelection(model.detail.length());
                    }
                    model.isInput = true;
                } else {
                    Log.e("tag", "onFocusChange: 未获取焦点");
                }
            }

        });
        if (model.subject_color != null) {
            GradientDrawable gradientDrawable = (GradientDrawable) tv_title_plan.getBackground().mutate();
            // Expects "#RRGGBB"; inserting 66 makes it "#66RRGGBB", so "#FF0000" becomes
            // "#66FF0000", about 40% opaque, while the stroke and text use the full color.
            gradientDrawable.setColor(Color.parseColor(model.subject_color.replace("#", "#66")));
            gradientDrawable.setStroke(ConvertUtils.dp2px(1), Color.parseColor(model.subject_color));
            tv_title_plan.setBackground(gradientDrawable);
            tv_title_plan.setTextColor(Color.parseColor(model.subject_color));
        }
    }

    /**
     * Fills the shared two-button dialog and shows it; both buttons call the listener, if any,
     * before dismissing.
     */
    public void showTwoBtnDialog(String str, String title, String leftName, String rightName, final QuickActivity.IDialogListener listener) {

        if (twoBtnDialog == null) {
            twoBtnDialog = DialogUtils.getInstance().getCenterDialog(mActivity, R.layout.dialog_two_btn);
        }
        TextView txt_title = twoBtnDialog.findViewById(R.id.txt_title);
        TextView txt_tips = twoBtnDialog.findViewById(R.id.txt_tips);
        Button btn_left = twoBtnDialog.findViewById(R.id.btn_left);
        Button btn_right = twoBtnDialog.findViewById(R.id.btn_right);
        txt_tips.setText(str);
        txt_title.setText(title);
        btn_left.setText(leftName);
        btn_right.setText(rightName);
        btn_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener!=null){
                    listener.leftClick();
                }
                twoBtnDialog.dismiss();
            }
        });
        btn_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener!=null){
                    listener.rightClick();
                }
                twoBtnDialog.dismiss();
            }
        });
        twoBtnDialog.show();
    }

    /**
     * Turns a zero-based position into a two-digit, one-based label: 0 shows "01", 8 shows "09", 9
     * shows "10", 99 shows "100".
     */
    public void setPosition(int position, TextView mTvSubject) {
        int i = position + 1;
        if (i < 10) {
            mTvSubject.setText("0" + i);
        } else {
            mTvSubject.setText(String.valueOf(i));
        }
    }

    public void getLabel(int type, String subjectId, String subject, String color_id,String labelName, TextView tv_add_label) {
        // Captured at call time, so rows bound while the request is in flight cannot redirect
        // where the picked label is written.
        final PlanListBean.labelsData requestRow = resData;
        ProRequest.get(mActivity).setUrl(SelfRequestApi.getUrl("/api/v1/62a8528ec7768"))
                .addParam("type", type)
                .addParam("subject_id", subjectId)
                .addParam("info_id", SpUtils.getInstance(mActivity).getString("info_id", "0"))
                .addParam("label_name", labelName)
                .build().postAsync(true, new ICallback<BaseBean<LabelBean>>() {
                    @Override
                    public void onSuccess(BaseBean<LabelBean> data) {
                        if (data != null && data.data != null && data.data.data != null) {
                            // Unless the picker still shows its placeholder, each returned label
                            // whose name equals the current text is pre-selected in the dialog.
                            if (!tv_add_label.getText().toString().trim().equals("点击此处选择标签")) {
                                for (int i = 0; i < data.data.data.size(); i++) {
                                    if (data.data.data.get(i).name.equals(tv_add_label.getText().toString().trim())) {
                                        data.data.data.get(i).isSelect = true;
                                    }
                                }
                            }
                            // A new dialog for each reply, so it shows the current list and
                            // writes to the row that opened it.
                            final PlanListBean.labelsData row = requestRow;
                            mDialog = new AddLabelDialog(mActivity, subject, subjectId, data.data.data, new AddLabelDialog.setOnClick() {
                                @Override
                                public void onClick(LabelBean.Data itemModel) {
                                    // A name already used by any row in this adapter is rejected,
                                    // including this row's own current label, so picking the same
                                    // label again only shows the toast.
                                    for (int i = 0; i < getData().size(); i++) {
                                        if (getData().get(i).label_name.equals(itemModel.name)) {
                                            ToastUtils.showShort("每日计划中，任务标签名称不能相同");
                                            return;
                                        }
                                    }
                                    Log.e("tag", "onClick: ");
                                    row.isInput = true;
                                    tv_add_label.setText(itemModel.name);
                                    row.label_name = itemModel.name;
                                    row.color_id = itemModel.color_id;
                                }
                            });
                            mDialog.show();
                        } else {
                            // With no labels returned, type 1 offers to create one. The name
                            // entered is sent with type 2, and resData is reset to the same row so
                            // that the nested call captures it again.
                            if (type == 1) {
                                showTwoBtnDialog("", "请添加标签后进行选择", "返回", "去添加", new QuickActivity.IDialogListener() {
                                    @Override
                                    public void leftClick() {

                                    }

                                    @Override
                                    public void rightClick() {

                                        new NewLabelDialog(mActivity, false, "", null, new NewLabelDialog.setOnClick() {
                                            @Override
                                            public void onClick(String title) {
                                                resData = requestRow;
                                                getLabel(2, subjectId, subject, color_id, title, tv_add_label);
                                            }
                                        }).show();

                                    }
                                });
                            } else if (type == 2) {
                                resData = requestRow;
                                // After a type 2 call returns no list, the labels are fetched
                                // again with type 1; failures at any step are ignored and no
                                // dialog opens.
                                getLabel(1, subjectId + "", subject, color_id,"", tv_add_label);
                            }
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {

                    }
                });
    }

    /**
     * Asks for the plan days of a label by name, with an empty date and type "1". The reply sets
     * the second right-side button's text, which that button's click handler reads to choose a
     * dialog.
     */
    public void setDays(String label,TextView tv_right_two) {
        ProRequest.get(mActivity).setUrl(SelfRequestApi.getUrl("/api/v1/62a820021f018"))
                .addParam("label", label)
                .addParam("date","")
                .addParam("type", "1")
                .build().postAsync(new ICallback<BaseBean<LabelDaysBean>>() {
                    @Override
                    public void onSuccess(BaseBean<LabelDaysBean> data) {
                        // If the reply has no data, or its type is neither 1 nor 2 while plan days
                        // exist, the button keeps its previous text.
                        if (data.data != null) {
                            if (data.data.plan_day != null && !data.data.plan_day.equals("0")) {
                                if (data.data.type ==1){
                                    // Type 1 shows the planned days and the days remaining; type 2
                                    // shows the planned days and the days overdue. For example,
                                    // plan_day "30" and surplus_time 5 give "计划30天" over "剩余5天".
                                    tv_right_two.setText("计划" + data.data.plan_day + "天" + "\n" + "剩余" + data.data.surplus_time + "天");
                                }else if (data.data.type ==2){
                                    tv_right_two.setText("计划" + data.data.plan_day + "天" + "\n" + "超时" + data.data.surplus_time + "天");
                                }
                            } else {
                                // Written when plan_day is null or "0"; the click handler on this
                                // button matches the start of this text.
                                tv_right_two.setText("设置标签预" + "\n" + "计完成天数");
                            }
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {

                    }
                });
    }
}
