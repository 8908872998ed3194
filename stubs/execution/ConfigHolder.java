// Stand-in for WorkManager's StartWorkRunnable (its processor field is private in 2.9.1): the
// dispatcher that starts a work id with its runtime extras.
package execution;

import androidx.work.WorkerParameters;

public class ConfigHolder {
    public final Dispatcher dispatcher;

    public ConfigHolder(Dispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    public interface Dispatcher {
        boolean start(String workSpecId, WorkerParameters.RuntimeExtras extras);
    }
}
