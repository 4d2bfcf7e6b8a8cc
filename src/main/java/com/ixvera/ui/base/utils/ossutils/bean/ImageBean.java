package com.ixvera.ui.base.utils.ossutils.bean;

/**
 * An uploaded picture as the upload endpoint returns it: its id and its path on the server.
 */
public class ImageBean {

    public int id;
    public String path;

    public String getPath() {
        return path;
    }
}
