package com.ixvera.base.pickercity.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * A node of a value/label tree as the asset files hold it ({"value","label","children"}).
 */
public class SixProvinceBean {

    private String value;
    private String label;
    private List<SixProvinceBean> children;

    public String getValue() {
        return value;
    }

    public String getLabel() {
        return label;
    }

    /**
     * Never null; a leaf has no children.
     */
    public List<SixProvinceBean> getChildren() {
        return children == null ? new ArrayList<>() : children;
    }
}
