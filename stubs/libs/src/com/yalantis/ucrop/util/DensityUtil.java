package com.yalantis.ucrop.util;

import android.content.Context;

/**
 * Stand-in for uCrop's DensityUtil (the PictureSelector fork), written for this project: hands
 * dip2px on to PictureSelector's own DensityUtil, which is served.
 */
public class DensityUtil {

    public static int dip2px(Context context, float dpValue) {
        return com.luck.picture.lib.utils.DensityUtil.dip2px(context, dpValue);
    }
}
