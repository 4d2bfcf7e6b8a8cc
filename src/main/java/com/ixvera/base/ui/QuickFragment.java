/*
 * Owns the same progress and two-button dialogs as QuickActivity, built through its static
 * factories with the host activity as context. View-bound work (binding and dialogs) is set up in
 * onViewCreated and torn down in onDestroyView. The EventBus registration lasts until onDestroy,
 * so it spans view recreation. mLazyDone is reset with each new view, so lazyInit runs once per
 * view, on the first onResume after the view is made.
 */
package com.ixvera.base.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.greenrobot.eventbus.EventBus;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Fragment base of the app. When its view is made it binds the ButterKnife views, registers on
 * EventBus when isUseEventBus and calls initPUserInfo and initViewsAndEvents; lazyInit runs the
 * first time the fragment is shown (resumed).
 */
public abstract class QuickFragment extends Fragment {

    protected String TAG = getClass().getSimpleName();
    protected FragmentActivity mActivity;

    private View mRootView;
    private Bundle mSavedState;
    private boolean mLazyDone;
    private Unbinder mUnbinder;
    private Dialog mProgress;
    private Dialog mQuickDialog;

    protected abstract int getContentViewLayoutID();

    protected abstract void initViewsAndEvents(View view, Bundle savedInstanceState);

    public abstract void lazyInit(View view, Bundle savedInstanceState);

    protected abstract void initPUserInfo();

    protected boolean isUseEventBus() {
        return false;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Assumes the host is a FragmentActivity; any other Context fails the cast.
        mActivity = (FragmentActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Not attached here; the fragment manager adds the returned view to the container.
        return inflater.inflate(getContentViewLayoutID(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRootView = view;
        // Kept for lazyInit, which runs later in onResume with the same view and state.
        mSavedState = savedInstanceState;
        mLazyDone = false;
        mUnbinder = ButterKnife.bind(this, view);
        // When the view is recreated the fragment is still registered, and this check stops a
        // second registration.
        if (isUseEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initPUserInfo();
        initViewsAndEvents(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // mRootView is null until the first view exists. mLazyDone makes later resumes of the same
        // view skip lazyInit.
        if (!mLazyDone && mRootView != null) {
            mLazyDone = true;
            lazyInit(mRootView, mSavedState);
        }
    }

    @Override
    public void onDestroyView() {
        hideProgress();
        // Dialogs close with the view, while the progress dialog instance is kept for reuse.
        if (mQuickDialog != null && mQuickDialog.isShowing()) {
            mQuickDialog.dismiss();
        }
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Unregistered here rather than in onDestroyView, matching the guarded register in
        // onViewCreated.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    public void showProgress() {
        // Does nothing before onAttach.
        if (mActivity == null) {
            return;
        }
        if (mProgress == null) {
            mProgress = QuickActivity.progressDialog(mActivity);
        }
        if (!mActivity.isFinishing() && !mProgress.isShowing()) {
            mProgress.show();
        }
    }

    public void hideProgress() {
        if (mProgress != null && mProgress.isShowing()) {
            mProgress.dismiss();
        }
    }

    public void toast(String msg) {
        if (mActivity != null) {
            Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
        }
    }

    public void showTwoBtnDialog(String content, String left, String right, QuickActivity.IDialogListener listener) {
        showTwoBtnDialog(null, content, left, right, 0, 0, 0, 0, 0, 0, false, listener, null);
    }

    public void showTwoBtnDialog(String title, String content, String left, String right,
                                 int leftColor, int rightColor, int leftBgColor, int rightBgColor,
                                 int titleColor, int contentColor, boolean showTitle,
                                 QuickActivity.IDialogListener listener, DialogInterface.OnDismissListener onDismiss) {
        // Unlike the activity version, nothing is built when the host is missing or finishing.
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }
        // Closes the previous dialog before its reference is replaced.
        if (mQuickDialog != null && mQuickDialog.isShowing()) {
            mQuickDialog.dismiss();
        }
        mQuickDialog = QuickActivity.twoBtnDialog(mActivity, title, content, left, right, leftColor, rightColor,
                leftBgColor, rightBgColor, titleColor, contentColor, showTitle, listener, onDismiss);
        mQuickDialog.show();
    }
}
