// Stand-in for an ad SDK's task poster (the SDK is not served): runs posted tasks on the main looper.
package grs;

import android.os.Handler;
import android.os.Looper;

public class GrsService {
    public final int kind;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public GrsService(int kind) {
        this.kind = kind;
    }

    public void post(Runnable task) {
        handler.post(task);
    }
}
