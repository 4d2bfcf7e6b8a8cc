/*
 * One page of a list, with the items in data and the overall item count in total.
 */
package com.ixvera.ui.base.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 分页数据：total 总数，data 当前页的列表
 */
public class ListBean<T> implements Serializable {

    public int total;

    public List<T> data;

    public List<T> getData() {
        return data;
    }

    public int getTotal() {
        return total;
    }
}
