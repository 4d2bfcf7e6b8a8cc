/*
 * Binds one entry of a plan summary: an icon chosen by is_end and a single styled line built from
 * the entry's time, label and detail.
 */
package com.ixvera.self_discipline_lib.adpter;

import android.app.Activity;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.base.utils.DensityUtil;
import com.ixvera.self_discipline_lib.R;
import com.ixvera.self_discipline_lib.bean.PlanFinishBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class SaveItemAdapter extends CommonQuickAdapter<PlanFinishBean.labelsBean.finishBean.twoBean> {

    private final Activity mActivity;

    public SaveItemAdapter(Activity mActivity) {
        super(R.layout.item_save_detail_list);
        this.mActivity = mActivity;
    }

    @Override
    protected void convert(BaseViewHolder helper, PlanFinishBean.labelsBean.finishBean.twoBean model) {
        TextView textView = helper.findView(R.id.tv_detail);
        ImageView iv_ok = helper.findView(R.id.iv_ok);
        // Only is_end 1 gets the yes icon; every other value gets the no icon.
        if (model.is_end == 1) {
            iv_ok.setBackgroundResource(R.mipmap.icon_data_yes_chek);
        } else {
            iv_ok.setBackgroundResource(R.mipmap.icon_data_no_chek);
        }
        // The spans index into textStr by length. With all_time 30, label 'Math' and detail 'ch1',
        // textStr is '30-Mathch1' and startStr is '30-' (3 chars), so the size span covers 3..7
        // ('Math') and the colour span covers 7..10 ('ch1').
        String startStr = model.all_time + "-";
        String textStr = model.all_time + "-" + model.label + model.detail;
        SpannableStringBuilder spannableString = new SpannableStringBuilder(textStr);
        // sp2px converts 14sp into pixels for the activity, because this AbsoluteSizeSpan
        // constructor takes a size in pixels.
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(DensityUtil.sp2px(mActivity,14));
        spannableString.setSpan(absoluteSizeSpan, startStr.length(), startStr.length()+model.label.length() , Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#627584")), startStr.length()+model.label.length(), textStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        textView.setText(spannableString);
    }
}
