/*
 * Provides a shared activity base on top of QuickActivity. onCreate hides the soft keyboard, makes
 * the status bar translucent, pads an optional status-bar header and injects ARouter fields.
 * Subclasses then call the helpers to set titles, show toasts and two-button dialogs, and start
 * screens by class, intent action, web URL or ARouter path. They can also finish the activities
 * that belong to a route. isStatusBar is read only once, in onCreate, so initStatusBar must run
 * before it. onDestroy cancels the CallServer requests signed with mActivity.
 */
package com.ixvera.ui.base;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ixvera.base.ui.QuickActivity;
import com.ixvera.base.utils.StatusBarUtils;
import com.ixvera.base.utils.ToastUtils;
import com.ixvera.network.noHttp.CallServer;
import com.blankj.utilcode.util.ActivityUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.Subscribe;

/**
 * 描    述: Activity 基类
 */
public abstract class BaseActivity extends QuickActivity {

    /**
     * Defaults to true and is passed as the third argument to translucentStatusBar in onCreate.
     */
    private boolean isStatusBar = true;

    /**
     * Does nothing here, so the launching Intent is ignored unless a subclass overrides this.
     */
    @Override
    protected void getIntentData(Intent intent) {

    }

    /**
     * @describe 是否沉浸式状态栏
     **/
    protected void initStatusBar(boolean statusBar) {
        // Takes effect only if set before this class's onCreate reads the field, for example from
        // a subclass before it calls super.onCreate.
        isStatusBar = statusBar;
    }

    /**
     * When the base class supplies actionBar, the text goes there. Otherwise the center_title and
     * rl_back views are looked up, each optional, and the back area is wired to finish(). If
     * neither view exists, nothing happens.
     */
    protected void initTitle(String title) {
        if (actionBar != null) {
            actionBar.setCenterText(title);
        } else {
            TextView tvTitle = (TextView) findViewById(R.id.center_title);
            if (tvTitle != null) {
                tvTitle.setText(title);
            }
            RelativeLayout rlBack = findViewById(R.id.rl_back);
            if (rlBack != null) {
                rlBack.setOnClickListener(v -> finish());
            }

        }
    }

