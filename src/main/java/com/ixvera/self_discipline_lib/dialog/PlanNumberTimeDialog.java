/*
 * Shows a count fetched from the server and offers two actions. Confirm posts
 * HomeChangPagerEvent(4), routes to "/home/MainActivity" through ARouter and dismisses. Cancel
 * sends userNumberLabel(2), and only a successful reply calls the listener and dismisses. onCreate
 * sends userNumberLabel(1) to fill the count, and hides cancel when the count is zero or less.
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

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.self_discipline_lib.R;
import com.ixvera.self_discipline_lib.SelfRequestApi;
import com.ixvera.ui.base.bean.BaseBean;
import com.ixvera.ui.base.event.HomeChangPagerEvent;

import org.greenrobot.eventbus.EventBus;

public class PlanNumberTimeDialog extends AlertDialog {
    private setOnClick onclick;
    private TextView tv_next;
    private TextView tvCancel;

    public interface setOnClick {
        void onClick(
        );
    }

    Activity mActivity;

    public PlanNumberTimeDialog(Activity context, setOnClick onclick) {
        super(context, R.style.dialog_custom);
        mActivity = context;
        this.onclick = onclick;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_plan_number_time);

        TextView tv_garee = findViewById(R.id.tv_garee);
        tv_next = findViewById(R.id.tv_next);
        tvCancel = findViewById(R.id.tv_cancel);

        if (tv_garee != null) {
            tv_garee.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The event is posted before navigating, and the dialog is dismissed last.
                    EventBus.getDefault().post(new HomeChangPagerEvent(4));
                    ARouter.getInstance().build("/home/MainActivity").navigation();
                    PlanNumberTimeDialog.this.dismiss();
                }
            });
        }

        if (tvCancel != null) {
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancel does not dismiss directly; the dialog stays open if the request fails
                    // or the reply code is not 1.
                    userNumberLabel(2);
                }
            });
        }
        userNumberLabel(1);
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        // Unlike the sibling dialogs, this one closes on a touch outside as well as on back.
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        setOnKeyListener(new DialogInterface.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                    dismiss();
                    return true;
                } else {
                    return false;
                }
            }
        });

    }

    @Override
    public void show() {
        super.show();
    }


    /**
     * Always sends type "1" with the given code. Code 1 fetches the count and code 2 is the cancel
     * action; both replies go through one callback that branches on the captured code.
     */
    public void userNumberLabel(int code) {
        ProRequest.get(mActivity).setUrl(SelfRequestApi.getUrl("/api/v1/62a956ff6a8be"))
                .addParam("type", "1").addParam("code", code)
                .build().postAsync(true, new ICallback<BaseBean<Object>>() {
            @Override
            public void onSuccess(BaseBean<Object> bean) {
                if (bean.code == 1) {
                    if (code == 2) {
                        if (onclick != null)
                            onclick.onClick();
                        dismiss();
                    } else {
                        // The payload is cast to Double, so the reply must carry a number;
                        // intValue drops any fraction, so 3.0 becomes 3.
                        Double count = (Double) bean.data;
                        int number = count.intValue();
                        if (number > 0) {
                            tv_next.setText(number + "次");
                        } else {
                            // With no positive count, the cancel action is hidden and only confirm
                            // remains.
                            tvCancel.setVisibility(View.GONE);
                        }
                    }
                }
            }

            @Override
            public void onFail(int errorCode, String msg) {

            }
        });
    }
}
