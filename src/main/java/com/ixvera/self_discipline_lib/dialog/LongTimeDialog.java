/*
 * Summary dialog that shows counts of done and undone tasks with a total time, and requests two
 * amounts while it opens. The constructor only stores the values. onCreate writes them into text
 * views and then calls getRewards, whose reply fills tv_next_reward and tv_next_consume. Confirm
 * calls setOnClick.onClick and dismisses; cancel and Back only dismiss.
 */
package com.ixvera.self_discipline_lib.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.self_discipline_lib.R;
import com.ixvera.self_discipline_lib.SelfRequestApi;
import com.ixvera.self_discipline_lib.bean.FinishBean;
import com.ixvera.ui.base.bean.BaseBean;

public class LongTimeDialog extends AlertDialog {
    Activity mActivity;
    private setOnClick onclick;
    private TextView tv_next_reward;
    private TextView tv_next_consume;
    /**
     * A preformatted total duration, shown as it is after the task count.
     */
    private String timeAll;
    private TextView tv_time;
    /**
     * Counts shown in the texts; mDoneNo also decides whether lt_cheoose is made visible.
     */
    private int mDone=0;
    private int mDoneNo=0;

    public LongTimeDialog(Activity mActivity,String timeAll,int mDone,int mDoneNo, setOnClick onclick) {
        super(mActivity, R.style.dialog_custom);
        this.mActivity = mActivity;
        this.onclick = onclick;
        this.timeAll = timeAll;
        this.mDone = mDone;
        this.mDoneNo = mDoneNo;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_long_time);
        TextView careeTextView = (TextView) findViewById(R.id.tv_garee);
        tv_next_reward = (TextView) findViewById(R.id.tv_next_reward);

        TextView tv_done = (TextView) findViewById(R.id.tv_done);
        LinearLayout lt_cheoose = (LinearLayout) findViewById(R.id.lt_cheoose);
        tv_time = (TextView) findViewById(R.id.tv_time);
        // The row is made visible only when there is at least one unfinished task; with zero it
        // keeps whatever visibility the layout gives it.
        if (mDoneNo > 0) {
            lt_cheoose.setVisibility(View.VISIBLE);
        }
        // For example, mDoneNo 2 gives "·有2项任务未完成，消耗", and mDone 3 with timeAll "1h" gives
        // "完成任务3项，总记录时长1h".
        tv_done.setText("·有"+mDoneNo+"项任务未完成，消耗");
        tv_time.setText("完成任务" + mDone + "项，总记录时长" + timeAll);
        tv_next_consume = (TextView) findViewById(R.id.tv_next_consume);
        TextView tvCancel = (TextView) findViewById(R.id.tv_cancel);
        if (careeTextView != null) careeTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onclick != null) {
                    onclick.onClick();
                }
                dismiss();
            }
        });

        if (tvCancel != null)
            tvCancel.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dismiss();
                        }
                    });

        // This must run after tv_next_reward and tv_next_consume are found, because the reply
        // writes into them; each onCreate sends a new request.
        getRewards();

        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        setOnKeyListener(new OnKeyListener() {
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

    public void getRewards() {
        ProRequest.get(mActivity)
                .setUrl(SelfRequestApi.getUrl("/api/v1/62b51ca59864b"))
                .build().postAsync(true, new ICallback<BaseBean<FinishBean>>() {
            @Override
            public void onSuccess(BaseBean<FinishBean> data) {
                // Only code 1 updates the views; any other code leaves the layout's text as it is.
                if (data.code == 1) {

                    // Each string goes through Integer.parseInt, so "20" and "020" both show as
                    // "20银币"; non-numeric text throws NumberFormatException.
                    tv_next_reward.setText(Integer.parseInt(data.data.finish) + "银币");
                    tv_next_consume.setText(Integer.parseInt(data.data.fail) + "银币");
                }
            }

            @Override
            public void onFail(int errCode, String errMsg) {

            }
        });
    }

    /**
     * Called only from the confirm control.
     */
    public interface setOnClick {
        void onClick();

    }

}
