// Stand-in for Glide's package-private DiskCacheWriteLocker.WriteLock.
package diskcache;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public final class WriteLock {
    public final Lock mutex = new ReentrantLock();
    public int interestedThreads;
}
