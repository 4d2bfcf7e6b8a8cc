package com.ixvera.base.pickercity.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * One province level entry of the region / option tree; the picker wheel shows its name.
 */
public class ProvinceBean implements IPickerViewData {

    public String id;
    public String name;

    /** The next level down (a province's cities, a city's districts). */
    public List<CityBean> city;

    @Override
    public String getPickerViewText() {
        return name;
    }
}
