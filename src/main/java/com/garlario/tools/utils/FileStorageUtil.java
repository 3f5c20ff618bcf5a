package com.garlario.tools.utils;

import java.io.File;

public class FileStorageUtil {

    /** Makes sure the folders of the path (under the optional parent folder) exist; returns the file. */
    public static File createFilePath(String parent, String path) {
        File file = parent == null ? new File(path) : new File(parent, path);
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        return file;
    }
}
