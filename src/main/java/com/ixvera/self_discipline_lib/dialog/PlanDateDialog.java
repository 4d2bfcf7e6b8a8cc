/*
 * Lets the user enter a plan length in days for the label shown as the title, and posts it to the
 * server. In update mode it also shows a detail line, and the cancel button becomes a reset that
 * posts a second request for the label. Either request closes the dialog and notifies the caller
 * only when the server answers with non-null data. The back key and close icon dismiss it; outside
 * touches are ignored.
 */
package com.ixvera.self_discipline_lib.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.self_discipline_lib.R;
import com.ixvera.self_discipline_lib.SelfRequestApi;
import com.luck.picture.lib.utils.ToastUtils;

public class PlanDateDialog extends AlertDialog {
    Activity mActivity;

    private setOnClick onclick;
    /**
     * Set by the caller. When true, onCreate shows the detail line and relabels both buttons.
     */
    private boolean isUpdate;
    /**
     * Shown as the title and sent as the label parameter of both requests.
     */
    private String mLabel;
    private EditText edt_major;


    public PlanDateDialog(Activity activity, boolean isUpdate, String label, setOnClick onClick) {
        super(activity, R.style.dialog_custom);
        this.mActivity = activity;
        this.mLabel = label;
        this.onclick = onClick;
        this.isUpdate = isUpdate;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_plan_date);

        TextView mTvConfirm = findViewById(R.id.tv_garee);

        TextView tv_plan_date_detail = findViewById(R.id.tv_plan_date_detail);
        TextView mTvTitle = findViewById(R.id.tv_title);
        mTvTitle.setText(mLabel);
        ImageView mTvClose = findViewById(R.id.tv_close);
        edt_major = findViewById(R.id.edt_major);
        TextView mTvCancel = findViewById(R.id.tv_cancel);
        // The cancel label set here is also the state the cancel listener reads, so changing this
        // text changes what that button does.
        if (isUpdate) {
            tv_plan_date_detail.setVisibility(View.VISIBLE);
            mTvCancel.setText("重置计划");
            mTvConfirm.setText("重新设置");
        }
        if (mTvConfirm != null) {
            mTvConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only emptiness is checked; "  30 " is passed on as "30", and any other
                    // non-blank text is sent unparsed.
                    if (TextUtils.isEmpty(edt_major.getText().toString().trim())) {
                        ToastUtils.showToast(mActivity, "请输入输入计划完成天数");
                        return;
                    }
                    setDays(edt_major.getText().toString().trim());
                }
            });
        }
        if (mTvCancel != null) {
            mTvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The branch rests on the button's current text. When it shows the reset label
                    // set above in update mode, it triggers resetPlan; any other text just
                    // dismisses.
                    if ("重置计划".equals(mTvCancel.getText().toString())) {
                        resetPlan();
                    } else {
                        dismiss();
                    }
                }
            });
        }
        if (mTvClose != null) {
            mTvClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });
        }

        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // 允许对话框内的输入框弹出软键盘
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                    dismiss();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void show() {
        super.show();
    }

    public void close(View view) {
        dismiss();
    }


    /**
     * Sends label, the day text as date, and a fixed type of 2 to the plan endpoint; the result
     * arrives in the callback below.
     */
    public void setDays(String days) {
        ProRequest.get(mActivity)
                .setUrl(SelfRequestApi.getUrl("/api/v1/62a820021f018"))
                .addParam("label", mLabel)
                .addParam("date", days)
                .addParam("type", "2")
                .build()
                .postAsync(new ICallback<Object>() {

                    @Override
                    public void onSuccess(Object data) {
                        // A null reply counts as no result: the callback is skipped and the dialog
                        // stays open.
                        if (data != null) {
                            if (onclick != null) {
                                onclick.onClick();
                            }
                            dismiss();
                        }

                    }

                    @Override
                    public void onFail(int i, String s) {

                    }
                });
    }

    /**
     * Posts only the label to the reset endpoint. Success is handled as in setDays: on non-null
     * data it notifies the caller and then dismisses.
     */
    public void resetPlan() {
        ProRequest.get(mActivity)
                .setUrl(SelfRequestApi.getUrl("/api/v1/63156b189c179"))
                .addParam("label", mLabel)
                .build()
                .postAsync(new ICallback<Object>() {

                    @Override
                    public void onSuccess(Object data) {
                        if (data != null) {
                            if (onclick != null) {
                                onclick.onClick();
                            }
                            dismiss();
                        }

                    }

                    @Override
                    public void onFail(int i, String s) {

                    }
                });
    }


    /**
     * Fired after either request succeeds, without saying which one; the caller gets no data from
     * the reply.
     */
    public interface setOnClick {
        void onClick();
    }
}
