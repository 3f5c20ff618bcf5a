package com.garlario.tools.utils;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;

/**
 * Splits a file into chunk files (in the app's cache) for upload part by part. Each chunk keeps the file's own name,
 * in a folder per chunk number, since the upload sends the chunk's name as the file's name. A split that fails leaves
 * no chunks.
 */
public class FileCutUtils {
    public List<File> littlefilelist = new ArrayList<>();

    public void getSplitFile(File file, long chunkSize, Context context) {
        deleteLittlelist();
        byte[] buffer = new byte[8192];
        try (RandomAccessFile in = new RandomAccessFile(file, "r")) {
            long length = in.length();
            int index = 0;
            for (long start = 0; start < length || index == 0; start += chunkSize, index++) {
                File dir = new File(context.getCacheDir(), "chunk" + index);
                dir.mkdirs();
                File part = new File(dir, file.getName());
                littlefilelist.add(part);
                try (FileOutputStream out = new FileOutputStream(part)) {
                    long left = Math.min(chunkSize, length - start);
                    while (left > 0) {
                        int n = in.read(buffer, 0, (int) Math.min(buffer.length, left));
                        if (n < 0) {
                            break;
                        }
                        out.write(buffer, 0, n);
                        left -= n;
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            deleteLittlelist();
        }
    }

    public void deleteLittlelist() {
        for (File part : littlefilelist) {
            part.delete();
        }
        littlefilelist = new ArrayList<>();
    }
}
