/*
 * Binds plan records into rows that show a label, a detail, a subject tag tinted with the record's
 * colour, the total time and a pair of done and not-done icons, and lets the user mark each record
 * from its row. Tapping the yes icon posts the finished flag through setLabel. Tapping the no icon
 * first collects a reason in StudyNotFinishedDialog and then posts it through getNoLabel. A post
 * answered with code 1 writes is_done into the adapter's data list and swaps the two icons at
 * once, so the icons and the data agree on the next bind.
 */
package com.ixvera.self_discipline_lib.adpter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.self_discipline_lib.R;
import com.ixvera.self_discipline_lib.SelfRequestApi;
import com.ixvera.self_discipline_lib.bean.TimeListBean;
import com.ixvera.self_discipline_lib.dialog.StudyNotFinishedDialog;
import com.ixvera.ui.base.bean.BaseBean;
import com.ixvera.ui.base.utils.TimeUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class RecordAdapter extends CommonQuickAdapter<TimeListBean.Data.resData> {

    /**
     * Used as the context for the reason dialog and for every network request built here.
     */
    private final Activity mActivity;

    public RecordAdapter(Activity mActivity) {
        super(R.layout.item_recoed);
        this.mActivity = mActivity;
    }

    @Override
    protected void convert(BaseViewHolder helper, TimeListBean.Data.resData model) {
        helper.setText(R.id.tv_add_label, model.label_name);
        helper.setText(R.id.tv_detail, model.detail);
        helper.setText(R.id.tv_subject, model.subject_name);
        TextView tv_subject = helper.findView(R.id.tv_subject);
        if (model.subject_color != null) {
            // mutate() gives this row's background its own drawable state, so recolouring it does
            // not change other views inflated from the same shape resource.
            GradientDrawable myGrad = (GradientDrawable) tv_subject.getBackground().mutate();
            // Replacing '#' with '#66' turns a six-digit colour into an ARGB one with alpha 0x66
            // (102 of 255, about 40% opacity), so '#3A7BD5' becomes '#663A7BD5'; the fill is a
            // translucent version of the stroke and text colour, and a null colour keeps the
            // layout's default look.
            myGrad.setColor(Color.parseColor(model.subject_color.replace("#", "#66")));
            myGrad.setStroke(ConvertUtils.dp2px(1), Color.parseColor(model.subject_color));
            tv_subject.setBackground(myGrad);
            tv_subject.setTextColor(Color.parseColor(model.subject_color));
        }

        // Zero or negative totals show a fixed zero duration instead of being formatted.
        if (model.all_time > 0) {
            helper.setText(R.id.tv_time_choice, TimeUtils.formatSecondDateTime(model.all_time));
        } else {
            helper.setText(R.id.tv_time_choice, "00时00分");
        }

        ImageView iv_ok_yes = helper.findView(R.id.iv_ok_yes);
        ImageView iv_ok_no = helper.findView(R.id.iv_ok_no);

        // is_done 1 highlights the yes icon, 2 highlights the no icon, and any other value shows
        // both icons unhighlighted.
        if (model.is_done == 1) {
            iv_ok_yes.setBackgroundResource(R.mipmap.icon_recod_yes_chek);
            iv_ok_no.setBackgroundResource(R.mipmap.icon_recod_no);
        } else if (model.is_done == 2) {
            iv_ok_yes.setBackgroundResource(R.mipmap.icon_recod_yes);
            iv_ok_no.setBackgroundResource(R.mipmap.icon_recod_no_chek);
        } else {
            iv_ok_yes.setBackgroundResource(R.mipmap.icon_recod_yes);
            iv_ok_no.setBackgroundResource(R.mipmap.icon_recod_no);
        }

        iv_ok_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog opens with the previous reason from model.person.
                new StudyNotFinishedDialog(mActivity, model.person, new StudyNotFinishedDialog.setOnClick() {
                    @Override
                    public void onClick(String s) {
                        // The reason is stored on the model before the request, so reopening the
                        // dialog shows it even if the post fails.
                        model.person = s;
                        getNoLabel(model.id, s,iv_ok_yes,iv_ok_no);
                    }
                }).show();
            }
        });

        iv_ok_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Marking a record as done needs no input; the request sends is_end 1 for this
                // record id.
                setLabel(model.id,iv_ok_yes,iv_ok_no);
            }
        });
    }

    /**
     * Posts the "not done" reason for record id. Only a response code of 1 toasts and switches the
     * icons to "no". A failure toasts and the icons stay as they were.
     */
    public void getNoLabel(int id, String content,ImageView iv_ok_yes,ImageView iv_ok_no) {

        ProRequest.get(mActivity).setUrl(SelfRequestApi.getUrl("/api/v1/62b2ebd5cd910"))
                .addParam("content", content)
                .addParam("id", id)
                .build().postAsync(true, new ICallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean data) {
                if (data.code == 1) {
                    ToastUtils.showShort("填写成功");
                    // Every item with a matching id is updated, not only the bound one, so
                    // rebinding after scrolling keeps the no icon highlighted.
                    for (TimeListBean.Data.resData item : getData()) {
                        if (item.id == id) item.is_done = 2;
                    }
                    iv_ok_yes.setBackgroundResource(R.mipmap.icon_recod_yes);
                    iv_ok_no.setBackgroundResource(R.mipmap.icon_recod_no_chek);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                ToastUtils.showShort("填写失败");
            }
        });
    }

    /**
     * Posts is_end 1 for record id. Only response code 1 sets is_done to 1 on matching items and
     * highlights the yes icon. Any other code, or a failure, leaves the data and the icons
     * unchanged and shows no message.
     */
    public void setLabel(int id,ImageView iv_ok_yes,ImageView iv_ok_no) {
        ProRequest.get(mActivity).setUrl(SelfRequestApi.getUrl("/api/v1/62cb9cd703e87"))
                .addParam("is_end", 1)
                .addParam("id", id)
                .build().postAsync(true, new ICallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean data) {
                if (data.code == 1) {
                    for (TimeListBean.Data.resData item : getData()) {
                        if (item.id == id) item.is_done = 1;
                    }
                    iv_ok_yes.setBackgroundResource(R.mipmap.icon_recod_yes_chek);
                    iv_ok_no.setBackgroundResource(R.mipmap.icon_recod_no);
                }
            }

            @Override
            public void onFail(int code, String msg) {
            }
        });
    }
}
