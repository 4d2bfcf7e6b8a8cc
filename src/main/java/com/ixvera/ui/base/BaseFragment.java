/*
 * Gives fragments the same base helpers as the activity base: EventBus opt-in with a String
 * subscriber, toasts, a two-button dialog, launch helpers and ARouter routing. onDestroy cancels
 * only the CallServer requests signed with this fragment. The launch helpers dereference
 * getActivity(), so they may be called only while the fragment is attached to an activity.
 */
package com.ixvera.ui.base;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ixvera.base.ui.QuickActivity;
import com.ixvera.base.ui.QuickFragment;
import com.ixvera.base.utils.ToastUtils;
import com.ixvera.network.noHttp.CallServer;
import com.blankj.utilcode.util.ActivityUtils;

import org.greenrobot.eventbus.Subscribe;

public abstract class BaseFragment extends QuickFragment {

    /**
     * Matches the activity's five-argument variant, except that the content color is gray_98
     * instead of black.
     */
    protected void showTwoDialog(String content, String showMsgTo, String left, String right, QuickActivity.IDialogListener listener) {
        showTwoBtnDialog(content, showMsgTo, left, right, R.color.black, R.color.theme_color
                , 0, 0, R.color.black, R.color.gray_98
                , !TextUtils.isEmpty(content), listener, null);

    }

    /**
     * @describe 显示吐司
     **/
    public void showToast(String msg) {
        // Uses the host activity as context, so the fragment needs to be attached.
        ToastUtils.showCustom(getActivity(), msg, 1);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Signs the cancel with the fragment itself, so requests signed with the host activity
        // keep running.
        CallServer.getRequestInstance().cancelBySign(this);
    }

    @Override
    protected void initPUserInfo() {

    }


    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    /**
     * Like the activity version, it gives the registered fragment the subscriber method EventBus
     * requires. Subclasses override it to handle String events.
     */
    @Subscribe
    public void onEventMainThread(String type) {

    }


    /**
     * @describe 跳转到app里面的活动
     **/
    public void routeActivity(String path) {
        // Without a context, ARouter navigates using its own context rather than this fragment.
        ARouter.getInstance().build(path).navigation();
    }

    public void routeActivity(String path, Bundle bundle) {
        ARouter.getInstance().build(path).with(bundle).navigation();
    }


    protected void openActivity(Class<?> pClass) {
        // getActivity() returns null once the fragment is detached, and this dereference would
        // then throw.
        if (!getActivity().isFinishing()) {
            openActivity(pClass, null);
        }
    }

    protected void openActivity(Class<?> pClass, Bundle pBundle) {
        if (!getActivity().isFinishing()) {
            Intent intent = new Intent(getActivity(), pClass);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            if (pBundle != null) {
                intent.putExtras(pBundle);
            }
            startActivity(intent);
        }
    }

    protected void openActivityForResult(Class<?> pClass, int code) {
        if (!getActivity().isFinishing()) {
            openActivityForResult(pClass, null, code);
        }
    }

    /**
     * Called on the fragment, so the result is delivered to this fragment's onActivityResult
     * rather than only to the host.
     */
    protected void openActivityForResult(Class<?> pClass, Bundle pBundle, int code) {
        if (!getActivity().isFinishing()) {
            Intent intent = new Intent(getActivity(), pClass);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            if (pBundle != null) {
                intent.putExtras(pBundle);
            }
            startActivityForResult(intent, code);
        }
    }

    protected void openActivity(String action) {
        if (!getActivity().isFinishing()) {
            openActivity(action, null);
        }
    }

    protected void openActivity(String action, Bundle pBundle) {
        if (!getActivity().isFinishing()) {
            // Implicit intent; throws ActivityNotFoundException when nothing handles the action.
            Intent intent = new Intent(action);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            if (pBundle != null) {
                intent.putExtras(pBundle);
            }
            startActivity(intent);
        }
    }

    /**
     * Resolves the path to its class, then finishes every open activity except that class. A path
     * with no route throws from completion.
     */
    public void routeFinshOtherActivity(String path) {
        Postcard card = ARouter.getInstance().build(path);
        LogisticsCenter.completion(card);
        Class destination = card.getDestination();
        ActivityUtils.finishOtherActivities(destination);
    }
}
