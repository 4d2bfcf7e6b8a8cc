/*
 * Shows the About Us screen: one app-info request made during view setup fills the name and
 * content text views from the reply.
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
 * 关于我们
 */
public class AboutUsActivity extends BaseActivity {

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("关于我们");
        // Looked up before the request so the callback, which captures them, can write to them.
        TextView tvName = findViewById(R.id.tv_name);
        TextView tvContent = findViewById(R.id.tv_content);
        ProRequest.get(this).setUrl(SettingsRequestApi.getUrl(SettingsRequestApi.URL_ABOUT_US)).build()
                .postAsync(new ICallback<MyBaseResponse<AppInfoModel>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<AppInfoModel> response) {
                        // Nothing changes for a failed call or missing data; both views stay as
                        // they were.
                        if (response.isSucc() && response.data != null) {
                            tvName.setText(response.data.name);
                            tvContent.setText(response.data.content);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                    }
                });
    }
}
