package com.ixvera.ui.base.widget.selectorimage;

/**
 * A picked photo: its path on the phone.
 */
public class UpdatePhotoInfo {

    public String localPath;
}
