/*
 * Binds plan records into swipeable rows. Each bind inflates a fresh content view (subject tag,
 * label, detail and a start button) and a fresh right-hand action view, wires their listeners and
 * hands both to SwipePlanLayout. What the start button does depends on pageState, which the owner
 * sets through setPageState. The right-hand actions either pick a study time in
 * StudyTimeChoiceDialog, with an extra PlanNumberTimeDialog step for non-VIP users, or collect a
 * study note in StudyFeelDialog and post it through getEndLabel. deleteItem and changeItem edit
 * the list given to setItem and send the matching remove and move notifications.
 */
package com.ixvera.self_discipline_lib.adpter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.self_discipline_lib.R;
import com.ixvera.self_discipline_lib.SelfRequestApi;
import com.ixvera.self_discipline_lib.bean.TimeListBean;
import com.ixvera.self_discipline_lib.dialog.PlanNumberTimeDialog;
import com.ixvera.self_discipline_lib.dialog.StudyFeelDialog;
import com.ixvera.self_discipline_lib.dialog.StudyTimeChoiceDialog;
import com.ixvera.self_discipline_lib.widget.SwipePlanLayout;
import com.ixvera.ui.base.bean.BaseBean;
import com.ixvera.ui.base.manager.AccountManger;
import com.ixvera.ui.base.utils.TimeUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.Collections;
import java.util.List;

public class TimeLabelListAdapter extends CommonQuickAdapter<TimeListBean.Data.resData> {

    private final Activity mActivity;
    /**
     * Set only by setItem. deleteItem and changeItem remove from and swap within this list, so
     * setItem must be called first, with the list the adapter displays, for the notifications to
     * match the rows.
     */
    private List<TimeListBean.Data.resData> mData;
    /**
     * Checked on each tap of the start button: 3 opens /self/DownTimeActivity, 2, 4 and 6 each
     * show a message, and any other value does nothing.
     */
    private int pageState;
    /**
     * Reassigned on every bind, so it refers to the view of the row bound most recently.
     */
    private TextView tv_time_choice;
    /**
     * Passed to StudyTimeChoiceDialog together with the record; it stays null until setDataBean is
     * called.
     */
    private TimeListBean.Data dataBean;

    public void setDataBean(TimeListBean.Data dataBean) {
        this.dataBean = dataBean;
    }

    public TimeLabelListAdapter(Activity mActivity) {
        super(R.layout.item_label_time);
        this.mActivity = mActivity;
        // Registers these ids with the base adapter so that its child-click listener receives taps
        // on them.
        addChildClickViewIds(R.id.tv_time_choice, R.id.iv_time);
    }

    public void setPageState(int pageState) {
        this.pageState = pageState;
    }

    /**
     * 更新数据
     */
    public void setItem(List<TimeListBean.Data.resData> date) {
        mData = date;
    }

