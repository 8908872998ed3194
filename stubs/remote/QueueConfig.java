// Stand-in for an ad SDK's request-queue settings (the SDK is not served).
package remote;

public class QueueConfig {
    public int maxRequests = 4;
}
