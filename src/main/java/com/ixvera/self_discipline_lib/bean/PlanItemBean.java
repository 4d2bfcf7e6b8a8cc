/*
 * Public-field holder for one item: an id, text, images, a video and time strings.
 */
package com.ixvera.self_discipline_lib.bean;

import java.util.List;

public class PlanItemBean {

    public int id;
    public String content;
    public List<String> images;
    public String video;
    public String create_time;
    public String year;
    public String logo;

    /**
     * Only id and content come from the arguments; every other field, year included, keeps its
     * default null.
     */
    public PlanItemBean(int id, String content) {
        this.id = id;
        this.content = content;
        this.images = images;
        this.video = video;
        this.create_time = create_time;
        this.logo = logo;
    }
}
