package com.ixvera.self_discipline_lib.bean;

import java.io.Serializable;

/**
 * One entry per reordered plan. Serializable so it can travel in a Bundle.
 */
public class SortPlanBean implements Serializable {
//    id 排序计划id
//    sort 排序后的排序值


    public int id;
    public int sort;


}
