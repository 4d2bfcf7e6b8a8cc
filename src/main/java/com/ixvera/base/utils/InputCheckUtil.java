package com.ixvera.base.utils;

import android.app.Activity;
import android.text.InputFilter;
import android.widget.EditText;

import java.util.regex.Pattern;

/**
 * Input checks: phone numbers, symbol filtering, masking.
 */
public class InputCheckUtil {

    /**
     * Anything other than letters, digits and Chinese characters.
     */
    private static final Pattern SYMBOL = Pattern.compile("[^a-zA-Z0-9\\u4E00-\\u9FA5]");

    public static boolean checkPhoneNum(String phone) {
        return StringUtils.isMobileNO(phone);
    }

    /**
     * Keeps symbols, spaces and emoji out of the field: only letters, digits and Chinese
     * characters can be typed or pasted. The field's other filters (e.g. max length) stay.
     */
    public static void filterSymbol(EditText editText, Activity activity) {
        if (editText == null) {
            return;
        }
        InputFilter symbolFilter = (source, start, end, dest, dstart, dend) -> {
            CharSequence typed = source.subSequence(start, end);
            String kept = SYMBOL.matcher(typed).replaceAll("");
            return kept.contentEquals(typed) ? null : kept;
        };
        InputFilter[] old = editText.getFilters();
        InputFilter[] filters = new InputFilter[old.length + 1];
        System.arraycopy(old, 0, filters, 0, old.length);
        filters[old.length] = symbolFilter;
        editText.setFilters(filters);
    }

    /**
     * 13812345678 -> 138****5678; shorter values are returned as they are.
     */
    public static String changPhoneNumber(String phone) {
        if (phone == null || phone.length() < 11) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }
}
