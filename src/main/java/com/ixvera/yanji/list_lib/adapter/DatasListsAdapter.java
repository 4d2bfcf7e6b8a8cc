/*
 * Renders one item of a group's nested list as a check icon plus one styled line: a time and rate
 * prefix, the label enlarged to 14sp, then the learning content in grey. The span offsets come
 * from measuring the plain prefix against the full string.
 */
package com.ixvera.yanji.list_lib.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.base.utils.DensityUtil;
import com.ixvera.yanji.list_lib.R;
import com.ixvera.yanji.list_lib.bean.ListUserBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class DatasListsAdapter extends CommonQuickAdapter<ListUserBean.Data.ListData> {

    private final Activity mActivity;

    public DatasListsAdapter(Activity activity) {
        super(R.layout.item_data_detail_list);
        mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, ListUserBean.Data.ListData item) {
        TextView tv_title = helper.findView(R.id.tv_detail);
        ImageView iv_ok = helper.findView(R.id.iv_ok);
        // Only is_end equal to 1 shows the checked icon; any other value, including 0, shows the
        // unchecked one.
        if (item.is_end == 1) {
            iv_ok.setBackgroundResource(R.mipmap.icon_data_yes_chek);
        } else {
            iv_ok.setBackgroundResource(R.mipmap.icon_data_no_chek);
        }
        String newStr1 = "";
        String newStrUp = item.all_time + "-" + item.rate + "%-";
        // The full text must begin with exactly the characters of newStrUp, whose length marks
        // where the label starts; e.g. all_time "30", rate "50", label "Math" gives prefix
        // "30-50%-" of length 7, so the label spans 7 to 11 and the grey run covers 11 to the end.
        newStr1 = item.all_time + "-" + item.rate + "%-" + item.label + "  " + item.learning_content;
        SpannableStringBuilder builder = new SpannableStringBuilder(newStr1);//包含两种文字样式的textview
        builder.setSpan(new AbsoluteSizeSpan(DensityUtil.sp2px(mActivity, 14)), newStrUp.length(), newStrUp.length() + item.label.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#627584")), newStrUp.length() + item.label.length(), newStr1.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tv_title.setText(builder);

    }
}
