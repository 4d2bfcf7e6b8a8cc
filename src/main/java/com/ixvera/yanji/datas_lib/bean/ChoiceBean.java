/*
 * Holds labels and subjects as two lists of one id, name and color record; only that nested record
 * implements Serializable.
 */
package com.ixvera.yanji.datas_lib.bean;

import java.io.Serializable;
import java.util.List;

public class ChoiceBean {

    public List<dataData> labels;
    public List<dataData> subjects;

    public static class dataData implements Serializable {

        public int id;
        public String name;
        public String color;
    }
}
