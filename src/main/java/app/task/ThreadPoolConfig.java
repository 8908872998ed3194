/*
 * Computes pool sizes from the CPU count at class load and exposes one shared instance that owns a
 * TaskExecutor.
 */
package app.task;

import util.TaskExecutor;

public final class ThreadPoolConfig {

    public static final int corePoolSize;
    public static final int maxPoolSize;

    public static final ThreadPoolConfig INSTANCE;

    public final TaskExecutor queue;

    public ThreadPoolConfig() {
        queue = new TaskExecutor();
    }

    static {
        // With 4 processors, corePoolSize is 5 and maxPoolSize is 9.
        int cpuCount = Runtime.getRuntime().availableProcessors();
        corePoolSize = cpuCount + 1;
        maxPoolSize = cpuCount * 2 + 1;
        INSTANCE = new ThreadPoolConfig();
    }
}
