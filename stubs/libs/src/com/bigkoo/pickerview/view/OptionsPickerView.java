package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;
import com.ixvera.yanji.R;

import java.util.List;

/**
 * Stand-in for Android-PickerView's OptionsPickerView, written for this project: up to three
 * linked wheels (options1, options2, options3), the second listing the items of the first's
 * choice and the third those of the second's, each starting on its first item. It shows
 * pickerview_options: a top bar (rv_topbar) with btnCancel, tvTitle and btnSubmit, where
 * btnSubmit returns the data and closes. returnData() hands the selected indexes to the
 * OnOptionsSelectListener.
 */
public class OptionsPickerView<T> extends BasePickerView {

    private final WheelView wheel1, wheel2, wheel3;
    private List<T> items1;
    private List<List<T>> items2;
    private List<List<List<T>>> items3;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        View root = inflateContent(R.layout.pickerview_options);
        root.findViewById(R.id.btnSubmit).setOnClickListener(v -> {
            returnData();
            dismiss();
        });
        root.findViewById(R.id.btnCancel).setOnClickListener(v -> dismiss());
        wheel1 = root.findViewById(R.id.options1);
        wheel2 = root.findViewById(R.id.options2);
        wheel3 = root.findViewById(R.id.options3);
        wheel1.setOnItemSelectedListener(index -> fill2());
        wheel2.setOnItemSelectedListener(index -> fill3());
    }

    public void setTitleText(String text) {
        ((TextView) findViewById(R.id.tvTitle)).setText(text);
    }

    public void setPicker(List<T> options1Items) {
        setPicker(options1Items, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        setPicker(options1Items, options2Items, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        items1 = options1Items;
        items2 = options2Items;
        items3 = options3Items;
        wheel1.setAdapter(new ArrayWheelAdapter<>(items1));
        wheel2.setVisibility(items2 == null ? View.GONE : View.VISIBLE);
        wheel3.setVisibility(items3 == null ? View.GONE : View.VISIBLE);
        fill2();
    }

    private void fill2() {
        int i1 = wheel1.getCurrentItem();
        if (items2 != null && i1 < items2.size()) {
            wheel2.setAdapter(new ArrayWheelAdapter<>(items2.get(i1)));
        }
        fill3();
    }

    private void fill3() {
        int i1 = wheel1.getCurrentItem();
        int i2 = wheel2.getCurrentItem();
        if (items3 != null && i1 < items3.size() && i2 < items3.get(i1).size()) {
            wheel3.setAdapter(new ArrayWheelAdapter<>(items3.get(i1).get(i2)));
        }
    }

    /** Hands the selected indexes to the OnOptionsSelectListener. */
    public void returnData() {
        if (mPickerOptions.optionsSelectListener != null) {
            mPickerOptions.optionsSelectListener.onOptionsSelect(wheel1.getCurrentItem(),
                    wheel2.getCurrentItem(), wheel3.getCurrentItem(), null);
        }
    }
}
