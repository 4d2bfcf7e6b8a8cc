/*
 * Binds each tool button's network image and trimmed name, and attaches a click handler to the
 * image that routes the user by the button's name. A user who is not logged in is sent to the
 * login screen instead. Two exact names open the background and report screens; any other name
 * opens the custom network screen with the item's id.
 */
package com.ixvera.yanji.tools_lib.adpter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.ui.base.manager.AccountManger;
import com.ixvera.yanji.login.LoginActivity;
import com.ixvera.yanji.tools_lib.DownTimeBgActivity;
import com.ixvera.yanji.tools_lib.R;
import com.ixvera.yanji.tools_lib.ReportActivity;
import com.ixvera.yanji.tools_lib.bean.TooIBean;
import com.ixvera.yanji.tools_lib.network_activity.NetWorkCustomActivity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class ToolBtnItemAdapter extends CommonQuickAdapter<TooIBean.dataData> {


    private final Activity mActivity;

    public ToolBtnItemAdapter(Activity activity) {
        super(R.layout.item_tool_btn);
        mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, TooIBean.dataData model) {

        ImageView iv_logo = helper.findView(R.id.iv_logo);
        ImageLoader.loadNetImage(iv_logo.getContext(), model.image, iv_logo);
        // name must be non-null, since trim() here and equals() in the handler are called on it.
        // The label is trimmed for display, but the handler compares the untrimmed name, so
        // surrounding spaces send a name to the default branch.
        helper.setText(R.id.tv_change_logo,model.name.trim());


        // A new listener is set on each bind, replacing the one a recycled row carried, and it
        // captures this row's model.
        helper.findView(R.id.iv_logo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Login is checked at tap time, not bind time, so a user who logs in after the
                // list is drawn gets through without a rebind.
                final AccountManger mAccount = AccountManger.getInstance();
                if (!mAccount.isLogin()) {
                    getContext().startActivity(new Intent(getContext(), LoginActivity.class));
                    return;
                }

                if (model.name.equals("背景交换")) {
                    Intent intent = new Intent();
                    intent.setClass(getContext(), DownTimeBgActivity.class);
                    getContext().startActivity(intent);
                } else if (model.name.equals("报告查看")) {
                    Intent intent = new Intent();
                    intent.setClass(getContext(), ReportActivity.class);
                    getContext().startActivity(intent);
                } else {
                    Intent intent1 = new Intent();
                    // The id is sent as a string under the pdf_id key, so id 12 becomes "12".
                    intent1.putExtra("pdf_id", "" + model.id);
                    intent1.setClass(getContext(), NetWorkCustomActivity.class);
                    getContext().startActivity(intent1);
                }

            }
        });


    }

}
