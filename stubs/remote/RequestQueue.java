// Stand-in for an ad SDK's request queue (the SDK is not served): its context and settings.
package remote;

import android.content.Context;

public class RequestQueue {
    public final Context context;
    public final QueueConfig config;

    public RequestQueue(Context context, QueueConfig config) {
        this.context = context;
        this.config = config;
    }
}
