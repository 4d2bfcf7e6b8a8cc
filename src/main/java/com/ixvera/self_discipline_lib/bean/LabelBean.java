/*
 * Carries a status string and a list of labels; AddLabelDialog reads this list and toggles each
 * entry's isSelect flag.
 */
package com.ixvera.self_discipline_lib.bean;

import java.io.Serializable;
import java.util.List;

public class LabelBean {

    public String status;
    public List<Data> data;


    public static class Data implements Serializable {

        public int id;
        public String name;
        public String color;
        public String color_id;
        public boolean isSelect;
    }

}
