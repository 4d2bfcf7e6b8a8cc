/*
 * Plain holder of two strings and a list of DataData entries; their gold, is_recommend and is_vip
 * values are ints, not booleans.
 */
package com.ixvera.yanji.tools_lib.bean;

import java.io.Serializable;
import java.util.List;

public class ToolNetListBean {

    public String bg_notes;
    public String img;
    public List<DataData> list;

    public static class DataData implements Serializable{

        public String name;
        public String url;
        public int gold;
        public int is_recommend;
        public int is_vip;
        public int id;
    }
}
