/*
 * Measures and empties the app's internal and external cache folders. The size is summed by
 * recursive walks over both folders and formatted as KB, MB or GB text. Clearing removes the
 * contents of both folders but keeps the folders themselves.
 */
package com.ixvera.base.utils;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;

/**
 * The app's cache: its size for display and clearing it (internal and external cache folders).
 */
public class CacheUtils {

    public static String getTotalCacheSize(Context context) throws Exception {
        // A missing external cache folder (null) counts as 0 bytes in getFolderSize.
        long size = getFolderSize(context.getCacheDir());
        size += getFolderSize(context.getExternalCacheDir());
        return getFormatSize(size);
    }

    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        deleteDir(context.getExternalCacheDir());
    }

    /**
     * Sums file lengths recursively: a null or absent path gives 0, and a plain file gives its own
     * length.
     */
    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] files = file.listFiles();
        // listFiles returns null when a folder can't be read; such a folder adds nothing.
        if (files != null) {
            for (File f : files) {
                size += getFolderSize(f);
            }
        }
        return size;
    }

    /**
     * Empties the folder, keeping the folder itself.
     */
    private static void deleteDir(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            if (f.isDirectory()) {
                // Subfolders are emptied first because File.delete only removes an empty
                // directory.
                deleteDir(f);
            }
            f.delete();
        }
    }

    /**
     * Bytes as "0KB", "12.5KB", "3.21MB", "1.02GB".
     */
    private static String getFormatSize(double size) {
        double kb = size / 1024;
        // Anything under 1024 bytes reads as "0KB"; for example, 1000 bytes is about 0.98 KB.
        if (kb < 1) {
            return "0KB";
        }
        if (kb < 1024) {
            // Example: 12800 bytes is 12.5 KB, rounded to 12.50 and stripped of its trailing zero
            // to "12.5KB".
            return new BigDecimal(kb).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString() + "KB";
        }
        double mb = kb / 1024;
        if (mb < 1024) {
            return new BigDecimal(mb).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString() + "MB";
        }
        double gb = mb / 1024;
        return new BigDecimal(gb).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString() + "GB";
    }
}
