/*
 * Passes both a(Context, String) and log records on to whichever b_2 instance was last set through
 * a(b_2); until one is set, or after null is set, calls are dropped without error.
 */
package com.huawei.hms.base.log;

import android.content.Context;

import config.LogConfig;

public class d_2 implements b_2 {
    public b_2 b;
    public LogConfig a;

    public d_2(LogConfig logConfig) {
    }

    @Override
    public void a(b_2 logSink) {
        this.b = logSink;
    }

    @Override
    public void a(Context context, String name) {
        b_2 logSink = this.b;
        if (logSink != null) {
            logSink.a(context, name);
        }
    }

    @Override
    public void a(String tag, int level, String label, String message) {
        b_2 logSink = this.b;
        if (logSink != null) {
            logSink.a(tag, level, label, message);
        }
    }
}
