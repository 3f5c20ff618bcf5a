// This file stands in for the Getui push SDK (com.igexin.push.core.dispatch.PushController).
package com.igexin.push.core.dispatch;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * The push SDK's controller, as far as its config store goes: config entries (49: the client id, 50: the
 * device token) are kept encoded in the SDK's database, written through a PushTask.
 */
public class PushController {
    private static final String TABLE = "config";
    private final SQLiteDatabase db;

    public PushController(Context context) {
        db = context.openOrCreateDatabase("pushsdk.db", Context.MODE_PRIVATE, null);
        prepareTable(db);
    }

    static void prepare() {
    }

    static String encode(String data) {
        return data == null ? null : Base64.encodeToString(data.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    static void updateConfig(SQLiteDatabase database, int id, String value) {
        ContentValues values = new ContentValues();
        values.put("id", id);
        values.put("value", value);
        database.insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    private static void prepareTable(SQLiteDatabase database) {
        database.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE + " (id INTEGER PRIMARY KEY, value TEXT)");
    }

    /** Stores the device token (flag true) or the client id (flag false). */
    public void saveConfig(boolean token, String data) throws Exception {
        new PushTask(this, token, data).run(db);
    }
}
