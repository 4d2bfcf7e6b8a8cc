/*
 * Binds one subject row: the title is tinted with the subject's color, and a nested list of that
 * subject's labels is drawn by a fresh PlanItemAdapter. When the nested adapter reports a tap on a
 * row's first right-side button, an OverStudyDialog is shown. Its confirm callback sends labels
 * that have a server id (not -1) through getEndLabel, and only a reply with code 1 tells the host.
 * Labels with id -1 go straight to the host. The host's setOnClickId always receives the subject
 * position first and the label position second.
 */
package com.ixvera.self_discipline_lib.adpter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.self_discipline_lib.R;
import com.ixvera.self_discipline_lib.SelfRequestApi;
import com.ixvera.self_discipline_lib.bean.PlanListBean;
import com.ixvera.self_discipline_lib.dialog.OverStudyDialog;
import com.ixvera.ui.base.bean.BaseBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * @desc 计划子项列表
 */

public class PlanAdapter extends CommonQuickAdapter<PlanListBean.subjectsData> {

    private final Activity mActivity;
    private PlanItemAdapter mListAdapter;
    /**
     * Host callback, receiving (subject position, label position); may be null, in which case
     * confirmations are dropped.
     */
    private setOnClickId onclick;

    public interface setOnClickId {
        void onClick(int id, int children);
    }

    public PlanAdapter(Activity mActivity, setOnClickId onclick) {
        super(R.layout.item_plan_subject);
        this.mActivity = mActivity;
        this.onclick = onclick;
        // Registers the add button with the base adapter, so taps on it go to whatever child-click
        // listener the host sets, not to this class.
        addChildClickViewIds(R.id.tv_btn_add);
    }

    @Override
    protected void convert(BaseViewHolder helper, PlanListBean.subjectsData model) {
        TextView tv_title_subject = (TextView) helper.findView(R.id.tv_name);
        RecyclerView rv_list = (RecyclerView) helper.findView(R.id.rv_plan_list);
        // A new nested adapter is built on every bind, so the field always refers to the adapter
        // of the row bound last.
        mListAdapter = new PlanItemAdapter(mActivity, new PlanItemAdapter.setOnClickId() {
            @Override
            public void onClick(PlanListBean.labelsData mModel, int position) {
                new OverStudyDialog(mActivity, new OverStudyDialog.setOnClick() {
                    @Override
                    public void onClick() {
                        if (mModel.id != -1) {
                            // getItemPosition(model) is evaluated when the dialog is confirmed,
                            // not when the row was bound, so it reflects the subject's current
                            // index.
                            getEndLabel(mModel.id, getItemPosition(model), position);
                        } else {
                            if (onclick != null) {
                                onclick.onClick(getItemPosition(model), position);
                            }
                        }
                    }
                }).show();
            }
        });
        mListAdapter.setEmptyView(R.layout.layout_information_view_no_data);
        rv_list.setAdapter(mListAdapter);
        mListAdapter.addNewData(model.labels);
        tv_title_subject.setText(model.name);
        // mutate() keeps the alpha and color changes on this view's background from leaking into
        // other views that share the same drawable state.
        GradientDrawable gradientDrawable = (GradientDrawable) tv_title_subject.getBackground().mutate();
        // 50 out of 255, so the colored background stays faint behind the full-strength text
        // color.
        gradientDrawable.setAlpha(50);
        if (model.color != null) {
            // parseColor throws on a malformed string; a null color is skipped, so the layout's
            // default colors stay.
            gradientDrawable.setColor(Color.parseColor(model.color));
            tv_title_subject.setTextColor(Color.parseColor(model.color));
        }
    }
    /**
     * Posts the label id and notifies the host only when the reply has code 1; other codes and
     * failures do nothing, so the host is not told and the row stays.
     */
    public void getEndLabel(int label_id, int position, int childrenPosition) {
        ProRequest.get(mActivity).setUrl(SelfRequestApi.getUrl("/api/v1/62a7ff6ff1f26"))
                .addParam("id", label_id)
                .build().postAsync(true, new ICallback<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean data) {
                        if (data.code == 1) {
                            if (onclick != null) {
                                onclick.onClick(position, childrenPosition);
                            }
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {

                    }
                });
    }

}
