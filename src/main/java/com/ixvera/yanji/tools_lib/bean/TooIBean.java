/*
 * Plain holder of two int counts and a list of listData groups, each pairing a subject string with
 * dataData items.
 */
package com.ixvera.yanji.tools_lib.bean;

import java.io.Serializable;
import java.util.List;

public class TooIBean {

    public int gold_nums;
    public int silver_nums;
    public List<listData> for_reference;

    public static class listData implements Serializable{

        public String subject;
        public List<dataData> data;

    }

    /**
     * Declared beside listData, not nested inside it.
     */
    public static class dataData implements Serializable{

        public int id;
        public String name;
        public String image;
    }
}
