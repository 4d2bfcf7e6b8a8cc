/*
 * Shows a bottom popup with two wheels, hours 0–23 and minutes 0–59, both starting at position 0.
 * Finish reports the choice to the setOnClick callback as a zero-padded "HH:mm" string and
 * dismisses. Cancel only dismisses. The click handling comes from ButterKnife binding in onCreate,
 * which also builds the wheels.
 */
package com.ixvera.self_discipline_lib.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.self_discipline_lib.R;
import com.ixvera.self_discipline_lib.R2;
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.adapter.NumericWheelAdapter;
import com.contrarywind.view.WheelView;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.ArrayList;
import java.util.List;

public class TimeSelectDialog extends BottomPopupView {

    private setOnClick onclick;
    private WheelView hour, min;

    public TimeSelectDialog(@NonNull Context context, setOnClick onclick) {
        super(context);
        this.onclick = onclick;
    }


    @Override
    protected int getImplLayoutId() {
        // BottomPopupView inflates this layout. It must contain the hour and min wheels and the
        // tv_finish and tv_cancel views.
        return R.layout.dialog_time_list;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Connects onClick to tv_finish and tv_cancel through TimeSelectDialog_ViewBinding.
        ButterKnife.bind(this);
        hour = findViewById(R.id.hour);
        min = findViewById(R.id.min);
        hour.setAdapter(new NumericWheelAdapter(0, 23));// 设置"小时"的显示数据
        hour.setTextColorCenter(Color.parseColor("#4F7D96"));
        hour.setCurrentItem(0);
        hour.setDividerColor(Color.parseColor("#ffffff"));

        // The list runs from 0 to 59, so each item's position equals its value. onClick relies on
        // this when it reads getCurrentItem().
        List<Integer> minList = new ArrayList<>();
        for (int i = 0; i < 60; i++) {
            minList.add(i);
        }
        min.setAdapter(new ArrayWheelAdapter(minList));
        min.setCurrentItem(0);
        min.setTextColorCenter(Color.parseColor("#4F7D96"));
        min.setDividerColor(Color.parseColor("#ffffff"));


    }

    @OnClick({R2.id.tv_finish, R2.id.tv_cancel})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_finish) {
            if (onclick != null) {
                // Positions equal values because both ranges start at 0. Values below 10 get a
                // leading zero: hour 7 with minute 5 gives "07:05", and hour 14 with minute 30
                // gives "14:30".
                if (hour.getCurrentItem() < 10) {
                    onclick.onClick("0" + hour.getCurrentItem() + ":" + (min.getCurrentItem() < 10 ? "0" + min.getCurrentItem() : "" + min.getCurrentItem()));
                } else {
                    onclick.onClick(hour.getCurrentItem() + ":" + (min.getCurrentItem() < 10 ? "0" + min.getCurrentItem() : "" + min.getCurrentItem()));
                }
            }
            // Finish dismisses even when no callback was supplied.
            dismiss();
        } else if (id == R.id.tv_cancel) {
            dismiss();
        }
    }


    public interface setOnClick {
        /**
         * 保存时间
         *
         * @param time
         */
        void onClick(String time);

    }


}
