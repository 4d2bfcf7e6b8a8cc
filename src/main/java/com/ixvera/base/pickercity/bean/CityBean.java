package com.ixvera.base.pickercity.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * One city level entry of the region / option tree; the picker wheel shows its name.
 */
public class CityBean implements IPickerViewData {

    public String id;
    public String name;

    /** The next level down (a province's cities, a city's districts). */
    public List<AreaBean> city;

    @Override
    public String getPickerViewText() {
        return name;
    }
}
