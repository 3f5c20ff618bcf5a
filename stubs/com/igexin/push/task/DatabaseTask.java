// This file stands in for the Getui push SDK (com.igexin.push.task.DatabaseTask).
package com.igexin.push.task;

import android.database.sqlite.SQLiteDatabase;

/** A unit of work on the push SDK's database. */
public abstract class DatabaseTask {
    protected SQLiteDatabase database;

    public abstract void execute() throws Exception;

    public final void run(SQLiteDatabase db) throws Exception {
        database = db;
        execute();
    }
}
