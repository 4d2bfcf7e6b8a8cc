package com.ixvera.base.pickercity.bean;

import com.contrarywind.interfaces.IPickerViewData;


/**
 * One area level entry of the region / option tree; the picker wheel shows its name.
 */
public class AreaBean implements IPickerViewData {

    public String id;
    public String name;

    @Override
    public String getPickerViewText() {
        return name;
    }
}
