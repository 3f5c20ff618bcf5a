package com.garlario.tools.utils;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Environment;
import android.provider.MediaStore;

import com.garlario.tools.bean.source_findall;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class FileUtils {

    /** External storage root, or the internal data folder when no card is mounted. */
    public static String getSDCardPath() {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return Environment.getExternalStorageDirectory().getAbsolutePath();
        }
        return Environment.getDataDirectory().getAbsolutePath();
    }

    /** Every video of the media store, newest first, as local sources (path, name, size, duration in s). */
    public static List<source_findall> getAllLocalVideos(Context context) {
        List<source_findall> list = new ArrayList<>();
        String[] projection = {MediaStore.Video.Media.DATA, MediaStore.Video.Media.DISPLAY_NAME,
                MediaStore.Video.Media.SIZE, MediaStore.Video.Media.DURATION, MediaStore.Video.Media.DATE_ADDED};
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                projection, null, null, MediaStore.Video.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                source_findall item = new source_findall();
                item.setSourcePath(cursor.getString(0));
                item.setSourceName(cursor.getString(1));
                item.setSourceSize(String.valueOf(cursor.getLong(2)));
                item.setDuration(cursor.getLong(3) / 1000.0);
                item.setCreateTime(cursor.getLong(4) * 1000);
                item.setSourceType(2);
                list.add(item);
            }
        }
        return list;
    }

    /** Writes the bitmap as JPEG into the app's picture folder, named prefix + time; null when it can't be written. */
    public static File compressImageToFileDir(Context context, Bitmap bitmap, String prefix) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        dir.mkdirs();
        File file = new File(dir, prefix + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        } catch (IOException e) {
            e.printStackTrace();
            file.delete();
            return null;
        }
        return file;
    }
}
