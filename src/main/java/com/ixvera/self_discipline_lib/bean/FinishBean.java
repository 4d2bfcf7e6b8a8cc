/*
 * Holds two amount strings; LongTimeDialog parses each with Integer.parseInt.
 */
package com.ixvera.self_discipline_lib.bean;

public class FinishBean {
    public String fail;
    public String finish;
}
