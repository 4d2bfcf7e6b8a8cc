/*
 * A feedback or report type with a read-only id and name; isSelect is the only field with a
 * setter.
 */
package com.ixvera.yanji.settings.bean;

import java.io.Serializable;

/**
 * 反馈/举报类型
 */
public class FeedbackTypeBean implements Serializable {
    private int id;
    private String name;
    private boolean isSelect;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
