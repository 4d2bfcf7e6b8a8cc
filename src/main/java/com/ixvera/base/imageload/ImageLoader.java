package com.ixvera.base.imageload;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Image loading for the app (Glide underneath). Accepts a URL or a local file path.
 */
public class ImageLoader {

    public static void loadNetImage(Context context, String url, ImageView imageView) {
        if (!canLoad(context, imageView)) {
            return;
        }
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * The placeholder shows while loading and when the url is empty or fails.
     */
    public static void loadNetImage(Context context, String url, int placeholderRes, ImageView imageView) {
        if (!canLoad(context, imageView)) {
            return;
        }
        Glide.with(context).load(url)
                .apply(new RequestOptions().placeholder(placeholderRes).error(placeholderRes).fallback(placeholderRes))
                .into(imageView);
    }

    /**
     * Shows the image cropped to a circle.
     */
    public static void displayCircle(Context context, ImageView imageView, String pathOrUrl) {
        if (!canLoad(context, imageView)) {
            return;
        }
        Glide.with(context).load(pathOrUrl).apply(RequestOptions.circleCropTransform()).into(imageView);
    }

    /**
     * Glide refuses loads for a destroyed activity; such late callbacks are skipped.
     */
    private static boolean canLoad(Context context, ImageView imageView) {
        if (context == null || imageView == null) {
            return false;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return true;
    }
}
