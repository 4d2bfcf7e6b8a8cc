/*
 * Shows a web page or HTML text in a WebView, or fetches an agreement from the server and shows
 * its content. The choice is made once in initViewsAndEvents, from the extras read in
 * getBundleData.
 */
package com.ixvera.ui.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.ui.base.app.BaseRequestApi;
import com.ixvera.ui.base.bean.TreatyBean;
import com.ixvera.ui.base.http.MyBaseResponse;

/**
 * Web page screen. Extras: "title" with "link" (a web address or HTML text), or "title_id" (the
 * agreement's category id), "title" and "isLink", which loads that agreement from the server.
 */
public class WebViewActivity extends BaseActivity {

    private WebView mWebView;
    private String mTitle;
    private String mLink;
    private String mTitleId;
    private boolean isLink;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void getBundleData(Bundle extras) {
        mTitle = extras.getString("title");
        mLink = extras.getString("link");
        mTitleId = extras.getString("title_id");
        // A missing "isLink" means false, and then "link" is used even when "title_id" is present.
        isLink = extras.getBoolean("isLink", false);
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle(mTitle);
        mWebView = findViewById(R.id.web_view);
        // With a WebViewClient set, links clicked in the page load inside this WebView.
        mWebView.setWebViewClient(new WebViewClient());
        // The server path needs both isLink and a non-empty title_id. Otherwise link is shown, and
        // a null or empty link shows nothing.
        if (isLink && !TextUtils.isEmpty(mTitleId)) {
            getAgreement();
        } else {
            show(mLink);
        }
    }

    private void show(String link) {
        if (TextUtils.isEmpty(link)) {
            return;
        }
        if (link.startsWith("http://") || link.startsWith("https://")) {
            mWebView.loadUrl(link);
        } else {
            mWebView.loadDataWithBaseURL(null, link, "text/html", "utf-8", null);
        }
    }

    /**
     * 协议内容 by category id.
     */
    private void getAgreement() {
        ProRequest.get(this)
                .setUrl(BaseRequestApi.getUrl("/api/v1/5d63befcb25d9"))
                .addParam("category_id", mTitleId)
                .build()
                .postAsync(new ICallback<MyBaseResponse<TreatyBean>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<TreatyBean> response) {
                        // Responses with a code other than 1 or without data are ignored. The
                        // server's name becomes the title only when no title extra was given.
                        if (response != null && response.isSucc() && response.data != null) {
                            if (TextUtils.isEmpty(mTitle)) {
                                initTitle(response.data.getName());
                            }
                            show(response.data.getContent());
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        showToast(msg);
                    }
                });
    }
}
