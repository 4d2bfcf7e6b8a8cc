/*
 * Renders an HTML string into a TextView and makes its links tappable; a null activity, view or
 * text leaves the view untouched.
 */
package com.ixvera.base.utils;

import android.app.Activity;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

/**
 * Shows HTML text in a TextView (formatting and links).
 */
public class HtmlFromUtils {

    public static void setTextFromHtml(Activity activity, TextView textView, String html) {
        if (activity == null || textView == null || html == null) {
            return;
        }
        textView.setText(Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY));
        // Without a LinkMovementMethod the link spans are shown but do not react to taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
