/*
 * Flattens a province list into the parallel lists an options picker needs, then returns the built
 * picker for the caller to show. The three public entry points differ only in how many wheels they
 * feed: one, two or three. On confirm, the selected indices are looked up in the same lists that
 * fed the wheels. Each index is range-checked and the picked entries are copied into a fresh
 * AddressInfo for the listener. Fields for unused wheels stay null.
 */
package com.ixvera.base.pickercity;

import android.app.Activity;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.ixvera.base.pickercity.bean.AreaBean;
import com.ixvera.base.pickercity.bean.CityBean;
import com.ixvera.base.pickercity.bean.ProvinceBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the app's option pickers over a province/city/area tree. The picker is returned
 * unshown; confirming hands the picked entries to the listener as an AddressInfo.
 */
public class PickerUtil {

    /**
     * A single shared instance. It holds no state, and each picker keeps its own lists.
     */
    private static final PickerUtil INSTANCE = new PickerUtil();

    public static PickerUtil getInstance() {
        return INSTANCE;
    }

    /**
     * Two wheels: province, then its cities.
     */
    public OptionsPickerView initCityPicker(Activity activity, List<ProvinceBean> data, OnCityClickListener listener) {
        return build(activity, data, 2, listener);
    }

    /**
     * One wheel: provinces.
     */
    public OptionsPickerView initProvincePicker(Activity activity, List<ProvinceBean> data, OnCityClickListener listener) {
        return build(activity, data, 1, listener);
    }

    /**
     * Three wheels over the day/hour/minute tree: day in proviceName, hour in cityName, minute
     * in districtName.
     */
    public OptionsPickerView initDatePicker(Activity activity, List<ProvinceBean> data, OnCityClickListener listener) {
        return build(activity, data, 3, listener);
    }

    private OptionsPickerView build(Activity activity, List<ProvinceBean> data, int levels, OnCityClickListener listener) {
        // A null list becomes an empty one, which gives a picker with no entries.
        final List<ProvinceBean> provinces = data == null ? new ArrayList<>() : data;
        final List<List<Object>> cities = new ArrayList<>();
        final List<List<List<Object>>> areas = new ArrayList<>();
        // Each province adds exactly one city list and one area list, even when they are empty.
        // This keeps index i in cities and areas matched to provinces.get(i).
        for (ProvinceBean province : provinces) {
            List<Object> cityList = new ArrayList<>();
            List<List<Object>> areaList = new ArrayList<>();
            if (province.city != null) {
                for (CityBean city : province.city) {
                    cityList.add(city);
                    // Copies the district list as Object entries. For example, a city with 3
                    // districts adds a 3-item list, and a null list adds an empty one.
                    areaList.add(city.city == null ? new ArrayList<>() : new ArrayList<Object>(city.city));
                }
            }
            cities.add(cityList);
            areas.add(areaList);
        }
        OptionsPickerView<Object> picker = new OptionsPickerBuilder(activity, (options1, options2, options3, v) -> {
            // A missing listener or an out-of-range province index drops the selection silently.
            if (listener == null || options1 < 0 || options1 >= provinces.size()) {
                return;
            }
            AddressInfo info = new AddressInfo();
            ProvinceBean province = provinces.get(options1);
            info.proviceName = province.name;
            info.province_id = province.id;
            // Deeper levels are read only when that many wheels were fed and the index fits the
            // list for the chosen province.
            if (levels >= 2 && options2 >= 0 && options2 < cities.get(options1).size()) {
                CityBean city = (CityBean) cities.get(options1).get(options2);
                info.cityName = city.name;
                info.city_id = city.id;
                List<Object> areaList = areas.get(options1).get(options2);
                if (levels >= 3 && options3 >= 0 && options3 < areaList.size()) {
                    AreaBean area = (AreaBean) areaList.get(options3);
                    info.districtName = area.name;
                    info.district_id = area.id;
                }
            }
            listener.onCityClick(info);
        }).build();
        // Copied as Object so all three wheel levels share one element type.
        List<Object> first = new ArrayList<Object>(provinces);
        if (levels == 1) {
            picker.setPicker(first);
        } else if (levels == 2) {
            picker.setPicker(first, cities);
        } else {
            // Any levels value above 2 feeds three wheels.
            picker.setPicker(first, cities, areas);
        }
        return picker;
    }

    public interface OnCityClickListener {
        void onCityClick(AddressInfo addressInfo);
    }
}
