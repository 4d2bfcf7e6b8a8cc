package com.ixvera.ui.base.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves a picture into the phone's gallery folder.
 */
public class SavePhotoUtils {

    /**
     * Writes the bitmap as a PNG named by the current time into dirPath (created if missing) and
     * tells the media scanner so the gallery shows it.
     *
     * @return the saved file's path, or null when it could not be written
     */
    public static String SavaImage(Bitmap bitmap, String dirPath, Activity activity) {
        if (bitmap == null || dirPath == null) {
            return null;
        }
        File dir = new File(dirPath);
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        File file = new File(dir, System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
        } catch (IOException e) {
            return null;
        }
        if (activity != null) {
            MediaScannerConnection.scanFile(activity.getApplicationContext(),
                    new String[]{file.getAbsolutePath()}, new String[]{"image/png"}, null);
        }
        return file.getAbsolutePath();
    }
}
