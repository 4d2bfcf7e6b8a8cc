/*
 * Decides the first screen at launch. When a user status is already stored, it initialises the
 * SDKs and then moves on to MainActivity through a zero-delay handler message. On a first launch,
 * it requests guide images from the server and shows the user agreement dialog. Once the images
 * arrive, a manually paged banner replaces the start image. The skip or open button stores status
 * 1, initialises the SDKs and moves on, so later launches skip the guide.
 */
package com.ixvera.yanji;

import android.app.Application;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.share.utils.UMShareUtils;
import com.ixvera.ui.base.BaseActivity;
import com.ixvera.ui.base.app.BaseApp;
import com.ixvera.ui.base.utils.CacheUtil;
import com.ixvera.yanji.bean.BannerBean;
import com.ixvera.yanji.dialog.UserTreatyDialog;
import com.bumptech.glide.Glide;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.List;

/**
 * 启动页
 */
public class SplashActivity extends BaseActivity {

    @BindView(R.id.iv_start)
    ImageView ivStart;
    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.tv_open_app)
    TextView tv_open_app;
    @BindView(R.id.tv_open_skip)
    TextView tv_open_skip;

    /**
     * A Handler built without a Looper binds to the thread that creates the activity, here the
     * main thread, so goFinish runs there.
     */
    private MyHandler mHandler = new MyHandler();

    @Override
    protected void initViewsAndEvents() {
        initStatusBar(false);
        showGuidelines();
    }

    public void showGuidelines() {
        if (isUserStatus()) {
            // A zero-delay message still waits for the next loop turn, so initSdk below finishes
            // before goFinish opens MainActivity.
            mHandler.sendEmptyMessageDelayed(0, 0);

            initSdk(getApplication());

        } else {
            getBannerData();
            // The dialog is given a click callback that does nothing here.
            new UserTreatyDialog(SplashActivity.this, new UserTreatyDialog.setOnClick() {
                @Override
                public void onClick() {
                }
            }).show();

        }
    }

    @Override
    protected boolean setStatusBarTrans() {
        return true;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_splash;
    }


    @OnClick({R.id.tv_open_skip, R.id.tv_open_app})
    public void onViewClicked(View view) {
        // Both buttons share one action; tv_open_skip shows on pages other than the last, and
        // tv_open_app shows on page index 2.
        switch (view.getId()) {
            case R.id.tv_open_skip:
            case R.id.tv_open_app:
                initSdk(getApplication());
                // Saving 1 makes isUserStatus true from then on, for both this screen and
                // RouterActivity.
                new CacheUtil().saveUserStatus(1);
                goFinish();
                break;
        }
    }

    private class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            goFinish();
        }
    }

    private void setBanner(List<String> list) {
        // The static start image gives way to the banner, and skip is shown from the first page.
        ivStart.setVisibility(View.GONE);
        mBanner.setVisibility(View.VISIBLE);
        tv_open_skip.setVisibility(View.VISIBLE);
        mBanner.setAdapter(new BannerImageAdapter<String>(list) {
            @Override
            public void onBindView( BannerImageHolder holder, String data, int position, int size) {
                // Each string in the list is a URL that Glide loads into the page's image view.
                Glide.with(holder.itemView).load(data).into(holder.imageView);
            }
        }, false)
                .addBannerLifecycleObserver(this)
                .setIndicator(new CircleIndicator(this));
        // Auto-loop is off, so pages change only when the user swipes.
        mBanner.isAutoLoop(false);
        mBanner.setIndicatorMargins(new IndicatorConfig.Margins(0, 0, 0, 200));
        mBanner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only index 2 swaps skip for the open button; with three images that is the last
                // page.
                if (position == 2) {
                    tv_open_skip.setVisibility(View.GONE);
                    tv_open_app.setVisibility(View.VISIBLE);
                } else {
                    tv_open_skip.setVisibility(View.VISIBLE);
                    tv_open_app.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public void getBannerData() {
        // The response is parsed as BannerBean and handed to setBanner when its data list is
        // non-null; a failure is ignored, so the banner is never shown.
        ProRequest.get(this)
                .setUrl(AppRequestApi.getUrl("/api/v1/62cceed4ae6a5"))
                .build()
                .postAsync(new ICallback<BannerBean>() {
                    @Override
                    public void onSuccess(BannerBean bean) {
                        if (bean != null) {
                            if (bean.data != null) {
                                if (bean.data != null) {
                                    setBanner(bean.data);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {

                    }
                });

    }

    private boolean isUserStatus() {
        return -1 != new CacheUtil().getUserStatus();
    }

    /**
     * MainActivity is opened before this activity finishes.
     */
    private void goFinish() {
        openActivity(MainActivity.class);
        finish();
    }


    /**
     * Initialises share support, then creates each class named in AppApplication.apps through its
     * no-argument constructor, casts it to BaseApp and calls initSdk. A class that is missing,
     * inaccessible or not instantiable is logged and skipped, and the loop continues; a class that
     * is not a BaseApp throws ClassCastException, which is not caught.
     */
    public void initSdk(Application application) {
        UMShareUtils.getInstance().initUm(this);
        for (String app : AppApplication.apps) {
            try {
                BaseApp baseApp = (BaseApp) Class.forName(app).newInstance();
                baseApp.initSdk(application);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            }
        }


    }


}
