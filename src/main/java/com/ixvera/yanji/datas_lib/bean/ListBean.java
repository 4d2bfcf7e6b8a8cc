/*
 * Pairs an id with a num; MoreListDialog lists these and reports the tapped item's id.
 */
package com.ixvera.yanji.datas_lib.bean;

public class ListBean {

    public int id;
    public int num;
}
