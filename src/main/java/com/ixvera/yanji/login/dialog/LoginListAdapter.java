/*
 * Adapter that builds one item_list_name row per list item and sets the row's tv_school text to
 * the item's name. ListDialog reads that text back when a row is clicked.
 */
package com.ixvera.yanji.login.dialog;

import android.app.Activity;
import android.widget.TextView;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.yanji.login.R;
import com.ixvera.yanji.login.bean.InfoListResponse;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class LoginListAdapter extends CommonQuickAdapter<InfoListResponse.Data.ListData> {

    public LoginListAdapter(Activity activity) {
        super(R.layout.item_list_name);
    }

    @Override
    protected void convert(BaseViewHolder holder, InfoListResponse.Data.ListData item) {
        TextView tv_school = holder.findView(R.id.tv_school);
        tv_school.setText(item.name);
    }
}
