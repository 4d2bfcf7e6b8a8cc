/*
 * Serializable address tag holding id, user_id, name, is_public, create_time and an isSelected
 * flag.
 */
package com.ixvera.yanji.address.bean;

import java.io.Serializable;

public class AddressTagBean implements Serializable {

    public String id;
    public String user_id;
    public String name;
    public int is_public;  //是否公开，1是，0否
    public String create_time;
    public boolean isSelected;
}
