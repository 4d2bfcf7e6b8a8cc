/*
 * Shows the Contact Us screen: one app-info request made during view setup fills the mobile, email
 * and content views.
 */
package com.ixvera.yanji.settings;

import android.widget.TextView;

import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.ui.base.BaseActivity;
import com.ixvera.ui.base.http.MyBaseResponse;
import com.ixvera.yanji.SettingsRequestApi;
import com.ixvera.yanji.settings.bean.AppInfoModel;

/**
 * 联系我们
 */
public class ContactUsActivity extends BaseActivity {

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_contact_us;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("联系我们");
        // All three views are captured by the callback below.
        TextView tvMobile = findViewById(R.id.tv_mobile);
        TextView tvEmail = findViewById(R.id.tv_email);
        TextView tvContent = findViewById(R.id.tv_content);
        ProRequest.get(this).setUrl(SettingsRequestApi.getUrl(SettingsRequestApi.URL_CONTACT_US)).build()
                .postAsync(new ICallback<MyBaseResponse<AppInfoModel>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<AppInfoModel> response) {
                        // Only a successful reply carrying data updates the views; a failure or
                        // null data leaves all three unchanged.
                        if (response.isSucc() && response.data != null) {
                            // The labels are joined in code, so a null mobile or email would show
                            // as the text null after its label.
                            tvMobile.setText("电话：" + response.data.mobile);
                            tvEmail.setText("邮箱：" + response.data.email);
                            tvContent.setText(response.data.content);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                    }
                });
    }
}
