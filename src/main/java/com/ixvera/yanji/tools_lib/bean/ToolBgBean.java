/*
 * Plain holder of four int counters and a list of DataBean entries, each with an id, an image
 * string and a selection flag that starts false.
 */
package com.ixvera.yanji.tools_lib.bean;

import java.io.Serializable;
import java.util.List;

public class ToolBgBean {

    public int current_page;
    public int last_page;
    public int per_page;
    public int total;
    public List<DataBean> data;

    public static class DataBean implements Serializable {


        public int id;
        public String img;
        public boolean isSelect;
    }
}
