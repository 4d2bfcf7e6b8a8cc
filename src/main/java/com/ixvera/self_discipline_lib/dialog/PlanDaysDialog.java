/*
 * Shows the dialog_plan_days layout as a non-cancelable prompt: confirm runs the caller's optional
 * callback and closes, and cancel only closes. It also builds a TreatyPresenter on the activity at
 * construction. getConfig asks that presenter for configuration of a given type and registers this
 * dialog as the IAgreementView that receives the TreatyBean result.
 */
package com.ixvera.self_discipline_lib.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.ixvera.self_discipline_lib.R;
import com.ixvera.ui.base.bean.IAgreementView;
import com.ixvera.ui.base.bean.TreatyBean;
import com.ixvera.ui.base.presenter.TreatyPresenter;

public class PlanDaysDialog extends AlertDialog implements IAgreementView {
    Activity mActivity;

    private setOnClick onclick;
    /**
     * Created in the constructor, so it exists before onCreate and before any getConfig call.
     */
    private TreatyPresenter treatyPresenter;

    public PlanDaysDialog(Activity activity, setOnClick onClick) {
        super(activity, R.style.dialog_custom);
        this.mActivity = activity;
        this.onclick = onClick;
        treatyPresenter = new TreatyPresenter(activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_plan_days);

        TextView mTvConfirm = findViewById(R.id.tv_garee);

        TextView mTvCancel = findViewById(R.id.tv_cancel);
        if (mTvConfirm != null) {
            mTvConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The callback runs before dismiss is called.
                    if (onclick!=null){
                        onclick.onClick();
                    }
                    dismiss();
                }
            });
        }
        if (mTvCancel != null) {
            mTvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    dismiss();
                }
            });
        }


        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // 允许对话框内的输入框弹出软键盘
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        // Outside touches and the default cancel paths are off, so the buttons, the back key and
        // close are what dismiss it.
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Back closes the dialog without the callback, as cancel does; returning true
                // consumes the key, since setCancelable(false) disables the default.
                if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                    dismiss();
                    return true;
                }
                return false;
            }
        });
    }

    private void getConfig(int type) {
        treatyPresenter.getConfig(type, this);
    }

    @Override
    public void show() {
        super.show();
    }

    public void close(View view) {


        dismiss();
    }

    @Override
    public void agreementCallBack(TreatyBean data) {

    }

    public interface setOnClick {
        void onClick();
    }
}
