/*
 * Also holds the shared dialog and title-bar helpers. The progress dialog is made once and reused.
 * The two-button dialog is rebuilt on every call, and the previous one is dismissed before it is
 * replaced. The static progressDialog and twoBtnDialog factories are package-visible so
 * QuickFragment builds the same dialogs. onDestroy closes both dialogs, unregisters from EventBus
 * and unbinds ButterKnife before the superclass runs.
 */
package com.ixvera.base.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.BarUtils;
import com.ixvera.ui.base.R;

import org.greenrobot.eventbus.EventBus;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Activity base of the app. Inside onCreate it reads the intent, sets the content view (under the
 * default title bar when isLoadDefaultTitleBar), binds the ButterKnife views, registers on
 * EventBus when isUseEventBus, and then calls initPUserInfo and initViewsAndEvents.
 */
public abstract class QuickActivity extends AppCompatActivity {

    public interface IDialogListener {
        void leftClick();

        void rightClick();
    }

    /**
     * Simple class name of the concrete subclass, taken when the instance is created.
     */
    protected String TAG = getClass().getSimpleName();
    /**
     * Set to this in onCreate, before any subclass hook runs.
     */
    protected Activity mActivity;
    /**
     * The default title bar; null when the screen has none.
     */
    protected TitleBar actionBar;

    private Unbinder mUnbinder;
    /**
     * Created on the first showProgress call and kept for the lifetime of the activity.
     */
    private Dialog mProgress;
    /**
     * At most one two-button dialog is tracked, and a newer one replaces it.
     */
    private Dialog mQuickDialog;

    protected abstract int getContentViewLayoutID();

    protected abstract void initViewsAndEvents();

    protected abstract void initPUserInfo();

    /**
     * Runs before getBundleData and before the content view exists, so views cannot be touched
     * here.
     */
    protected void getIntentData(Intent intent) {
    }

    /**
     * Called only when the intent has extras.
     */
    protected void getBundleData(Bundle extras) {
    }

    protected boolean isLoadDefaultTitleBar() {
        return false;
    }

    /**
     * true: the content is drawn under a transparent status bar.
     */
    protected boolean setStatusBarTrans() {
        return false;
    }

