// Stand-in for Glide's package-private AttributeStrategy.Key: width, height and config of a bitmap.
package pool;

import android.graphics.Bitmap;

import java.util.Objects;

public final class PoolKey implements Poolable {
    public final KeyPool pool;
    public int width;
    public int height;
    public Bitmap.Config config;

    public PoolKey(KeyPool pool) {
        this.pool = pool;
    }

    @Override
    public void offer() {
        // Queues every returned key, unlike Glide's key pool, which keeps at most twenty.
        pool.queue.offer(this);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof PoolKey)) {
            return false;
        }
        PoolKey other = (PoolKey) o;
        return width == other.width && height == other.height && config == other.config;
    }

    @Override
    public int hashCode() {
        return Objects.hash(width, height, config);
    }
}
