// Stand-in for Glide's package-private pool helpers: kind 15 is DiskCacheWriteLocker's
// WriteLockPool (keeps up to 10 released write locks for reuse), kind 16 is SafeKeyGenerator's
// factory of SHA-256 digest holders.
package compat;

import com.bumptech.glide.util.pool.FactoryPools;

import diskcache.DigestHolder;
import diskcache.WriteLock;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayDeque;

public final class PoolHelper implements FactoryPools.Factory<FactoryPools.Poolable> {
    public final int kind;
    public final Object owner;
    private final ArrayDeque<WriteLock> locks = new ArrayDeque<>();

    public PoolHelper(int kind) {
        this(null, kind);
    }

    public PoolHelper(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public FactoryPools.Poolable create() {
        try {
            return new DigestHolder(MessageDigest.getInstance("SHA-256"));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }

    public WriteLock obtain() {
        WriteLock lock;
        synchronized (locks) {
            lock = locks.poll();
        }
        return lock == null ? new WriteLock() : lock;
    }

    public void release(WriteLock lock) {
        synchronized (locks) {
            if (locks.size() < 10) {
                locks.offer(lock);
            }
        }
    }
}
