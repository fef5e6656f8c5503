/*
 * Copies one file to another and closes any number of streams without throwing. copyFile creates
 * the destination's missing parent directories, copies bytes through a 4096-byte buffer, and
 * passes both streams to close in its finally block, which runs on success and on failure. Errors
 * are printed rather than thrown, and copyFile reports failure by returning false.
 */
package com.cd.openlib.common.utils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 流工具类
 *
 */

public final class StreamUtil {

    /**
     * 关闭流
     *
     * @param closeables
     */
    public static void close(Closeable... closeables) {
        if (closeables == null || closeables.length == 0) {
            return;
        }
        for (Closeable closeable : closeables) {
            // Null entries are skipped, so copyFile can pass a stream that was never opened.
            if (closeable != null) {
                try {
                    closeable.close();
                } catch (IOException e) {
                    // A failing close is only printed, so the remaining streams are still closed.
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * 复制文件
     * @param src 源文件
     * @param dest 目的文件
     * @return true-复制进行
     */
    public static boolean copyFile(File src, File dest) {
        File parentFile = dest.getParentFile();
        if (parentFile != null && !parentFile.exists()) {
            if (!parentFile.mkdirs()) {
                return false;
            }
        }

        BufferedInputStream bis = null;
        BufferedOutputStream bos = null;

        try {
            bis = new BufferedInputStream(new FileInputStream(src));
            bos = new BufferedOutputStream(new FileOutputStream(dest));

            // 缓存数组
            byte[] buf = new byte[1024 << 2];
            int len;
            // read returns -1 at end of file and may fill only part of the buffer, so only len
            // bytes are written.
            while ((len = bis.read(buf)) != -1) {
                bos.write(buf, 0, len);
            }
            // A flush failure here reaches the catch and returns false, while an error from close
            // in finally is only printed.
            bos.flush();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            close(bis, bos);
        }
        return true;
    }

}
