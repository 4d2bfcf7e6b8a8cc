/*
 * Read-only order message: title, creation time, content, and a nested Goods holding the goods
 * thumbnail and name.
 */
package com.ixvera.yanji.message.bean;

public class OrderMessage {
    private String title;
    private String create_time;
    private String content;
    /**
     * The class has no setters or constructor, so these private fields can only be filled by
     * reflection, such as JSON parsing.
     */
    private Goods goods;

    public String getTitle() {
        return title;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getContent() {
        return content;
    }

    public Goods getGoods() {
        return goods;
    }

    public static class Goods {
        private String goods_thumb;
        private String goods_name;

        public String getGoods_thumb() {
            return goods_thumb;
        }

        public String getGoods_name() {
            return goods_name;
        }
    }
}