    @Override
    protected void convert(BaseViewHolder helper, TimeListBean.Data.resData model) {

        tv_time_choice = (TextView) helper.getView(R.id.tv_time_choice);

        // Zero or negative totals show a fixed zero duration.
        if (model.all_time > 0) {
            tv_time_choice.setText(TimeUtils.formatSecondDateTime(model.all_time));
        } else {
            tv_time_choice.setText("00时00分");
        }

        SwipePlanLayout swipePlanLayout = helper.findView(R.id.swipe_layout);
        // Fresh views are inflated without a parent on every bind; they are attached to the row by
        // setContentView and setRightView at the end of convert.
        View viewContent = LayoutInflater.from(mActivity).inflate(R.layout.item_time_content_swipe, null);
        TextView iv_time = viewContent.findViewById(R.id.iv_time);
        TextView tv_add_label = viewContent.findViewById(R.id.tv_add_label);
        TextView tv_subject = viewContent.findViewById(R.id.tv_subject);
        TextView tv_detail = viewContent.findViewById(R.id.tv_detail);
        // The background is mutated so that this row's tint does not change other rows sharing the
        // shape. '#33' gives a six-digit colour alpha 0x33 (about 20% opacity), while the text and
        // the 1dp stroke use the full colour.
        GradientDrawable myGrad = (GradientDrawable) tv_subject.getBackground().mutate();
        if (model.subject_color != null) {
            tv_subject.setTextColor(Color.parseColor(model.subject_color));

            myGrad.setColor(Color.parseColor(model.subject_color.replace("#", "#33")));

            myGrad.setStroke(ConvertUtils.dp2px(1), Color.parseColor(model.subject_color));
        }
        tv_subject.setText(model.subject_name);
        tv_subject.setBackground(myGrad);
        tv_add_label.setText(model.label_name);
        tv_detail.setText(model.detail);

        View viewRight = LayoutInflater.from(mActivity).inflate(R.layout.item_time_right_swipe, null);
        TextView tv_right = viewRight.findViewById(R.id.tv_right);
        TextView tv_right_two = viewRight.findViewById(R.id.tv_right_two);

        iv_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (pageState == 3) {
                    Bundle bundle = new Bundle();
                    // The whole record goes to the next screen as a Serializable extra under the
                    // key 'item'.
                    bundle.putSerializable("item", model);
                    ARouter.getInstance().build("/self/DownTimeActivity").with(bundle).navigation();
                } else if (pageState == 2) {
                    ToastUtils.showShort("未到学习时间");
                } else if (pageState == 4) {
                    ToastUtils.showShort("学习时间已过");
                } else if (pageState == 6) {
                    ToastUtils.showShort("研初始日期已过");
                }
            }
        });

        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //判断是否会员
                if (AccountManger.getInstance().getUserInfo().user_vip == 1) {
                    // VIP users (user_vip 1) get the time dialog at once; everyone else sees
                    // PlanNumberTimeDialog first, and its callback opens the same time dialog.
                    new StudyTimeChoiceDialog(mActivity, model, dataBean, new StudyTimeChoiceDialog.setOnClick() {
                        @Override
                        public void onClick(String str) {
                            // The result is expected as 'hours:minutes', so '01:30' is shown as
                            // '01时30分' in this row's time label.
                            String[] strTwo = str.split(":");
                            helper.setText(R.id.tv_time_choice, strTwo[0] + "时" + strTwo[1] + "分");
                        }
                    }).show();
                } else {
                    new PlanNumberTimeDialog(mActivity, new PlanNumberTimeDialog.setOnClick() {
                        @Override
                        public void onClick() {
                            new StudyTimeChoiceDialog(mActivity, model, dataBean, new StudyTimeChoiceDialog.setOnClick() {
                                @Override
                                public void onClick(String str) {
                                    String[] strTwo = str.split(":");
                                    helper.setText(R.id.tv_time_choice, strTwo[0] + "时" + strTwo[1] + "分");
                                }
                            }).show();
                        }
                    }).show();
                }
            }
        });

        tv_right_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new StudyFeelDialog(mActivity, model.label_name, model.reflect, new StudyFeelDialog.setOnClick() {
                    @Override
                    public void onClick(String s) {
                        // The note is saved on the model before posting, so reopening the dialog
                        // shows it even when the post fails.
                        model.reflect = s;
                        getEndLabel(model.id, s);
                    }
                }).show();
            }
        });

        swipePlanLayout.setContentView(viewContent);
        swipePlanLayout.setRightView(viewRight);
    }

    /**
     * Posts the study note for record id. Code 1 shows a success toast, and a failed request shows a failure toast.
     */
    public void getEndLabel(int id, String study_note) {
        ProRequest.get(mActivity).setUrl(SelfRequestApi.getUrl("/api/v1/62a8642103e80"))
                .addParam("study_note", study_note)
                .addParam("id", id)
                .build().postAsync(true, new ICallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean data) {
                // Any other code shows no message.
                if (data.code == 1) {
                    ToastUtils.showShort("填写成功");
                }
            }

            @Override
            public void onFail(int code, String msg) {
                ToastUtils.showShort("填写失败");
            }
        });
    }

    //删除
    public void deleteItem(int position) {
        // 通过集合删除数据项
        mData.remove(position);
        // 刷新列表动画
        notifyItemRemoved(position);
    }

    //交换位置
    public void changeItem(int from, int to) {
        // 数据移动
        Collections.swap(mData, from, to);
        // 刷新列表动画
        notifyItemMoved(from, to);
    }
}
