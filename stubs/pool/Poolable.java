// Stand-in for Glide's package-private bitmap_recycle.Poolable: a key that goes back to its pool.
package pool;

public interface Poolable {
    void offer();
}