    /**
     * Prefers a right_title view from the layout and gives it a fixed color, 16sp text and
     * visibility. actionBar is used only when that view is missing. With a null or empty
     * rightTitle neither branch changes anything, so a right_title that is already visible keeps
     * its old text.
     */
    protected void initRightTextTitle(String rightTitle) {
        TextView rightTextTitle = findViewById(R.id.right_title);
        if (rightTextTitle != null && !TextUtils.isEmpty(rightTitle)) {
            rightTextTitle.setText(rightTitle);
            rightTextTitle.setTextColor(Color.parseColor("#4F7D96"));
            rightTextTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            rightTextTitle.setVisibility(View.VISIBLE);
        } else {
            if (actionBar != null && !TextUtils.isEmpty(rightTitle)) {
                actionBar.setRightText(rightTitle);
            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // isStatusBar is consumed here, which is why later calls to initStatusBar have no effect.
        StatusBarUtils.translucentStatusBar(this, true, isStatusBar);
        // The rl_status_bar header is optional; layouts without it get no title-bar padding.
        RelativeLayout rlHead = findViewById(R.id.rl_status_bar);
        if (rlHead != null) {
            StatusBarUtils.setTitleBarPadding(this, rlHead);
        }
        // Runs after super.onCreate so the subclass's ARouter-annotated fields are filled from the
        // launching extras before subclass code uses them.
        ARouter.getInstance().inject(this);
    }

    /**
     * The path must be registered for a Fragment class; ARouter returns a new instance for such a
     * route and null when no route matches.
     */
    public Fragment routeFragment(String path) {
        return (Fragment) ARouter.getInstance().build(path).navigation();
    }

    /**
     * Opts in to the base class's EventBus handling, which pairs with the String subscriber below.
     */
    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    /**
     * Gives every instance at least one subscriber method, which EventBus requires when
     * registering. Any String posted on the bus arrives here, and subclasses override it to react.
     */
    @Subscribe
    public void onEventMainThread(String type) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels only the requests signed with mActivity, so requests signed with other objects
        // keep running.
        CallServer.getRequestInstance().cancelBySign(mActivity);
    }

    /**
     * Gray left and theme-colored right buttons with caller-chosen content color. The flag passed
     * is true only when content is non-empty.
     */
    protected void showTwoDialog(String content, String showMsgTo, int contentColors, String left, String right, IDialogListener listener) {
        showTwoBtnDialog(content, showMsgTo, left, right, R.color.color_999999, R.color.theme_color
                , 0, 0, R.color.black, contentColors
                , !TextUtils.isEmpty(content), listener, null);
    }

    /**
     * Same as above, but the caller also picks both button colors.
     */
    protected void showTwoDialog(String content, String showMsgTo, int contentColors, String left, int leftColor, String right, int rightColor, IDialogListener listener) {
        showTwoBtnDialog(content, showMsgTo, left, right, leftColor, rightColor
                , 0, 0, R.color.black, contentColors
                , !TextUtils.isEmpty(content), listener, null);
    }

    /**
     * Black left button and black content. Only the right button uses the theme color.
     */
    protected void showTwoDialog(String content, String showMsgTo, String left, String right, IDialogListener listener) {
        showTwoBtnDialog(content, showMsgTo, left, right, R.color.black, R.color.theme_color
                , 0, 0, R.color.black, R.color.black
                , !TextUtils.isEmpty(content), listener, null);

    }

    /**
     * @describe 显示吐司
     **/
    public void showToast(String msg) {
        ToastUtils.showCustom(this, msg, 1);
    }

    protected void openActivity(Class<?> pClass) {
        if (!isFinishing()) {
            // The two-argument overload repeats the isFinishing check, so this outer check only
            // skips an extra call.
            openActivity(pClass, null);
        }
    }

    protected void openActivity(Class<?> pClass, Bundle pBundle) {
        if (!isFinishing()) {
            Intent intent = new Intent(this, pClass);
            // SINGLE_TOP reuses the target if it already sits at the top of the task; it then
            // receives onNewIntent instead of being created again.
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            if (pBundle != null) {
                intent.putExtras(pBundle);
            }
            startActivity(intent);
        }
    }


    protected void openActivityForResult(Class<?> pClass, int code) {
        if (!isFinishing()) {
            openActivityForResult(pClass, null, code);
        }
    }

    /**
     * The request code comes back to this activity's onActivityResult together with the result.
     */
    protected void openActivityForResult(Class<?> pClass, Bundle pBundle, int code) {
        if (!isFinishing()) {
            Intent intent = new Intent(this, pClass);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            if (pBundle != null) {
                intent.putExtras(pBundle);
            }
            startActivityForResult(intent, code);
        }
    }


    /**
     * Starts an implicit intent; if no activity handles the action, startActivity throws
     * ActivityNotFoundException.
     */
    protected void openActivity(String action) {
        if (!isFinishing()) {
            openActivity(action, null);
        }
    }

    protected void openActivity(String action, Bundle pBundle) {
        if (!isFinishing()) {
            Intent intent = new Intent(action);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            if (pBundle != null) {
                intent.putExtras(pBundle);
            }
            startActivity(intent);
        }
    }

    @Override
    protected void initPUserInfo() {
    }

    /**
     * WebViewActivity receives its data through the "title" and "link" extras, and the reader must
     * use the same keys.
     */
    public void openWebActivity(String title, String url) {
        if (!isFinishing()) {
            Intent intent = new Intent(this, WebViewActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            Bundle bundle = new Bundle();
            bundle.putString("title", title);
            bundle.putString("link", url);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    /**
     * @describe 跳转到app里面的活动
     **/
    public void routeActivity(String path) {
        ARouter.getInstance().build(path).navigation();
    }

    public void routeActivity(String path, int requestCode) {
        // Passing this as context and a request code makes the routed screen's result return to
        // this activity.
        ARouter.getInstance().build(path).navigation(this, requestCode);
    }

    public void routeActivity(String path, Bundle bundle) {
        ARouter.getInstance().build(path).with(bundle).navigation();
    }

    public void routeActivity(String path, Bundle bundle, int requestCode) {
        ARouter.getInstance().build(path).with(bundle).navigation(this, requestCode);
    }

    /**
     * completion only resolves the path to its target class without navigating and throws when the
     * path has no route. Every open activity except that class is then finished.
     */
    public void routeFinshOtherActivity(String path) {
        Postcard card = ARouter.getInstance().build(path);
        LogisticsCenter.completion(card);
        Class destination = card.getDestination();
        ActivityUtils.finishOtherActivities(destination);
    }

    /**
     * Finishes only the open activities of the route's class; everything else stays on the stack.
     */
    public void routeFinshActivity(String path) {
        Postcard card = ARouter.getInstance().build(path);
        LogisticsCenter.completion(card);
        Class destination = card.getDestination();
        ActivityUtils.finishActivity(destination);
    }

    /**
     * ----------------------------- 刷新统一封装 ------------------------------------
     */
    protected void finishRefreshLayout(SmartRefreshLayout refreshLayout) {
        // Skipped while finishing. Both load-more and refresh are ended, so either gesture stops.
        if (!isFinishing()) {
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        }
    }
}
