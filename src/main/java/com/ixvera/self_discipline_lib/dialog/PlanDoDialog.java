/*
 * Lets the user pick one of two study periods, today or tomorrow, and reports the chosen pair of
 * dates through setOnClick. Building the dialog starts loadData, whose response fills data and
 * replaces the locally computed month/day tab labels with the server's start and end dates. The
 * tabs and the confirm button do nothing until data is set. onCreate also starts a Handler loop
 * that rewrites tv_time every second until onStop clears its queue. On confirm, the selected tab
 * is mapped to (start, end) or (end, after) before the dialog closes.
 */
package com.ixvera.self_discipline_lib.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.self_discipline_lib.R;
import com.ixvera.self_discipline_lib.SelfRequestApi;
import com.ixvera.self_discipline_lib.bean.PlanExecutionBean;
import com.ixvera.ui.base.http.MyBaseResponse;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class PlanDoDialog extends AlertDialog {
    /**
     * Receives the chosen dates; may be null, in which case confirming only dismisses.
     */
    private setOnClick onclick;
    /**
     * Decides which pair tv_garee reports; it starts true, so confirming without touching a tab
     * reports start and end.
     */
    private boolean isNow = true;
    /**
     * Response from loadData; null until the request succeeds, and while null every tab and
     * confirm click returns early.
     */
    private PlanExecutionBean data;
    /**
     * Hold the last pair reported; seeded by loadData with start and end, then overwritten on
     * confirm.
     */
    private String dateOk;
    private String dateNext;
    private TextView tv_next;
    private TextView tv_now;

    public interface setOnClick {
        void onClick(String dateOk, String dateNext
        );
    }

    Activity mActivity;

    /**
     * The request begins here, before show() or onCreate run, so it is already in flight while the
     * dialog is being built.
     */
    public PlanDoDialog(Activity context, setOnClick onclick) {
        super(context, R.style.dialog_custom);
        mActivity = context;
        this.onclick = onclick;
        loadData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_plan_do_date);
        Calendar calendar = Calendar.getInstance();
        // Adding zero days leaves the calendar at the current moment; the same calendar is
        // advanced one day below to get tomorrow.
        calendar.add(Calendar.DAY_OF_MONTH, 0);

        Date date2 = calendar.getTime();

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");  //设置日期格式
        SimpleDateFormat tv = new SimpleDateFormat("yyyy年MM月dd日");  //设置日期格式
        // Month/day with a trailing space, used as placeholder tab text until loadData's response
        // replaces it.
        SimpleDateFormat tv_2 = new SimpleDateFormat("MM/dd ");  //设置日期格式

        tv_time = findViewById(R.id.tv_time);
        tv_time.setText(simpleDateFormat.format(date2));
        tv_now = findViewById(R.id.tv_now);

        tv_now.setText(tv_2.format(date2));
        // Calendar rolls over month and year boundaries, so on the last day of a month the
        // tomorrow tab shows the next month's first day.
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        Date nextDate = calendar.getTime();
        tv_next = findViewById(R.id.tv_next);
        View view_line = findViewById(R.id.view);
        tv_next.setText(tv_2.format(nextDate));
        TextView tv_date = findViewById(R.id.tv_date);
        tv_now.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clicks that arrive before the response are ignored, so isNow and the labels stay
                // as they were.
                if (data == null) {
                    return;
                }
                isNow = true;
                tv_date.setText("系统规定" + data.start + "学习时段为：");
                // The selected tab gets the filled background and white text, and the other tab
                // gets the light background and accent text. The divider view switches to the
                // drawable for that side.
                tv_now.setBackgroundResource(R.drawable.bg_fd864e);
                tv_now.setTextColor(Color.parseColor("#FFFFFF"));
                view_line.setBackgroundResource(R.drawable.bg_do_999_box);
                tv_next.setBackgroundResource(R.drawable.bg_f7eee9);
                tv_next.setTextColor(Color.parseColor("#fd864e"));
            }
        });
        // The initial heading uses the local date; clicking a tab replaces it with data.start or
        // data.end.
        tv_date.setText("系统规定" + tv.format(date2) + "学习时段为：");
        tv_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (data == null) {
                    return;
                }
                isNow = false;
                tv_date.setText("系统规定" + data.end + "学习时段为：");
                tv_next.setBackgroundResource(R.drawable.bg_fd864e);
                tv_next.setTextColor(Color.parseColor("#FFFFFF"));
                view_line.setBackgroundResource(R.drawable.bg_do_right_999_box);
                tv_now.setBackgroundResource(R.drawable.bg_f7eee9);
                tv_now.setTextColor(Color.parseColor("#fd864e"));
            }
        });
        TextView tv_garee = findViewById(R.id.tv_garee);
        TextView tv_cancel = findViewById(R.id.tv_cancel);

        if (tv_garee != null) {
            tv_garee.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (data == null) {
                        return;
                    }
                    // isNow picks the pair: today yields (start, end), and tomorrow shifts one
                    // step to (end, after).
                    if (onclick != null) {
                        if (isNow) {
                            dateOk = data.start;
                            dateNext = data.end;
                        } else {
                            dateOk = data.end;
                            dateNext = data.after;
                        }
                        onclick.onClick(dateOk, dateNext);
                    }
                    // Dismisses even with no listener, but never while data is null, because of
                    // the early return above.
                    dismiss();
                }
            });
        }

        if (tv_cancel != null) {
            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
        // A transparent window background lets the layout's own shape show through.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        setCanceledOnTouchOutside(false);
        // Back still closes the dialog: the key listener below dismisses on any back event and
        // consumes it, while touches outside are ignored.
        setCancelable(false);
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

        // Starts the clock loop; each handled message posts the next one a second later.
        handler.sendEmptyMessageDelayed(0, 1000);
        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    @Override
    public void show() {
        super.show();
    }

    /**
     * Does the same as tapping the close icon; the View parameter fits a click-handler signature.
     */
    public void close(View view) {
        dismiss();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The clock stops with the dialog.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * On failure nothing is assigned, so data stays null and only the close and cancel controls
     * respond.
     */
    public void loadData() {
        ProRequest.get(mActivity).setUrl(SelfRequestApi.getUrl("/api/v1/63156a7256d5a"))
                .build().postAsync(new ICallback<MyBaseResponse<PlanExecutionBean>>() {
            @Override
            public void onSuccess(MyBaseResponse<PlanExecutionBean> bean) {
                Log.e("阿达达", "onSuccess: ");
                if (bean.isSucc()) {
                    data = bean.data;
                    dateOk = data.start;
                    dateNext = data.end;
                    // Each date is split on '-' and parts 1 and 2 are kept, so a year-month-day
                    // value shows as month/day. Each date needs at least three parts. tv_now gets
                    // start and tv_next gets end.
                    String[] splitOk = dateNext.split("-");
                    String[] splitTwo = dateOk.split("-");
                    tv_now.setText(splitTwo[1] + "/" + splitTwo[2]);
                    tv_next.setText(splitOk[1] + "/" + splitOk[2]);
                }
            }

            @Override
            public void onFail(int errorCode, String msg) {

            }
        });
    }

    /**
     * Kept as a field because the Handler rewrites it on every tick.
     */
    TextView tv_time;
    // Refreshes the clock text once a second
    private Handler handler = new Handler() {
        // Formats the current time with the same pattern used in onCreate, then reschedules
        // itself, so the loop ends only when onStop removes pending messages. The Handler runs on
        // the Looper of the thread that created the dialog.
        @Override
        public void handleMessage(Message msg) {
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.DAY_OF_MONTH, 0);

            Date date2 = calendar.getTime();

            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");  //设置日期格式
            tv_time.setText(simpleDateFormat.format(date2));
            handler.sendEmptyMessageDelayed(0, 1000);
        }
    };

}
