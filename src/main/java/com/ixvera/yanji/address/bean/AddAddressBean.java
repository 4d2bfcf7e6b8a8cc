/*
 * Carries the address form's values from AddAddressActivity to the presenter. An empty address_id
 * means a new address; a non-empty one names the address to edit. Region names use getters and
 * setters, while the matching ids are public fields written directly.
 */
package com.ixvera.yanji.address.bean;

import java.io.Serializable;

/**
 * 新增/编辑地址提交的内容。address_id 为空时是新增。
 */
public class AddAddressBean implements Serializable {

    private String address_id;
    private String name;
    private String mobile;
    private int is_default;     //是否设置默认，0否，1是
    private String address;
    private String province;
    private String city;
    private String district;
    /**
     * Set by the form as "2" for woman and "1" otherwise.
     */
    private String sex;
    /**
     * An empty string when no tag is selected.
     */
    private String labelName;
    /**
     * Ids paired with province, city and district; the region picker and the loaded detail set
     * them together with the names.
     */
    public String provinceId;
    public String cityId;
    public String areaId;

    public String getAddress_id() {
        return address_id;
    }

    public void setAddress_id(String address_id) {
        this.address_id = address_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getIs_default() {
        return is_default;
    }

    public void setIs_default(int is_default) {
        this.is_default = is_default;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getLabelName() {
        return labelName;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }
}
