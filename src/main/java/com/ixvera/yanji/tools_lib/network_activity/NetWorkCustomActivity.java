/*
 * Shows one tool's detail page and lets the user open its disclaimer or its list page. On start it
 * fetches the item named by the "pdf_id" extra and fills the VIP text, image caption, optional
 * opening tip, header image and an HTML introduction. The introduction is parsed on a worker
 * thread because its inline images are fetched by blocking calls in getImageNetwork. The parsed
 * Spanned returns to the main thread through mHandler as message what = 1. A HomeChangPagerEvent
 * from the event bus also closes the page.
 */
package com.ixvera.yanji.tools_lib.network_activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.ui.base.BaseActivity;
import com.ixvera.ui.base.WebViewActivity;
import com.ixvera.ui.base.bean.BaseBean;
import com.ixvera.ui.base.bean.TreatyBean;
import com.ixvera.ui.base.event.HomeChangPagerEvent;
import com.ixvera.ui.base.http.MyBaseResponse;
import com.ixvera.yanji.tools_lib.R;
import com.ixvera.yanji.tools_lib.R2;
import com.ixvera.yanji.tools_lib.ToolsRequestApi;
import com.ixvera.yanji.tools_lib.bean.ToolBtnBean;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.greenrobot.eventbus.Subscribe;

public class NetWorkCustomActivity extends BaseActivity {

    @BindView(R2.id.tv_vip_detail)
    TextView tv_vip_detail;
    @BindView(R2.id.tv_introduce)
    TextView tv_introduce;
    @BindView(R2.id.tv_tips)
    TextView tv_tips;
    @BindView(R2.id.tv_title1)
    TextView tv_title1;
    @BindView(R2.id.iv_top)
    ImageView iv_top;


    /**
     * Read from the intent in getIntentData, sent as the "id" parameter of getDetail and forwarded
     * unchanged to NetWorkListActivity; it is null if the extra was not supplied.
     */
    private String pdf_id;

    @Override
    protected void getIntentData(Intent intent) {
        pdf_id = intent.getStringExtra("pdf_id");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_network_pdf;
    }

    @OnClick({R2.id.iv_back, R2.id.tv_shenming,
            R2.id.tv_garee})
    public void onViewClicked(View view) {
        // One handler serves all three bound ids, so it branches on the clicked view's id; an id
        // not listed here does nothing.
        if (view.getId() == R.id.iv_back) {
            finish();
        } else if (view.getId() == R.id.tv_shenming) {
            getConfig();
        } else if (view.getId() == R.id.tv_garee) {
            Bundle bundle = new Bundle();
            bundle.putString("pdf_id", pdf_id);
            openActivity(NetWorkListActivity.class, bundle);
        }
    }


    @Override
    protected void initViewsAndEvents() {
        initStatusBar(false);
        // The progress indicator shown here is hidden by both the success and the failure callback
        // of getDetail, so it cannot stay up after the request ends.
        showProgress();
        getDetail();

    }

    /**
     * Posts id = pdf_id and fills the views only when both the response and its data are non-null;
     * on failure only the progress indicator is hidden, so the views keep their layout defaults.
     */
    public void getDetail() {
        ProRequest.get(mActivity)
                .setUrl(ToolsRequestApi.getUrl("/api/v1/62bd1943497c8"))
                .addParam("id", pdf_id)
                .build().postAsync(new ICallback<BaseBean<ToolBtnBean>>() {
            @Override
            public void onSuccess(BaseBean<ToolBtnBean> bean) {
                hideProgress();
                if (bean != null && bean.data != null) {
                    // Only the introduction is handed off to a thread; the remaining fields below
                    // are set right away in this callback.
                    setActivityContent(bean.data.introduction);
                    tv_vip_detail.setText(Html.fromHtml(bean.data.vip));
                    tv_title1.setText(Html.fromHtml(bean.data.img_introduce)); // 内容介绍
                    // With an empty open_date, tv_tips keeps the visibility it had before;
                    // otherwise the text is the fixed prefix, then open_date, then the fixed
                    // suffix.
                    if (!bean.data.open_date.isEmpty()) { // 有数据则显示
                        tv_tips.setVisibility(View.VISIBLE);
                        tv_tips.setText("提示：工具预计" + bean.data.open_date + "开放使用");
                    }
                    ImageLoader.loadNetImage(iv_top.getContext(), bean.data.img, iv_top);

                }
            }

            @Override
            public void onFail(int code, String msg) {
                hideProgress();
            }
        });
    }

