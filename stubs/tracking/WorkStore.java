// Stand-in for WorkManager 2.7's GreedyScheduler state (gone from 2.9.1): constrained work specs
// by id, the tracked list, and the tracker told about changes.
package tracking;

import androidx.work.impl.model.WorkSpec;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class WorkStore {
    public final Object lock = new Object();
    public final HashMap<String, WorkSpec> specsById = new HashMap<>();
    public final ArrayList<WorkSpec> trackedSpecs = new ArrayList<>();
    public final Tracker tracker;

    public WorkStore(Tracker tracker) {
        this.tracker = tracker;
    }

    public interface Tracker {
        void update(List<WorkSpec> specs);
    }
}
