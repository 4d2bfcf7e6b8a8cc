/*
 * Holds one saved delivery address as public fields: contact name, mobile, sex, label_name, the
 * province, city and district names with their ids, and the street address.
 */
package com.ixvera.yanji.address.bean;

import java.io.Serializable;

/**
 * 收货地址
 */
public class AddressListBean implements Serializable {
    public String id;
    public String name;
    public String mobile;
    public int is_default;  //是否默认，1是，0否
    public String province;
    public String city;
    public String district;
    public String province_id;
    public String city_id;
    public String district_id;
    public String address;
    public String sex;
    public String label_name;
}