    /**
     * Unlike getDetail, this shows its own progress indicator because it runs on a click; it sends
     * a fixed category_id.
     */
    public void getConfig() {
        showProgress();
        ProRequest.get(mActivity)
                .setUrl(ToolsRequestApi.getUrl("/api/v1/5d63befcb25d9"))
                .addParam("category_id", "74")
                .build().postAsync(new ICallback<MyBaseResponse<TreatyBean>>() {
            @Override
            public void onSuccess(MyBaseResponse<TreatyBean> response) {
                hideProgress();

                // The content field of the response is passed as the "link" extra, with a fixed
                // title, and opened in WebViewActivity; a null response or null data opens
                // nothing.
                if (response != null && response.data != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", "免责声明");
                    bundle.putString("link", response.data.getContent());
                    NetWorkCustomActivity.this.openActivity(WebViewActivity.class, bundle);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                hideProgress();

            }
        });
    }

    /**
     * 讲网页的内容使用spannstring展示
     */
    private void setActivityContent(final String activityContent) {
        // Html.fromHtml calls the ImageGetter synchronously for each img tag, and getImageNetwork
        // blocks on the network, so the whole parse runs off the main thread, where Android does
        // not allow network calls.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Html.ImageGetter imgGetter = new Html.ImageGetter() {
                    @Override
                    public Drawable getDrawable(String source) {
                        Drawable drawable = getImageNetwork(source);
                        if (drawable != null) {
                            // Bounds equal to the drawable's minimum size, which for a
                            // BitmapDrawable is the bitmap's size, so each image is drawn at its
                            // downloaded pixel size; a failed download returns null.
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        } else if (drawable == null) {
                            drawable = null;
                        }
                        return drawable;
                    }
                };
                Spanned span = Html.fromHtml(activityContent.trim(), imgGetter, null);
                // what = 1 is the only value mHandler acts on; the Spanned travels in obj and is
                // set on the TextView there, on the handler's thread.
                Message message = Message.obtain();
                message.what = 1;
                message.obj = span;
                mHandler.sendMessage(message);
            }
        }).start();
    }

    /**
     * Opens a connection to path, decodes the whole body into one Bitmap and wraps it. Any
     * exception, including a malformed URL, is printed and leaves the result null, and the finally
     * block closes the stream and disconnects on every path.
     */
    public Drawable getImageNetwork(String path) {
        HttpURLConnection conn = null;
        InputStream is = null;
        BitmapDrawable bitmapDrawable = null;
        try {
            URL url = new URL(path);
            conn = (HttpURLConnection) url.openConnection();
            conn.setDoInput(true);
            conn.connect();
            Bitmap bitmap;
            is = conn.getInputStream();
            bitmap = BitmapFactory.decodeStream(is);
            bitmapDrawable = new BitmapDrawable(bitmap);
            is.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (Exception ignored) {
                }
            }
            if (conn != null) {
                conn.disconnect();
            }
        }
        return bitmapDrawable;
    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    /**
     * Any non-null HomeChangPagerEvent closes this page; nothing inside the event is read.
     */
    @Subscribe
    public void homeChangPagerEvent(HomeChangPagerEvent event) {
        if (event != null) {
            finish();
        }
    }

    /**
     * The no-arg Handler binds to the looper of the thread that constructs the activity, which is
     * the main thread, so handleMessage may update tv_introduce.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                CharSequence spanned = (CharSequence) msg.obj;
                if (spanned != null) {
                    tv_introduce.setText(spanned);
                    // LinkMovementMethod makes links inside the parsed HTML clickable.
                    tv_introduce.setMovementMethod(LinkMovementMethod.getInstance());
                }

            }
        }
    };

}
