// Stand-in for Glide's package-private AttributeStrategy.KeyPool: reusable lookup keys.
package pool;

import java.util.ArrayDeque;
import java.util.Queue;

public final class KeyPool {
    public final Queue<PoolKey> queue = new ArrayDeque<>();
    public final int kind;

    public KeyPool(int kind) {
        this.kind = kind;
    }

    public PoolKey create() {
        return new PoolKey(this);
    }
}
