/*
 * Labels each row of an exam-data list: the first row reads "本次考研数据" with its divider hidden, and
 * every later row shows the item's num through TimeUtils.getDaXie inside "第…次考研数据" with the
 * divider shown.
 */
package com.ixvera.yanji.datas_lib.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.ui.base.utils.TimeUtils;
import com.ixvera.yanji.datas_lib.R;
import com.ixvera.yanji.datas_lib.bean.ListBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * info
 */

public class InfoListAdapter extends CommonQuickAdapter<ListBean> {


    public InfoListAdapter(Activity activity) {
        super(R.layout.item_dialog_more_list);

    }

    @Override
    protected void convert(BaseViewHolder helper, ListBean item) {
        TextView tvDate = helper.findView(R.id.tv_date);
        View view = helper.findView(R.id.view_1);
        // The first-row check uses the item's place in the data list, not its num field.
        if (getItemPosition(item) == 0) {
            view.setVisibility(View.GONE);
            tvDate.setText("本次考研数据");
        } else {
            tvDate.setText("第" + TimeUtils.getDaXie(item.num + "") + "次考研数据");

            view.setVisibility(View.VISIBLE);
        }
    }
}