    protected boolean isUseEventBus() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        getIntentData(getIntent());
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            getBundleData(extras);
        }
        // Applied before the content view is set.
        if (setStatusBarTrans()) {
            BarUtils.transparentStatusBar(this);
        }
        if (isLoadDefaultTitleBar()) {
            // Vertical root: the title bar keeps its own height, and the content takes all
            // remaining space through height 0 and weight 1.
            LinearLayout root = new LinearLayout(this);
            root.setOrientation(LinearLayout.VERTICAL);
            View bar = LayoutInflater.from(this).inflate(R.layout.layout_quick_title_bar, root, false);
            root.addView(bar);
            View content = LayoutInflater.from(this).inflate(getContentViewLayoutID(), root, false);
            root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
            setContentView(root);
            // Wraps the inflated bar view, whose back area finishes this activity.
            actionBar = new TitleBar(this, bar);
        } else {
            setContentView(getContentViewLayoutID());
        }
        // Runs after setContentView because ButterKnife looks up views in the content that is
        // already set.
        mUnbinder = ButterKnife.bind(this);
        // The isRegistered check avoids a second registration, which EventBus rejects with an
        // exception.
        if (isUseEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Both hooks run last, so subclasses see intent data, bound views and the title bar
        // already in place.
        initPUserInfo();
        initViewsAndEvents();
    }

    @Override
    protected void onDestroy() {
        // Dialogs are closed while the window still exists.
        hideProgress();
        dismissQuickDialog();
        // Checks the registration itself rather than isUseEventBus, so any registration is undone.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        super.onDestroy();
    }

    public void showProgress() {
        if (mProgress == null) {
            mProgress = progressDialog(this);
        }
        // Skips showing on a finishing activity, and a dialog that is already visible is not shown
        // twice.
        if (!isFinishing() && !mProgress.isShowing()) {
            mProgress.show();
        }
    }

    public void hideProgress() {
        if (mProgress != null && mProgress.isShowing()) {
            mProgress.dismiss();
        }
    }

    public void toast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Moves the view down by the status bar height (screens drawn under the status bar).
     */
    protected void addTopMargin(View view) {
        BarUtils.addMarginTopEqualStatusBarHeight(view);
    }

    public void dismissQuickDialog() {
        if (mQuickDialog != null && mQuickDialog.isShowing()) {
            mQuickDialog.dismiss();
        }
    }

    /**
     * Message with two buttons and no title.
     */
    public void showTwoBtnDialog(String content, String left, String right, IDialogListener listener) {
        // Zeros keep the layout's colours, and showTitle false hides the title.
        showTwoBtnDialog(null, content, left, right, 0, 0, 0, 0, 0, 0, false, listener, null);
    }

    /**
     * Title and message with two buttons. The colours are colour resources (0 = default); either
     * button closes the dialog and then calls the listener.
     */
    public void showTwoBtnDialog(String title, String content, String left, String right,
                                 int leftColor, int rightColor, int leftBgColor, int rightBgColor,
                                 int titleColor, int contentColor, boolean showTitle,
                                 IDialogListener listener, DialogInterface.OnDismissListener onDismiss) {
        // Closes the current dialog before the field is overwritten. Otherwise it would stay on
        // screen with no reference left to dismiss it.
        dismissQuickDialog();
        mQuickDialog = twoBtnDialog(this, title, content, left, right, leftColor, rightColor, leftBgColor,
                rightBgColor, titleColor, contentColor, showTitle, listener, onDismiss);
        // When the activity is finishing, the dialog is still built and stored but not shown.
        if (!isFinishing()) {
            mQuickDialog.show();
        }
    }

    /**
     * Package-visible so QuickFragment can reuse it. The window has no title and a transparent
     * background, so only the spinner is visible, and touching outside does not close it.
     */
    static Dialog progressDialog(Context context) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        ProgressBar bar = new ProgressBar(context);
        dialog.setContentView(bar);
        dialog.setCanceledOnTouchOutside(false);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return dialog;
    }

    static Dialog twoBtnDialog(Context context, String title, String content, String left, String right,
                               int leftColor, int rightColor, int leftBgColor, int rightBgColor,
                               int titleColor, int contentColor, boolean showTitle,
                               IDialogListener listener, DialogInterface.OnDismissListener onDismiss) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Inflated without a parent; setContentView places it in the dialog window.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_quick_two_btn, null);
        TextView tvTitle = view.findViewById(R.id.tv_dialog_title);
        TextView tvContent = view.findViewById(R.id.tv_dialog_content);
        TextView tvLeft = view.findViewById(R.id.tv_dialog_left);
        TextView tvRight = view.findViewById(R.id.tv_dialog_right);
        tvTitle.setText(title);
        // The title shows only when showTitle is true and the text is non-empty. Empty content
        // hides its view as well.
        tvTitle.setVisibility(showTitle && !TextUtils.isEmpty(title) ? View.VISIBLE : View.GONE);
        tvContent.setText(content);
        tvContent.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
        tvLeft.setText(left);
        tvRight.setText(right);
        // Resource ids are non-zero, so 0 means "no colour". For example, titleColor 0 keeps the
        // layout's colour.
        if (titleColor != 0) tvTitle.setTextColor(ContextCompat.getColor(context, titleColor));
        if (contentColor != 0) tvContent.setTextColor(ContextCompat.getColor(context, contentColor));
        if (leftColor != 0) tvLeft.setTextColor(ContextCompat.getColor(context, leftColor));
        if (rightColor != 0) tvRight.setTextColor(ContextCompat.getColor(context, rightColor));
        if (leftBgColor != 0) tvLeft.setBackgroundColor(ContextCompat.getColor(context, leftBgColor));
        if (rightBgColor != 0) tvRight.setBackgroundColor(ContextCompat.getColor(context, rightBgColor));
        tvLeft.setOnClickListener(v -> {
            // The dialog is dismissed whichever button is pressed. A null listener just closes it.
            dialog.dismiss();
            if (listener != null) listener.leftClick();
        });
        tvRight.setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null) listener.rightClick();
        });
        dialog.setContentView(view);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // A null onDismiss leaves no dismiss listener set.
        dialog.setOnDismissListener(onDismiss);
        return dialog;
    }

    /**
     * The default title bar: back area (finishes the screen), centre title and right text.
     */
    public static class TitleBar {
        private final TextView centerTitle;
        private final TextView rightTitle;

        TitleBar(Activity activity, View bar) {
            centerTitle = bar.findViewById(R.id.center_title);
            rightTitle = bar.findViewById(R.id.right_title);
            // The back area finishes the activity passed in.
            bar.findViewById(R.id.rl_back).setOnClickListener(v -> activity.finish());
        }

        public void setCenterText(String text) {
            centerTitle.setText(text);
        }

        /**
         * Setting any right text makes the view visible.
         */
        public void setRightText(String text) {
            rightTitle.setText(text);
            rightTitle.setVisibility(View.VISIBLE);
        }

        public void setRightTxtOnClickListener(View.OnClickListener listener) {
            rightTitle.setOnClickListener(listener);
        }
    }
}
