/*
 * Keeps an ordered list of up to three picked image paths and redraws itself from that list. It
 * shows one 80dp cell per path, each with a remove badge, plus an add cell while room remains. The
 * add cell opens PictureSelector for images, limited to the free slots and compressing through
 * ImageCompressEngine. The host activity must forward its onActivityResult so the returned paths
 * are appended and the row is rebuilt.
 */
package com.ixvera.ui.base.widget.selectorimage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Row of picked pictures (up to {@value #MAX_COUNT}) with an "add" cell that opens the gallery;
 * "×" on a picture removes it. The host activity passes its onActivityResult here.
 */
public class PictureSelectorImageView extends LinearLayout {

    /**
     * Shared by forResult and the check in onActivityResult; results with any other code are
     * ignored.
     */
    public static final int REQUEST_CODE = 0x1f01;
    private static final int MAX_COUNT = 3;

    private final List<String> mSelectList = new ArrayList<>();
    private boolean isCamera = true;

    public PictureSelectorImageView(Context context) {
        this(context, null);
    }

    public PictureSelectorImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        refresh();
    }

    /**
     * Whether the gallery offers taking a photo.
     */
    public void setCamera(boolean camera) {
        isCamera = camera;
    }

    /**
     * Local paths of the picked pictures, in the order picked.
     */
    public List<String> getSelectImageUrlList() {
        // Returns the list field itself, not a copy.
        return mSelectList;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick, another request code or a missing Intent leaves the list unchanged.
        if (requestCode != REQUEST_CODE || resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        ArrayList<LocalMedia> result = PictureSelector.obtainSelectorList(data);
        if (result == null) {
            return;
        }
        for (LocalMedia media : result) {
            // The cap is checked per item, so results beyond three in total are dropped rather
            // than shown.
            if (mSelectList.size() < MAX_COUNT) {
                mSelectList.add(media.getAvailablePath());
            }
        }
        refresh();
    }

    private void openGallery() {
        // PictureSelector.create needs the context as an Activity, so with any other context a tap
        // on the add cell does nothing.
        if (!(getContext() instanceof Activity)) {
            return;
        }
        // The limit is the number of free slots: with one picture already held, the gallery allows
        // two more. The add cell exists only below three pictures, so this limit is at least one.
        PictureSelector.create((Activity) getContext())
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setMaxSelectNum(MAX_COUNT - mSelectList.size())
                .isDisplayCamera(isCamera)
                .setCompressEngine(new ImageCompressEngine())
                .forResult(REQUEST_CODE);
    }

    private void refresh() {
        // Every add or remove ends here, and the children are rebuilt from scratch to mirror
        // mSelectList.
        removeAllViews();
        Context context = getContext();
        int size = dp(80);
        int margin = dp(8);
        for (int i = 0; i < mSelectList.size(); i++) {
            final String path = mSelectList.get(i);
            FrameLayout cell = new FrameLayout(context);
            ImageView image = new ImageView(context);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Skips Glide in the layout editor preview, which draws only the empty cells.
            if (!isInEditMode()) {
                Glide.with(context).load(path).into(image);
            }
            cell.addView(image, new FrameLayout.LayoutParams(size, size));
            TextView delete = new TextView(context);
            delete.setText("×");
            delete.setTextColor(Color.WHITE);
            delete.setBackgroundColor(Color.parseColor("#99000000"));
            delete.setGravity(Gravity.CENTER);
            delete.setOnClickListener(v -> {
                // Removes by value, so if the same path was picked twice only its first occurrence
                // goes.
                mSelectList.remove(path);
                refresh();
            });
            cell.addView(delete, new FrameLayout.LayoutParams(dp(20), dp(20), Gravity.END | Gravity.TOP));
            LayoutParams lp = new LayoutParams(size, size);
            lp.rightMargin = margin;
            addView(cell, lp);
        }
        // A full row has no add cell, so the gallery can't be opened again until a picture is
        // removed.
        if (mSelectList.size() < MAX_COUNT) {
            TextView add = new TextView(context);
            add.setText("+");
            add.setTextSize(28);
            add.setTextColor(Color.parseColor("#999999"));
            add.setBackgroundColor(Color.parseColor("#F2F2F2"));
            add.setGravity(Gravity.CENTER);
            add.setOnClickListener(v -> openGallery());
            addView(add, new LayoutParams(size, size));
        }
    }

    private int dp(int dp) {
        // Converts dp to pixels, rounding to nearest. At density 2.75, dp(80) is 220.5 → 220 and
        // dp(8) is 22.5 → 22.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Compresses each picked image to a JPEG (longest side at most 1280 px) in the app's cache
     * folder; a picture that can't be read keeps its original.
     */
    public static class ImageCompressEngine implements CompressFileEngine {

        private static final int MAX_SIDE = 1280;

        @Override
        public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
            for (Uri uri : source) {
                String key = uri.toString();
                String compressed = null;
                try {
                    // This first pass reads only the dimensions, so no pixels are allocated before
                    // the sample size is chosen.
                    BitmapFactory.Options bounds = new BitmapFactory.Options();
                    bounds.inJustDecodeBounds = true;
                    try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                        BitmapFactory.decodeStream(in, null, bounds);
                    }
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inSampleSize = 1;
                    // Doubles the sample size until the longest side fits: for 4000×3000 the side
                    // goes 4000, 2000, then 1000, giving inSampleSize 4. If the bounds couldn't be
                    // read, the dimensions are -1 and the loop doesn't run.
                    while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > MAX_SIDE) {
                        options.inSampleSize *= 2;
                    }
                    Bitmap bitmap;
                    // The stream is opened again because the first decode consumed it.
                    try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                        bitmap = BitmapFactory.decodeStream(in, null, options);
                    }
                    if (bitmap != null) {
                        // The file is named from the current time and the hash of the source URI,
                        // so sources compressed within the same millisecond usually get different
                        // files.
                        File out = new File(context.getCacheDir(), "compress_" + System.currentTimeMillis() + "_" + Math.abs(key.hashCode()) + ".jpg");
                        try (FileOutputStream os = new FileOutputStream(out)) {
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, os);
                        }
                        compressed = out.getAbsolutePath();
                    }
                } catch (Exception ignored) {
                    // keep the original
                }
                // The callback runs for every source, after success or failure, keyed by the URI
                // string; compressed stays null when no file was written.
                if (call != null) {
                    call.onCallback(key, compressed);
                }
            }
        }
    }
}
