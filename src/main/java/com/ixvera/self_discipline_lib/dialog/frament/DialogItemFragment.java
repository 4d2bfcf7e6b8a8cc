/*
 * Shows and edits one study period: the entry at mPosition in the shared list
 * StudyTimeUpadteDialog.mDataList. Edits are written straight back into that same entry. The first
 * set-up also converts the entry's fields in place, so it must run once per entry while the list
 * still holds unconverted values. Text watchers on the end-time and rest-time fields keep the
 * entry in sync. The +/- buttons rewrite those fields through TimeUtils, which in turn fires the
 * watchers.
 */
package com.ixvera.self_discipline_lib.dialog.frament;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.self_discipline_lib.R;
import com.ixvera.self_discipline_lib.R2;
import com.ixvera.self_discipline_lib.dialog.StudyTimeUpadteDialog;
import com.ixvera.ui.base.BaseFragment;
import com.ixvera.ui.base.utils.TimeUtils;

public class DialogItemFragment extends BaseFragment {


    @BindView(R2.id.edt_start_time)
    TextView edt_start_time;
    @BindView(R2.id.edt_time)
    TextView edt_time;
    @BindView(R2.id.edt_end_time)
    TextView edt_end_time;
    @BindView(R2.id.iv_end_cut)
    ImageView iv_end_cut;
    @BindView(R2.id.iv_time_add)
    ImageView iv_time_add;
    @BindView(R2.id.iv_time_cut)
    ImageView iv_time_cut;
    @BindView(R2.id.tv_title)
    TextView tv_title;
    @BindView(R2.id.tv_content)
    TextView tv_content;


    /**
     * Index into StudyTimeUpadteDialog.mDataList. It stays 0 when the no-argument constructor is
     * used.
     */
    private int mPosition;

    /**
     * The framework recreates the page with this constructor after the activity was recreated.
     */
    public DialogItemFragment() {
    }

    public DialogItemFragment(int position) {
        mPosition = position;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_dialog_item;
    }

    /**
     * Scratch value for the rest-time watcher. It holds the "HH,mm" form before it is stored in
     * the entry.
     */
    private String rest_time = "";

    @Override
    protected void initViewsAndEvents(View rootView, Bundle savedInstanceState) {
        // A page that the framework restores with the recreated activity has lost its dialog, and
        // the first set-up already converted its entry, so it stays empty.
        if (savedInstanceState != null) {
            return;
        }
        tv_title.setText(StudyTimeUpadteDialog.mDataList.get(mPosition).label_name);
        tv_content.setText("- 学习时段" + StudyTimeUpadteDialog.mDataList.get(mPosition).examination_info + " -");
        // A ':' in valid_start_time selects this branch: start and end are shown unchanged, and
        // valid_rest_time is read as a count of seconds. Otherwise start and end go through
        // TimeUtils.Hourmin for display, and valid_rest_time is expected in "HH,mm" form.
        if (StudyTimeUpadteDialog.mDataList.get(mPosition).valid_start_time.contains(":")) {
            edt_start_time.setText(StudyTimeUpadteDialog.mDataList.get(mPosition).valid_start_time);
            edt_end_time.setText(StudyTimeUpadteDialog.mDataList.get(mPosition).valid_end_time);
            // valid_rest_time must be a decimal integer string here, or parseInt throws.
            int sec = Integer.parseInt(StudyTimeUpadteDialog.mDataList.get(mPosition).valid_rest_time);
            // Seconds are split into whole hours and leftover minutes, each padded to two digits.
            // For example, 5400 becomes "01:30", and 45296 becomes "12:34" with its remaining 56
            // seconds dropped.
            int time = sec / 3600;
            String hour = "";
            String min = "";
            if (time < 10) {
                hour = "0" + time;
            } else {
                hour = "" + time;
            }
            time = sec % 3600 / 60;
            if (time < 10) {
                min = "0" + time;
            } else {
                min = "" + time;
            }
            edt_time.setText(hour + ":" + min);

            // The entry is overwritten in "HH,mm" form, so 5400 becomes "01,30" and the seconds
            // value is gone after the first set-up.
            StudyTimeUpadteDialog.mDataList.get(mPosition).valid_rest_time = hour + "," + min;
        } else {
            edt_start_time.setText(TimeUtils.Hourmin(StudyTimeUpadteDialog.mDataList.get(mPosition).valid_start_time));
            edt_end_time.setText(TimeUtils.Hourmin(StudyTimeUpadteDialog.mDataList.get(mPosition).valid_end_time));
            if (StudyTimeUpadteDialog.mDataList.get(mPosition).valid_rest_time != null) {
                // The value must contain a comma, as in "01,30", which is shown as "01:30".
                // Without a comma, arr[1] is out of range.
                String[] arr = StudyTimeUpadteDialog.mDataList.get(mPosition).valid_rest_time.split(",");
                edt_time.setText(arr[0] + ":" + arr[1]);
            }

            // The display above was set from the original values before these lines replace start
            // and end with their TimeUtils.YMDHMS form.
            StudyTimeUpadteDialog.mDataList.get(mPosition).valid_start_time = TimeUtils.YMDHMS(StudyTimeUpadteDialog.mDataList.get(mPosition).valid_start_time);

            StudyTimeUpadteDialog.mDataList.get(mPosition).valid_end_time = TimeUtils.YMDHMS(StudyTimeUpadteDialog.mDataList.get(mPosition).valid_end_time);

        }
        Log.d("", TimeUtils.stamptoStringDate() + "initViewsAndEvents: ");


        // The watcher is added after the initial setText calls, so loading the entry does not
        // trigger it. After that, every change overwrites valid_end_time and replaces the form
        // written above.
        edt_end_time.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each change, including the +/- buttons, stores the displayed end time "HH:mm";
                // the server places it on the period's own day, not the device's today.
                StudyTimeUpadteDialog.mDataList.get(mPosition).valid_end_time = edt_end_time.getText().toString().trim();
            }
        });

        edt_time.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Converts the displayed "HH:mm" to "HH,mm", so "02:15" becomes "02,15". Empty
                // text is stored as "", but non-empty text must contain ':' or substring throws.
                rest_time = edt_time.getText().toString().trim();
                if (!TextUtils.isEmpty(edt_time.getText().toString().trim())) {
                    rest_time = rest_time.substring(0, rest_time.indexOf(":")) + "," + rest_time.substring(rest_time.indexOf(":") + 1, rest_time.length());
                }

                StudyTimeUpadteDialog.mDataList.get(mPosition).valid_rest_time = rest_time;
            }
        });

    }

    @Override
    public void lazyInit(View rootView, Bundle savedInstanceState) {

    }

    @OnClick({R2.id.iv_end_add, R2.id.iv_end_cut, R2.id.iv_time_add, R2.id.iv_time_cut})
    public void onViewClicked(View view) {
        int id = view.getId();
        // Each button replaces one field with the TimeUtils result for a step of 1, and that
        // field's watcher then stores it in the entry. The start time has no buttons.
        if (id == R.id.iv_end_add) {
            edt_end_time.setText(TimeUtils.getTimeAdd(edt_end_time.getText().toString(), 1));
        } else if (id == R.id.iv_end_cut) {
            edt_end_time.setText(TimeUtils.getTimeCut(edt_end_time.getText().toString(), 1));
        } else if (id == R.id.iv_time_add) {
            edt_time.setText(TimeUtils.getTimeAdd(edt_time.getText().toString(), 1));
        } else if (id == R.id.iv_time_cut) {
            edt_time.setText(TimeUtils.getTimeCut(edt_time.getText().toString(), 1));
        }
    }
}
