/*
 * Read-only id and path of an uploaded file; it has no setters.
 */
package com.ixvera.yanji.settings.bean;

/**
 * 上传文件返回
 */
public class FileBean {
    private int id;
    private String path;

    public int getId() {
        return id;
    }

    public String getPath() {
        return path;
    }
}
