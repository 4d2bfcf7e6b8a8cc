/*
 * Wraps a public list of FeedbackTypeBean entries.
 */
package com.ixvera.yanji.settings.bean;

import java.util.List;

public class FeedBackTypeData {
    public List<FeedbackTypeBean> types;
}
