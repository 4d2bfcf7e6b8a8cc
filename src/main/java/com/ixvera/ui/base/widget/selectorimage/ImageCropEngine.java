/*
 * Performs the picker's crop step in-process, without opening a crop screen. It decodes the source
 * image, keeps the largest centred square and writes it as JPEG to the destination the picker
 * chose. It then reports back by calling the fragment's onActivityResult directly with the same
 * request code, so the result arrives before onStartCrop returns.
 */
package com.ixvera.ui.base.widget.selectorimage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.config.Crop;
import com.luck.picture.lib.engine.CropFileEngine;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * PictureSelector crop engine for avatars: crops the picked image to its centre square and
 * hands the result back to the picker as a finished crop.
 */
public class ImageCropEngine implements CropFileEngine {

    @Override
    public void onStartCrop(Fragment fragment, Uri srcUri, Uri destinationUri, ArrayList<String> dataSource, int requestCode) {
        Context context = fragment.requireContext();
        Intent result = new Intent();
        int resultCode;
        try {
            Bitmap source;
            try (InputStream in = context.getContentResolver().openInputStream(srcUri)) {
                source = BitmapFactory.decodeStream(in);
            }
            // The square's side is the shorter dimension, and the offsets centre it: a 4000×3000
            // image gives size 3000, x 500 and y 0.
            int size = Math.min(source.getWidth(), source.getHeight());
            int x = (source.getWidth() - size) / 2;
            int y = (source.getHeight() - size) / 2;
            Bitmap square = Bitmap.createBitmap(source, x, y, size, size);
            try (OutputStream out = context.getContentResolver().openOutputStream(destinationUri)) {
                square.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            result.putExtra(MediaStore.EXTRA_OUTPUT, destinationUri);
            result.putExtra(Crop.EXTRA_OUTPUT_IMAGE_WIDTH, size);
            result.putExtra(Crop.EXTRA_OUTPUT_IMAGE_HEIGHT, size);
            result.putExtra(Crop.EXTRA_OUTPUT_OFFSET_X, x);
            result.putExtra(Crop.EXTRA_OUTPUT_OFFSET_Y, y);
            result.putExtra(Crop.EXTRA_OUTPUT_CROP_ASPECT_RATIO, 1f);
            resultCode = Activity.RESULT_OK;
        } catch (Exception e) {
            result.putExtra(Crop.EXTRA_ERROR, e);
            resultCode = Crop.RESULT_CROP_ERROR;
        }
        fragment.onActivityResult(requestCode, resultCode, result);
    }
}
