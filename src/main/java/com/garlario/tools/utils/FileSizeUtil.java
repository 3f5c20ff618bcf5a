package com.garlario.tools.utils;

import java.io.File;

/** Size of a file or a folder's files, in bytes (type 1), KB (2), MB (3) or GB (4). */
public class FileSizeUtil {

    public static double getFileOrFilesSize(String path, int sizeType) {
        long size = size(new File(path));
        return size / Math.pow(1024, Math.max(0, sizeType - 1));
    }

    private static long size(File file) {
        if (!file.isDirectory()) {
            return file.length();
        }
        long total = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                total += size(child);
            }
        }
        return total;
    }
}
