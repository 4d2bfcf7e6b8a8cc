/*
 * Downloads one URL to a file on a new daemon thread per call, creating the target directory when
 * needed. Progress, success and failure all reach the listener on that background thread, so a
 * listener that updates views must switch threads itself. Any IOException ends in
 * onDownloadFailed, including a non-200 status or a directory that cannot be created.
 */
package com.ixvera.network.utils;

import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 文件下载：每次下载一个后台线程，回调也在该线程。
 */
public class DownloadUtil {

    private static DownloadUtil downloadUtil;

    public static synchronized DownloadUtil get() {
        if (downloadUtil == null) {
            downloadUtil = new DownloadUtil();
        }
        return downloadUtil;
    }

    /**
     * @param url      下载地址
     * @param saveDir  保存目录，null 时为系统的下载目录
     * @param fileName 保存的文件名
     */
    public void download(String url, String saveDir, String fileName, OnDownloadListener listener) {
        Thread thread = new Thread(() -> {
            HttpURLConnection conn = null;
            try {
                File dir = saveDir == null
                        ? Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                        : new File(saveDir);
                // mkdirs is tried only when the directory does not exist yet, and its failure
                // stops the download.
                if (!dir.exists() && !dir.mkdirs()) {
                    throw new IOException("cannot create " + dir);
                }
                File file = new File(dir, fileName);
                conn = (HttpURLConnection) new URL(url).openConnection();
                if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    throw new IOException("HTTP " + conn.getResponseCode());
                }
                long total = conn.getContentLengthLong();
                try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buf = new byte[8192];
                    long sum = 0;
                    for (int n; (n = in.read(buf)) > 0; ) {
                        out.write(buf, 0, n);
                        sum += n;
                        // Content length is -1 when the server does not send it, and then no
                        // progress is reported. Example: 4096 of 8192 bytes gives 4096*100/8192 =
                        // 50, computed in long before the cast.
                        if (total > 0) {
                            listener.onDownloading((int) (sum * 100 / total));
                        }
                    }
                }
                // Called after try-with-resources has closed both streams, so the file is fully
                // written.
                listener.onDownloadSuccess(file);
            } catch (IOException e) {
                listener.onDownloadFailed(e);
            } finally {
                if (conn != null) {
                    conn.disconnect();
                }
            }
        }, "DownloadUtil");
        thread.setDaemon(true);
        thread.start();
    }

    public interface OnDownloadListener {

        void onDownloadSuccess(File file);

        void onDownloading(int progress);

        void onDownloadFailed(Exception e);
    }
}
