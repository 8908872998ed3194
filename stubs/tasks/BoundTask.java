// Stand-in for an ad SDK's posted task (the SDK is not served): it runs once for its owner.
package tasks;

public class BoundTask implements Runnable {
    public final Object owner;

    public BoundTask(Object owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
    }
}
