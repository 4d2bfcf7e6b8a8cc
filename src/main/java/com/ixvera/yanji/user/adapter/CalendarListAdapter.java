/*
 * Binds each subject/label entry to a row showing its subject name and label name. The title view
 * meant for the first row only is hidden on every later row.
 */
package com.ixvera.yanji.user.adapter;

import android.app.Activity;
import android.widget.TextView;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.yanji.R;
import com.ixvera.yanji.bean.UserGetBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class CalendarListAdapter extends CommonQuickAdapter<UserGetBean.DataBean> {


    private final Activity mActivity;

    public CalendarListAdapter(Activity activity) {
        super(R.layout.item_home_label);
        this.mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserGetBean.DataBean menu) {
        TextView tv_title_subject = helper.findView(R.id.tv_title_subject);
        TextView tv_title_label = helper.findView(R.id.tv_title_label);
        tv_title_subject.setText(menu.subject_name);
        tv_title_label.setText(menu.label_name);
        // The position comes from looking the item up in the adapter's data, not from the holder.
        // The first entry gives 0, so only that row keeps the title.
        int position = getItemPosition(menu);
        // 非首条数据隐藏视图
        helper.setGone(R.id.tv_title_1, position > 0);

    }
}
