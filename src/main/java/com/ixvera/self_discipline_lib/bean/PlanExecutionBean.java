/*
 * Three public string fields with no logic: start, end and after.
 */
package com.ixvera.self_discipline_lib.bean;

public class PlanExecutionBean {

    public String end;
    public String start;
    public String after;
}
