package com.contrarywind.interfaces;

/**
 * Stand-in for WheelView's IPickerViewData, written for this project: an item that tells the
 * text a wheel shows for it.
 */
public interface IPickerViewData {
    String getPickerViewText();
}
