/*
 * A help category's name with its list of articles, each an aid and a title. There are no setters
 * or constructors, so instances are filled by whatever writes the private fields directly.
 */
package com.ixvera.yanji.user.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 帮助中心分类及其文章标题
 */
public class HelpCenterBean implements Serializable {

    private String name;
    private List<Articles> articles;

    public String getName() {
        return name;
    }

    public List<Articles> getArticles() {
        return articles;
    }

    public static class Articles implements Serializable {
        private String aid;
        private String title;

        public String getAid() {
            return aid;
        }

        public String getTitle() {
            return title;
        }
    }
}
