/*
 * Crops the loaded bitmap to the target size and then rounds its corners. The dp radius is
 * converted to pixels once, at construction. equals, hashCode and updateDiskCacheKey are all keyed
 * on the dp value, so two instances with the same radius share Glide's memory and disk cache
 * entries.
 */
package com.ixvera.base.imageload;

import android.content.res.Resources;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Glide transformation: centre crop, then round the corners by the given radius in dp.
 */
public class GlideRoundTransform extends BitmapTransformation {

    private static final String ID = "com.ixvera.base.imageload.GlideRoundTransform";
    private final int radiusDp;
    private final int radiusPx;

    public GlideRoundTransform(int dp) {
        this.radiusDp = dp;
        // Uses the system display density. For example, 8 dp at density 2.5 gives 20 px, rounded
        // to the nearest pixel.
        this.radiusPx = Math.round(Resources.getSystem().getDisplayMetrics().density * dp);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Cropping first makes the rounded corners fall on the final output bounds.
        Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        return TransformationUtils.roundedCorners(pool, cropped, radiusPx);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideRoundTransform && ((GlideRoundTransform) o).radiusDp == radiusDp;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() * 31 + radiusDp;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((ID + radiusDp).getBytes(StandardCharsets.UTF_8));
    }
}
