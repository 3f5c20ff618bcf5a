/*
 * Database task that, when run, encodes the stored string and writes it to the inherited database
 * as one of two config entries, picked by the flag.
 */
package com.igexin.push.core.dispatch;

import com.igexin.push.task.DatabaseTask;

public final class PushTask extends DatabaseTask
{

    final PushController controller;
    final boolean flag;
    final String data;

    /**
     * Only stores the values; nothing is written until execute runs.
     */
    public PushTask(PushController pushcontroller, boolean flag, String s)
    {
        super();
        controller = pushcontroller;
        this.flag = flag;
        data = s;
    }

    @Override
    public final void execute()
        throws Exception
    {
        PushController.prepare();
        // The entry id (50 or 49) is chosen by the flag.
        PushController.updateConfig(database, flag ? 50 : 49, PushController.encode(data));
    }
}
