// Stand-in for androidx.browser's PostMessageServiceConnection (androidx.browser is not served):
// only the callback that app.task.TaskRunnable kind 0 tells that the message channel is ready.
package app.task;

import android.os.Bundle;

public class ChannelConnection {
    public Callback callback;

    public interface Callback {
        void onMessageChannelReady(Bundle extras);
    }
}
