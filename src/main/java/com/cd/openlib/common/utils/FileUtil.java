package com.cd.openlib.common.utils;

import java.io.File;

public class FileUtil {

    /**
     * Deletes everything under the folder, keeping the folder itself. A missing folder is left
     * alone.
     */
    public static void clearFileWithPath(String dirPath) {
        File[] files = new File(dirPath).listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                clearFileWithPath(file.getPath());
            }
            file.delete();
        }
    }
}
